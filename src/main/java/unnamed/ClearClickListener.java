package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.widget.notification.box.feature.NotificationFeature;

/**
 * The clear button of NotificationFeature (kind 26): drops the notifications kept for this widget
 * and redraws it.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final int kind;
    public final NotificationFeature feature;

    public ClearClickListener(int kind, NotificationFeature feature) {
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        CommNotificationListenerService.Companion.clearData(feature.getSuperFragment().decorator.getSerialId());
        feature.notifyStyle();
    }
}

package com.jalnezo.widget.notification.box.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.notification.box.databinding.AppwidgetNotificationBoxViewFeatureNotificationOptionBinding;

import unnamed.ClearClickListener;
import unnamed.ExtrasMap;
import unnamed.FeatureClickListener;

public class NotificationFeature extends AbsVBFeature<AppwidgetNotificationBoxViewFeatureNotificationOptionBinding> {

    @Override
    public final void onInit(ExtrasMap extras) {
        // vb must already be bound, because both listeners are attached directly to its views and
        // keep a reference to this feature.
        vb.entryNotificationBtn.setOnClickListener(new FeatureClickListener(6, this));
        vb.clearBtn.setOnClickListener(new ClearClickListener(26, this));
    }
}

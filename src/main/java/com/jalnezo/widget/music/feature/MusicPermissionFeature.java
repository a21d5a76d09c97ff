/*
 * Shows whether notification listener access is granted and asks for it during setup when it is
 * not. onInit wires the click and long-click handlers on the entry row. onStyleChange rewrites the
 * subtitle from the live permission state each time it runs.
 */
package com.jalnezo.widget.music.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.music.databinding.AppwidgetMusicViewFeatureMusicPermissionBinding;

import unnamed.DeviceUtils;
import unnamed.JsonStore;
import unnamed.FeatureLongClickListener;
import unnamed.ToastRunnable;
import unnamed.ViewClickHandler;

public class MusicPermissionFeature extends AbsVBFeature<AppwidgetMusicViewFeatureMusicPermissionBinding> {

    @Override
    public final void onInit(JsonStore config) {
        vb.entryMusicLayout.setOnClickListener(new ViewClickHandler((byte) 15, this));

        vb.entryMusicLayout.setOnLongClickListener(new FeatureLongClickListener(this, (byte) 5));

        // The request is made only when access is missing, so setting up with access already
        // granted asks nothing.
        if (!DeviceUtils.isNotificationListenerEnabled(getContext())) {
            requestBindNotificationListenerServicePermission(new ToastRunnable((byte) 2));
        }
    }

    @Override
    public final void onStyleChange(JsonStore config) {
        boolean enabledNotificationListenerService = DeviceUtils.isNotificationListenerEnabled(getContext());
        vb.featureSubtitleTv.setText(enabledNotificationListenerService ? R.string.authorized : R.string.unauthorized);
    }
}

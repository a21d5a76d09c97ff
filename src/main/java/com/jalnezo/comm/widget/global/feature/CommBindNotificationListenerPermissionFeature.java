/*
 * Shows whether the notification listener is enabled and offers an entry that opens its setup on
 * click, with its own long-click handler. onInit requests the permission straight away when it is
 * off, and onStyleChange refreshes the authorised or unauthorised subtitle.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBindNotificationListenerPermissionBinding;

import unnamed.SharedActionClickListener;
import unnamed.DeviceUtils;
import unnamed.FeatureLongClickListener;
import unnamed.JsonStore;
import unnamed.ToastRunnable;

public class CommBindNotificationListenerPermissionFeature extends AbsVBFeature<CommViewFeatureBindNotificationListenerPermissionBinding> {

    @Override
    public final void onInit(JsonStore json) {
        vb.entryBindNotificationListenerLayout.setOnClickListener(new SharedActionClickListener((byte) 22, this));
        vb.entryBindNotificationListenerLayout.setOnLongClickListener(new FeatureLongClickListener(this, (byte) 2));
        // This runs on every init, so the request is made again each time the feature is built
        // while the listener is off.
        if (!DeviceUtils.isNotificationListenerEnabled(getContext())) {
            requestBindNotificationListenerServicePermission(new ToastRunnable((byte) 1));
        }
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        super.onStyleChange(data);
        boolean allGranted = DeviceUtils.isNotificationListenerEnabled(getContext());
        vb.featureSubtitleTv.setText(allGranted ? R.string.authorized : R.string.unauthorized);
    }
}

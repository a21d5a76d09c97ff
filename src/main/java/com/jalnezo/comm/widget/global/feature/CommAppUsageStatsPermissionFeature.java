/*
 * Shows whether this app holds usage-access permission and lets the user reach the permission
 * request through click and long-click handlers. When onInit finds the permission missing, it
 * requests the permission at once and passes a ToastRunnable. On every style change, onStyleChange
 * checks the permission again and sets the subtitle to authorized or unauthorized.
 */
package com.jalnezo.comm.widget.global.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppUsageStatsPermissionBinding;

import unnamed.SharedActionClickListener;
import unnamed.FeatureLongClickListener;
import unnamed.JsonStore;
import unnamed.ToastRunnable;
import unnamed.UsageAccessChecker;

public class CommAppUsageStatsPermissionFeature extends AbsVBFeature<CommViewFeatureAppUsageStatsPermissionBinding> {

    @Override
    public final void onInit(JsonStore jsonStore) {
        vb.entryAppUsageStatsLayout.setOnClickListener(new SharedActionClickListener((byte) 18, this));
        vb.entryAppUsageStatsLayout.setOnLongClickListener(new FeatureLongClickListener(this, (byte) 1));

        if (!UsageAccessChecker.hasUsagePermission(getContext())){
            requestPackageUsageStatsPermissions(new ToastRunnable((byte) 0));
        }
    }

    @Override
    public final void onStyleChange(JsonStore jsonStore) {
        super.onStyleChange(jsonStore);
        // The permission is checked on each style change rather than stored, so the subtitle
        // follows any change the user made outside the app.
        boolean granted = UsageAccessChecker.hasUsagePermission(getContext());
        vb.featureSubtitleTv.setText(granted ? R.string.authorized : R.string.unauthorized);
    }

}

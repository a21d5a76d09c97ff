/*
 * Shows and requests the Bluetooth connect permission on Android 12 (API 31) and later, using
 * CommPickBluetoothFeature.hasBluetoothPermission as the check. On older versions the whole view
 * is hidden and no listeners are set.
 */
package com.jalnezo.comm.widget.global.feature;

import android.os.Build;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommFeatureBluetoothPermissionBinding;

import unnamed.SharedActionClickListener;
import unnamed.FeatureLongClickListener;
import unnamed.JsonStore;
import unnamed.TaskRunner;

public class CommBluetoothPermissionFeature extends AbsVBFeature<CommFeatureBluetoothPermissionBinding> {
    @Override
    public final void onInit(JsonStore json) {
        // Below S the Bluetooth connect permission is not a runtime permission, so there is
        // nothing to ask for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vb.entryPermission.setOnClickListener(new SharedActionClickListener((byte) 23, this));
            vb.entryPermission.setOnLongClickListener(new FeatureLongClickListener(this, (byte) 3));
            if (!CommPickBluetoothFeature.hasBluetoothPermission(getContext())) {
                requestBluetoothConnectPermissions(new TaskRunner((byte) 13, this));
            }
            vb.getRoot().setVisibility(View.VISIBLE);
        } else {
            vb.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStyleChange(JsonStore data) {
        // Runs on every Android version, including when the view is hidden.
        boolean granted = CommPickBluetoothFeature.hasBluetoothPermission(getContext());
        vb.featureSubtitleTv.setText(granted ? R.string.authorized : R.string.unauthorized);
    }
}

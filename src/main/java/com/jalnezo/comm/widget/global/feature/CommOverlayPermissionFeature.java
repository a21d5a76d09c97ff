/*
 * Entry row for the overlay (draw over other apps) permission. A tap goes to
 * WidgetActionClickListener and a long press to FeatureLongClickListener. If the permission is
 * missing at init, a request starts at once with a TaskRunner callback. onStyleChange shows
 * authorized or unauthorized from a fresh check.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.Context;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommFeatureOverlayPermissionBinding;

import unnamed.JsonStore;
import unnamed.TaskRunner;
import unnamed.FeatureLongClickListener;
import unnamed.PermissionRegistry;
import unnamed.WidgetActionClickListener;

public class CommOverlayPermissionFeature extends AbsVBFeature<CommFeatureOverlayPermissionBinding> {

    @Override
    public final void onInit(JsonStore store) {
        vb.entryPermission.setOnClickListener(new WidgetActionClickListener((byte) 0,this));
        vb.entryPermission.setOnLongClickListener(new FeatureLongClickListener(this,(byte) 4));
        Context context = getContext();
        // The request is started only when the permission is missing; a granted state sends no
        // prompt.
        if (!PermissionRegistry.getSystemAlertWindowPermission().isGranted(context)) {
            requestOverlayPermission(new TaskRunner((byte) 15,this));
        }
    }

    @Override
    public final void onStyleChange(JsonStore store) {
        Context context = getContext();
        // Checked again on every call instead of cached, so the subtitle reflects the permission
        // at that moment.
        boolean p = PermissionRegistry.getSystemAlertWindowPermission().isGranted(context);
        if (p) {
            vb.featureSubtitleTv.setText(R.string.authorized);
        } else {
            vb.featureSubtitleTv.setText(R.string.unauthorized);
        }
    }

}

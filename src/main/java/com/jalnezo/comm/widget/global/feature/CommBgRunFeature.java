/*
 * Shows whether background running is set up and opens that setup on click. The status reads
 * configured only when the battery-optimisation permission check, the float-ball setting and the
 * overlay permission all pass.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.provider.Settings;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgRunBinding;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import unnamed.SharedActionClickListener;
import unnamed.DefaultPermissionChecker;
import unnamed.JsonStore;
import unnamed.PermissionEntry;
import unnamed.PermissionRegistry;

public class CommBgRunFeature extends AbsVBFeature<CommViewFeatureBgRunBinding> {

    @Override
    public final void onInit(JsonStore json) {
        vb.entryBgRunLayout.setOnClickListener(new SharedActionClickListener((byte) 21, this));
    }

    @Override
    public final void onStyleChange(JsonStore json) {
        super.onStyleChange(json);
        Context context = getContext();
        PermissionEntry entry = PermissionRegistry.lookup("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        // register a default entry when none is known yet
        if (entry == null) {
            entry = new DefaultPermissionChecker((byte) 1);
            PermissionRegistry.cache.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", entry);
        }
        // Because && short-circuits, later checks run only when the earlier ones pass, and any
        // single failure shows the suggestion text.
        boolean configured = entry.isGranted(context)
                && FloatBallSettings.isFloatBallEnabled()
                && Settings.canDrawOverlays(context);
        vb.featureSubtitleTv.setText(configured ? R.string.bg_run_status_configured : R.string.bg_run_status_suggest);
    }
}

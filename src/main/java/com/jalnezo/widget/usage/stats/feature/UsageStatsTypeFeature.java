/*
 * Handles the statistics scope, which is either one app or all apps. Static helpers read
 * "stats_single_app" (default true) and "app_package_name" (default null) from a JsonStore.
 * onStyleChange checks the matching toggle and shows the app-selection chip only in single-app
 * mode. Unlike onInit in the radio-based features, onInit here attaches the toggle listener
 * without first applying the saved state.
 */
package com.jalnezo.widget.usage.stats.feature;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureStatsTypeBinding;

import unnamed.JsonStore;
import unnamed.ChipClickListener;
import unnamed.StyleChoiceCheckListener;

/**
 * 统计类型：单个应用或全部应用，默认单个应用
 */
public class UsageStatsTypeFeature extends AbsVBFeature<AppwidgetAppBoxViewFeatureStatsTypeBinding> {


    public static boolean isStatsSingleApp(JsonStore viewJson) {
        return viewJson.getTyped(true, boolean.class, "stats_single_app");
    }

    public static String getAppPackageName(JsonStore viewJson) {
        // Returns null when no package has been stored, so callers must handle an app that is not
        // yet chosen.
        return viewJson.getTyped(null, String.class, "app_package_name");
    }

    @Override
    public void onInit(JsonStore jsonStore) {
        vb.toggleGroupStatsType.setOnCheckedChangeListener(new StyleChoiceCheckListener(
                this, (byte)12));
        // Chip taps go to a ChipClickListener tagged 0.
        vb.btnSelectOneAppChip.setOnClickListener(new ChipClickListener((byte)0, this));
    }

    @Override
    public void onStyleChange(JsonStore viewJson) {
        boolean single = isStatsSingleApp(viewJson);
        if (single) {
            vb.toggleGroupStatsType.check(R.id.btn_one_app);
            vb.btnSelectOneAppChip.setVisibility(View.VISIBLE);
        } else {
            vb.toggleGroupStatsType.check(R.id.btn_all_app);
            // GONE is used rather than INVISIBLE so the chip also frees its layout space in
            // all-app mode.
            vb.btnSelectOneAppChip.setVisibility(View.GONE);
        }
    }

    /**
     * A Runnable that shows the authorized string resource as a toast each time it runs. It holds
     * no state.
     */
    public static final class AuthorizedToast implements Runnable {

        @Override
        public void run() {
            ToastUtils.showResource(R.string.authorized);
        }

    }

}

/*
 * Defines the editor pages for the card usage widget: apps, background, font, a square gravity and
 * padding page, and an info page with a usage tip. Features without arguments are added by class,
 * and the tip feature is added as an instance. Several groups are attached through
 * FeatureBinder.bindFeatures instead of a final build().
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * APP使用记录统计
 */
class CardUsageStatsDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        // APP分组的control
        addPage(R.drawable.ic_tab_apps, R.string.design_app_title).apply {
            addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            // AppListShowTypeFeatureView comes from the app box package and sits between the
            // permission feature and the picked-app list.
            addFragmentClass(AppListShowTypeFeatureView::class.java)
            // The picked apps and the icon pack are attached through FeatureBinder.bindFeatures,
            // so this page has no explicit build().
            FeatureBinder.bindFeatures(this, CommPickMultipleAppFeature::class.java, CommAppIconPackFeature::class.java)
        }

        // Bg的control
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Colour and picture are added by class, while alpha and radius are attached with
            // bindFeatures, so this page also has no build().
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        // Font的control
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        // Android方案分组
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // 提示分组
        addPage(R.drawable.ic_tab_info, R.string.design_info).apply {
            // The tip text is resolved from resources when the page is created and handed to
            // CommWidgetTipFeature, the only feature on this page.
            val designUsageStatsTip = getString(R.string.design_usage_stats_tip)
            addFragment(CommWidgetTipFeature(designUsageStatsTip))
            build()
        }
    }
}

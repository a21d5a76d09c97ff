/*
 * Builds a usage-stats settings editor with four tabbed pages: apps, style, background and font.
 * Each page comes from addPage with an icon and a title resource. A page either lists feature
 * editors and calls build(), or ends by passing the page and more feature classes to
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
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
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.usage.stats.feature.AppUsageLayoutSizeFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class UsageStats109Design: DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Permission and show-type editors come first. Picked apps and icon pack are bound
        // together through FeatureBinder, here without the boolean flag used by
        // GridUsageStatsDesign.
        addPage(R.drawable.ic_tab_apps, R.string.design_app_title).run {
            addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            addFragmentClass(AppListShowTypeFeatureView::class.java)
            FeatureBinder.bindFeatures(this, CommPickMultipleAppFeature::class.java, CommAppIconPackFeature::class.java)
        }

        addPage(R.drawable.ic_tab_shape, R.string.design_style).run {
            // The style page holds only the layout-size feature, in place of the grid column
            // feature that GridUsageStatsDesign offers.
            addFragmentClass(AppUsageLayoutSizeFeature::class.java)
            build()
        }

        // This background page adds a picture option and binds radius as a feature class together
        // with alpha.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
    }
}

/*
 * Builds the design screen for the chip usage widget as five tabs: app, background, font, head and
 * alignment. Each tab starts with addPage and is then filled with feature fragments. Features are
 * added by class, or as instances for those that take constructor arguments.
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsTextFormatFeature
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ChipUsageStatsDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The app tab holds the usage-access permission feature and the single-app or total
        // choice, which ChipUsageStatsWidget reads through UsageStatsTypeFeature. The text format
        // and icon pack features are attached through FeatureBinder.bindFeatures rather than
        // addFragmentClass.
        val builderApp: DefaultDesignFragment.PageBuilder = addPage(R.drawable.ic_tab_apps, R.string.design_app_title)
        builderApp.addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
        builderApp.addFragmentClass(UsageStatsTypeFeature::class.java)
        FeatureBinder.bindFeatures(builderApp, AppUsageStatsTextFormatFeature::class.java,CommAppIconPackFeature :: class.java)

        val builderBackground: DefaultDesignFragment.PageBuilder = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        builderBackground.addFragmentClass(CommBgColorFeature::class.java)
        builderBackground.addFragmentClass(CommBgAlphaFeature::class.java)
        builderBackground.build()

        // The font tab takes colour, bold, alpha and size. The size is read by
        // CardUsageStatsWidget through CommFontSizeFeature with a default of 14.
        val builderFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        builderFont.addFragmentClass(CommFontColorFeature::class.java)
        builderFont.addFragment(CommFontBoldFeature(0))
        builderFont.addFragmentClass(CommFontAlphaFeature::class.java)
        builderFont.addFragmentClass(CommFontSizeFeature::class.java)
        builderFont.build()

        // ShowHeadTypeFeature on this tab is what ChipUsageStatsWidget.onUpdateView checks with
        // isAppHead before it draws any head image.
        val headBuilder = addPage(R.drawable.ic_tab_head, R.string.design_head)
        headBuilder.addFragmentClass(ShowHeadTypeFeature::class.java)
        headBuilder.addFragmentClass(CommHeadPictureFeature::class.java)
        headBuilder.addFragment(CommHeadSizeFeature(20,48,40))
        headBuilder.build()

        // The alignment tab holds horizontal and vertical gravity and the widget padding.
        val alignBuilder = addPage(R.drawable.ic_tab_align, R.string.design_align)
        alignBuilder.addFragmentClass(CommLayoutGravityFeature::class.java)
        alignBuilder.addFragmentClass(CommLayoutGravityVerFeature::class.java)
        alignBuilder.addFragmentClass(CommWgtPaddingFeature::class.java)
        alignBuilder.build()
    }
}

/*
 * Defines the editor pages for the bubble usage widget, added in this order: app selection,
 * background, font, head image and alignment. Features without arguments are added by class, and
 * features that take constructor values are added as instances. The rule these features write is
 * what BubbleUsageStatsWidget reads, for example the single-app or total mode and whether the head
 * shows an app image.
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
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

class BubbleUsageStatsDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_apps, R.string.design_app_title).apply {
            // The permission feature comes first on the app page, ahead of the choice between one
            // app and the total.
            addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            // The mode and the chosen package are read back through UsageStatsTypeFeature by
            // getDisplayText, onClick and onUpdateView.
            addFragmentClass(UsageStatsTypeFeature::class.java)
            // This page has no explicit build(). Its last two features are attached through
            // FeatureBinder.bindFeatures. The widget reads the icon pack through
            // CommAppIconPackFeature.getPackName.
            FeatureBinder.bindFeatures(this, AppUsageStatsTextFormatFeature::class.java, CommAppIconPackFeature::class.java)
        }

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // CommBgRadiusFeature is added as an instance through append, while its neighbours are
            // added by class.
            append(CommBgRadiusFeature(4))
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            // ShowHeadTypeFeature.isAppHead decides whether onUpdateView sets the head image at
            // all. If it does, the image is the chosen app's icon in single-app mode and a fixed
            // drawable in total mode.
            addFragmentClass(ShowHeadTypeFeature::class.java)
            addFragmentClass(CommHeadPictureFeature::class.java)
            // The head size feature takes three constructor values, so it is added as an instance,
            // like the bold feature on the font page.
            addFragment(CommHeadSizeFeature(20, 50, 50))
            build()
        }

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

/*
 * Builds the customization screen for a multifunction widget as five tabbed pages, each made by
 * addPage with an icon and a localized title. The background, font, panel and style pages get
 * their features inside also and are finished with build(). The square-shape page is instead
 * passed straight to FeatureBinder.bindFeatures together with two feature classes. Features added
 * by class are constructed by the page, while those added as instances carry their own constructor
 * arguments.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder

class MultifunctionWidgetDesign : DefaultDesignFragment(){
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addFragmentClass(CommBgColorFeature::class.java)
            it.addFragmentClass(CommBgPictureFeature::class.java)
            it.addFragmentClass(CommBgAlphaFeature::class.java)
            // Added as an instance so the radius slider starts from DesignDefaults.DEFAULT_RADIUS,
            // the same fallback QuickAppWidget uses when it reads the radius.
            it.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addFragmentClass(CommFontColorFeature::class.java)
            it.addFragmentClass(CommFontAlphaFeature::class.java)
            // The font-size slider is built here; the !! makes a missing title string fail at this
            // point, and the three integers are forwarded to the constructor unchanged.
            it.addFragment(
                CommTemplateProgress1Feature(
                    false,
                    getString(R.string.design_panel_font_size)!!,
                    10,5,30)
            )
        }.build()

        addPage(R.drawable.ic_tab_align, getString(R.string.design_panel)).also {
            it.addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.design_panel_color)!!,
                    true,
                    getString(R.string.design_panel_color_alpha),
                    255
                )
            )
        }.build()

        // The page returned by addPage and the false flag go to FeatureBinder as they are, so page
        // creation and feature registration happen in one call.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            it.addFragmentClass(CommSystemPanelPreStyleFeature::class.java)
        }.build()
    }
}

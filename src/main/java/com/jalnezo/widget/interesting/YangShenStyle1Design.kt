/*
 * Defines the design editor for a widget as four tabbed pages: background, font, shape and touch
 * action. Each page gathers setting features and is then built. Features added by class are
 * created by the framework, while those added as instances carry constructor arguments such as the
 * default corner radius, the font size numbers and the accent color label.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

/**
 * Features are created only in onCreateFragment, so the page set is fixed and does not depend on
 * stored settings.
 */
class YangShenStyle1Design: DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Each page collects its features inside apply and is finished by build(). Features show
        // in the order they are added.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass( CommBgColorFeature::class.java )
            addFragmentClass( CommBgPictureFeature::class.java )
            addFragmentClass( CommBgAlphaFeature::class.java )
            addFragment( CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS) )
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragment( CommFontSizeFeature(14, 8, 34) )
            addFragmentClass( CommFontColorFeature::class.java )
            addFragment( CommTemplateColor0Feature(getString(R.string.design_accent_color), false) )
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The square and gravity features sit on the same page as padding, so they are edited
            // together.
            addFragment( CommSquareFeature(true) )
            addFragment( CommAndroidSquareGravityFeature() )
            addFragmentClass( CommWgtPaddingFeature::class.java )
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The label passed here names the action the user picks; the widget side reads the
            // choice through CommLaunchFeature.get.
            addFragment( CommLaunchFeature(getString(R.string.click_top_action)) )
            build()
        }
    }
}

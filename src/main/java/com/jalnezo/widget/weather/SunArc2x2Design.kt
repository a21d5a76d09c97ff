/*
 * Builds the settings screen for the sun-arc widget as four tabbed pages, each with an icon and a
 * title, whose feature fragments edit values in the widget's style config. The pages cover the
 * background, the weather source, the font color, and square shape with gravity and padding.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class SunArc2x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).also {
            it.addFragmentClass(CommBgColorFeature::class.java)
            it.addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius join the background page through FeatureBinder instead of separate
            // addFragmentClass calls.
            FeatureBinder.bindFeatures(it, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        // SunArc2x2Widget.onClick opens the design screen at the tab titled by this same string
        // when the style has no city id, so renaming it changes that redirect.
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).also {
            it.addFragmentClass(DwServerFeature::class.java)
            it.build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).also {
            it.addFragmentClass(CommFontColorFeature::class.java)
            it.build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).also {
            it.addFragment(CommSquareFeature(true))
            it.addFragment(CommAndroidSquareGravityFeature())
            it.addFragmentClass(CommWgtPaddingFeature::class.java)
            it.build()
        }
    }

}

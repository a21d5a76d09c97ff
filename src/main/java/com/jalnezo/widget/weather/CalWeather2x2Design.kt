/*
 * Builds the settings screen for the 2x2 weather calendar widget in five pages: weather source,
 * colours, background, shape and touch action. The first, second and last pages are filled inside
 * apply and closed with build(). The background and shape pages are created by addPage inline and
 * handed, with their feature classes, to DialogActionHandler.registerTypes and
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import unnamed.FeatureBinder

class CalWeather2x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_weather, R.string.design_setting).apply {
            addFragmentClass(DwServerFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, R.string.design_color).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            // The accent colour template takes its label from a string resource;
            // CalWeather2x2Widget reads this colour through CommTemplateColor0Feature and applies
            // it to the bar background.
            addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.design_accent_color)
                )
            )
        }.build()
        DialogActionHandler.registerTypes(
            addPage(
                R.drawable.ic_tab_background,
                R.string.design_bg_title
            ),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        // The leading true is passed to bindFeatures ahead of the page; the widget reads the
        // gravity for this page through CommAndroidSquareGravityFeature.getSquareGravity.
        FeatureBinder.bindFeatures(
            true,
            addPage(
                R.drawable.ic_tab_shape,
                R.string.design_square_title
            ),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}

/*
 * Builds the editing tabs for the four-weather widget: background, font, weather server, a square
 * layout page, and a touch page with one launch action. Unlike ClockWeatherWidget2Design, it adds
 * the font size as a plain feature class and has no clock, icon-style or custom-text settings.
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
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature

import java.util.Objects

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class FourWeatherDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val backgroundTab = addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        )
        backgroundTab.addFragmentClass(CommBgColorFeature::class.java)
        backgroundTab.addFragmentClass(CommBgPictureFeature::class.java)
        // Alpha and radius go onto the background page after the colour and picture features.
        FeatureBinder.bindFeatures(
            backgroundTab,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_weather,
            R.string.design_weather
        ).apply {
            // The weather page carries only the server feature.
            addFragmentClass(DwServerFeature::class.java)
            build()
        }

        // This call passes an extra leading false before the page, unlike the background binding
        // above.
        FeatureBinder.bindFeatures(
            false,
            addPage(
                R.drawable.ic_tab_shape,
                R.string.design_square_title
            ),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        // 点击事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // requireNonNull throws a NullPointerException if the title string is null, instead of
            // passing null into CommLaunchFeature.
            addFragment(
                CommLaunchFeature(Objects.requireNonNull(getString(R.string.design_click_weather_action)))
            )
            build()
        }
    }

}

/*
 * Builds the settings editor for the style-2 weather widget with the same background, font,
 * weather-source and square pages as style 1. Only the tap-action page differs, offering three
 * launch settings instead of one. Each page gathers feature fragments, some added one at a time
 * and some grouped through FeatureBinder.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class WeatherStyle2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius go through FeatureBinder instead of addFragmentClass, matching
            // style 1's background page.
            FeatureBinder.bindFeatures(this,
                    CommBgAlphaFeature::class.java,
                    CommBgRadiusFeature::class.java
            )
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFragmentClass(DwServerFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // This is the same square-page binding as style 1, including the leading false
            // argument.
            FeatureBinder.bindFeatures(
                    false, this,
                    CommAndroidSquareGravityFeature::class.java,
                    CommWgtPaddingFeature::class.java
            )
        }
        // Three separate launch settings, each labelled by its own string resource. The plain
        // CommLaunchFeature is the one style 1 reads through getCmd, and the numbered variants add
        // the other two.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFragment(CommLaunchFeature(getString(R.string.design_click_weather_action)!!))
            addFragment(CommLaunchFeature1(getString(R.string.design_click_weather_per_action)))
        }.build()
    }
}

/*
 * Builds the widget's design screen as four tabbed pages: background, font, weather source, and
 * click action. Each page is created with addPage, filled with feature fragments in the order they
 * appear, and closed with build().
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class BlockWeatherDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 背景
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // The radius feature gets DesignDefaults.DEFAULT_RADIUS, the same default the widget
        // passes to setColorBackground, so the editor starts from the radius that is rendered.
        bgPage.append(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()

        // 字体
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        fontPage.addFragmentClass(CommFontSizeFeature::class.java)
        fontPage.build()

        // 天气源
        val hitokotoPage = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        // DwServerFeature provides the city id that BaseWeatherWidget reads. The icon style chosen
        // here decides which icon set WeatherIconResolver uses and whether the icon is tinted.
        hitokotoPage.addFragmentClass(DwServerFeature::class.java)
        hitokotoPage.addFragmentClass(WeatherIconStyleFeature::class.java)
        hitokotoPage.build()

        // 跳转點擊事件
        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The label describes what the click does; the command saved by this feature is what
        // onClick later reads with CommLaunchFeature.getCmd.
        touchPage.addFragment(CommLaunchFeature(getString(R.string.design_click_weather_action)!!))
        touchPage.build()
    }
}

/*
 * Builds the settings screen for ClockWeatherWidget1 as five pages: background, font, weather,
 * clock and touch events. Several defaults given to the features match the defaults the widget
 * uses when it reads the config: font size 20, custom-text size 14 and marquee off. Two pages are
 * filled through FeatureBinder.bindFeatures, and the others add their features directly and end
 * with build().
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ClockWeatherWidget1Design : DefaultDesignFragment() {

    override fun onCreateFragment() {

        val pba = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pba.addFragmentClass(CommBgColorFeature::class.java)
        pba.addFragmentClass(CommBgPictureFeature::class.java)
        FeatureBinder.bindFeatures(pba,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val pfn = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pfn.addFragmentClass(CommFontColorFeature::class.java)
        // The title string custom_text_tip is also the config key that ClockWeatherWidget1 reads
        // the custom text with, so the two must match.
        pfn.addFragment(CommTextContentFeature(getString(R.string.custom_text_tip)))
        // This flag decides whether the widget shows the scrolling summary view or the static one.
        // The widget reads it with a default of false.
        pfn.addFragment(
            CommTemplateBoolean0Feature(
                getString(R.string.design_marquee),
                false,
                false
            )
        )
        pfn.addFragmentClass(CommFontAlphaFeature::class.java)
        // The first value, 20, matches the default the widget passes to
        // CommFontSizeFeature.getFontSize for the clock and weather text.
        pfn.addFragment(
            CommFontSizeFeature(
                20,
                4,
                40,
                getString(R.string.design_time_font_size)
            )
        )
        // The value 14 matches the default the widget reads for the custom-text size through
        // CommTemplateProgress0Feature.getProgress.
        pfn.addFragment(
            CommTemplateProgress0Feature(
                true,
                getString(R.string.design_custom_text_font_size)!!,
                14,
                4,
                40
            )
        )
        pfn.build()

        // Its title is the tab the widget opens when tapped with no city set. The icon style
        // chosen here decides whether the widget tints the weather icon.
        val pwe = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        FeatureBinder.bindFeatures(
            pwe,
            WeatherIconStyleFeature::class.java,
            DwServerFeature::class.java
        )

        // The time zone set here is applied to the widget's text clock through
        // CommTimeZoneFeature.getTimeZone.
        val psc = addPage(R.drawable.ic_tab_clock, R.string.design_clock)
        // TimeZone
        psc.addFragmentClass(CommTimeZoneFeature::class.java)
        psc.build()

        // The first feature holds the date-area command and the second holds the weather-area
        // command, matching the widget's onClick. This page's title is also the tab the widget
        // opens when either command is empty.
        val pt2 = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        pt2.addFragment(CommLaunchFeature0(getString(R.string.design_click_date_action)))
        pt2.addFragment(CommLaunchFeature1(getString(R.string.design_click_weather_action)))
        pt2.build()
    }
}

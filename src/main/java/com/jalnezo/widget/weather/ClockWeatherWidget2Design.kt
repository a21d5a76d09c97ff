/*
 * Builds the editing tabs for ClockWeatherWidget2 with addPage, in this order: background, font,
 * weather, clock and touch actions. A feature is added to a page as a class, as a configured
 * instance, or in a group through FeatureBinder.bindFeatures. The text tip, the marquee false and
 * the size 36 given here are the same values the widget falls back on when rendering.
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
import com.jalnezo.comm.widget.global.feature.CommHourMinuteSecondTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature2
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ClockWeatherWidget2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The custom-text tip is the same string the widget shows when no text is saved.
            addFragment(CommTextContentFeature(getString(R.string.custom_text_tip)))
            // Marquee starts off, matching the false default read by onUpdateView.
            addFragment(CommTemplateBoolean0Feature(getString(R.string.design_marquee), false, false))
            addFragmentClass(CommFontAlphaFeature::class.java)
            // 36 equals the default onUpdateView passes to getFontSize. That size drives the
            // clock, and 24 less drives the date and weather text.
            addFragment(CommFontSizeFeature(
                36,
                30,
                46,
                getString(R.string.design_time_and_weather_font_size)
            ))
            // This setting sizes only the custom text line, kept apart from the clock size.
            addFragment(
                CommTemplateProgress0Feature(
                    true,
                    getString(R.string.design_custom_text_font_size),
                    10, 10, 40
                )
            )
            build()
        }

        // The weather page holds the server feature and the icon style, whose def value leaves
        // icons untinted in the widget.
        FeatureBinder.bindFeatures(
            addPage(
                R.drawable.ic_tab_weather,
                R.string.design_weather
            ),
            WeatherIconStyleFeature::class.java,
            DwServerFeature::class.java
        )

        addPage(
            R.drawable.ic_tab_clock,
            R.string.design_clock
        ).apply {
            addFragmentClass(CommHourMinuteSecondTimeFormatFeature::class.java)
            addFragmentClass(CommTimeZoneFeature::class.java)
            build()
        }

        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // Three launch features in the order time, date and weather, matching the three action
            // branches in the widget's onClick.
            addFragment(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFragment(CommLaunchFeature1(getString(R.string.design_click_date_action)))
            val weatherAction = getString(R.string.design_click_weather_action)
            // CommLaunchFeature2 gets its title by assignment instead of through a constructor
            // argument.
            addFragment(CommLaunchFeature2().apply {
                title = weatherAction
            })
            build()
        }
    }
}

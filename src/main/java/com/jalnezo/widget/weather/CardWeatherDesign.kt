/*
 * Builds a weather card's configuration screen as five tabbed pages for background, font, weather,
 * shape and padding, and tap action, each created by addPage from an icon and a title resource. A
 * page is finished either by chaining addFragmentClass and calling build(), or by handing it with
 * further feature classes to FeatureBinder.bindFeatures. The background page does both, adding
 * colour and picture fragments before binding alpha and radius. The tap-action page adds a
 * constructed CommLaunchFeature instance instead of a class.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import com.jalnezo.widget.weather.feature.WeatherIconStyleFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardWeatherDesign : DefaultDesignFragment() {

    /**
     * Pages are added in the order the calls appear. The font page is the only one built without
     * FeatureBinder, and the shape page is the only one whose bindFeatures call starts with false.
     */
    override fun onCreateFragment() {

        /**
         * 背景
         */
        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
                .addFragmentClass(CommBgColorFeature::class.java)
                .addFragmentClass(CommBgPictureFeature::class.java),
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java,
        )

        /**
         * 字体
         */
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFragmentClass(CommFontColorFeature::class.java)
            .addFragmentClass(CommFontAlphaFeature::class.java)
            .addFragmentClass(CommFontSizeFeature::class.java)
            .build()

        /**
         * 天气
         */
        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_weather, R.string.design_weather),
            DwServerFeature::class.java,
            WeatherIconStyleFeature::class.java,
        )

        /**
         * 形状与填充
         */
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )

        // Unlike the other pages, this one receives a feature instance, so its label from
        // design_click_weather_action is resolved when the fragment is created.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
            .addFragment(
                CommLaunchFeature(getString(R.string.design_click_weather_action)!!)
            )
            .build()

    }

}

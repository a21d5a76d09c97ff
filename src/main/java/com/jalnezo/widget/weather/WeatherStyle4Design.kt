/*
 * Builds the design editor for a weather widget style as a sequence of tabbed pages: background,
 * font, weather city, shape and touch actions. Pages appear in the order they are added. Each page
 * either adds feature fragments and calls build(), or passes its features to
 * FeatureBinder.bindFeatures instead. The touch page adds the same three launch feature types that
 * the widget's click handling reads.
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
import java.util.Objects

class WeatherStyle4Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 背景
        this.addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            this.addFragmentClass(CommBgColorFeature::class.java)
            this.addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are bound through FeatureBinder instead of being added with
            // addFragmentClass, and this page does not call build().
            FeatureBinder.bindFeatures(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java,
            )
        }
        // 字体
        this.addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            this.addFragmentClass(CommFontColorFeature::class.java)
            // The font size feature is constructed with 12 here.
            this.addFragment(CommFontSizeFeature(12))
            this.build()
        }
        // 天气
        this.addPage(R.drawable.ic_tab_weather, R.string.design_weather).run {
            this.addFragmentClass(DwServerFeature::class.java)
            this.build()
        }
        // The shape page is created inline and handed to bindFeatures with false as the first
        // argument, so no run block is used.
        FeatureBinder.bindFeatures(
            false,
            this.addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        this.addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            this.addFragment(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            // requireNonNull throws NullPointerException if getString returns null.
            this.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.click_weather_action))))
            this.addFragment(CommLaunchFeature1(getString(R.string.click_future_action)))
            this.build()
        }
    }
}

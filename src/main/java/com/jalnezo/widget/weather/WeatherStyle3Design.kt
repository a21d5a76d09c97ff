/*
 * Defines the configuration screen for a weather widget style as a series of pages. Each page has
 * an icon and a title and is filled with feature fragments for background, font, data source,
 * size/padding and click actions. Some features are added directly, and others go through
 * FeatureBinder.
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

class WeatherStyle3Design : DefaultDesignFragment() {

    /**
     * Pages are created in the order of the addPage calls below. The font, data-source and click
     * pages call build() after their features are added.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // 纯色/图片/透明度/圆角
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius go through FeatureBinder, while the color and picture features are
            // added directly to the same page.
            FeatureBinder.bindFeatures(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        // 字体/大小/颜色
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()
        // 数据源
        addPage(
            R.drawable.ic_tab_weather,
            R.string.design_weather
        ).apply {
            addFragmentClass(DwServerFeature::class.java)
        }.build()
        // 尺寸/边距
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        // 点击事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Each click feature is constructed with its own label string, giving three separate
            // launch settings on one page.
            addFragment(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFragment(CommLaunchFeature(getString(R.string.click_weather_action)))
            addFragment(CommLaunchFeature1(getString(R.string.click_future_action)))
        }.build()
    }
}

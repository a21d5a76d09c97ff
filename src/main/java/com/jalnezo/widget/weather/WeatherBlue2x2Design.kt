/*
 * Builds the settings screen for the 2x2 blue weather widget as four pages added in order: weather
 * request parameters, background, font and shape. Each page is created by addPage from an icon and
 * a title, then filled either through addFragmentClass or through FeatureBinder.bindFeatures. The
 * weather and font pages call build() after their fragments are added.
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
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * 天气小部件（方形）的设计代码
 *
 * 背景：颜色、图像、透明度、圆角
 * 字体：颜色、大小
 * 形状：形状位置、部件padding
 */
class WeatherBlue2x2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 接口请求参数
        val pageApi = addPage(
            R.drawable.ic_tab_weather,
            R.string.design_weather
        )
        // The title R.string.design_weather is the tab name the weather widgets pass to
        // startDesignActivityCheckTab when no city id is set.
        pageApi.addFragmentClass(DwServerFeature::class.java)
        pageApi.build()

        // 背景
        val pageBg = addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        )
        pageBg.addFragmentClass(CommBgColorFeature::class.java)
        pageBg.addFragmentClass(CommBgPictureFeature::class.java)
        // Alpha and radius go through FeatureBinder, while color and picture were added directly
        // as fragment classes.
        FeatureBinder.bindFeatures(
            pageBg,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )


        // 字体
        val pageFont = addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        )
        pageFont.addFragmentClass(CommFontColorFeature::class.java)
        pageFont.addFragmentClass(CommFontSizeFeature::class.java)
        pageFont.build()

        // 形状
        val pageShape = addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        )
        // The shape page uses the bindFeatures overload that takes a leading false.
        FeatureBinder.bindFeatures(
            false,
            pageShape,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}

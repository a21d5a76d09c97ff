/*
 * Sets up the design screen for the 2x2 terminal-style weather widget in three pages: weather
 * source, style with font size and corner radius, and shape with square and gravity options. Each
 * page gets its fragments inside apply and is finished with build().
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment

class TermWeather2x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFragmentClass(DwServerFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_style)).apply {
            addFragmentClass(CommFontSizeFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // CommSquareFeature is given true here, and TermWeather2x2Widget also defaults
            // isSquare to true; TermWeather4x2Design passes false.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            // CommBgRadiusFeature is added on both the style page and this page.
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
    }
}

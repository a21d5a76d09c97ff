/*
 * Sets up a three-page design screen: weather source, style with font size and corner radius, and
 * shape with square and gravity options. Each page gets its fragments inside apply and is finished
 * with build().
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment

class TermWeather4x2Design : DefaultDesignFragment() {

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
            // This screen differs from TermWeather2x2Design only here, where CommSquareFeature is
            // given false instead of true.
            addFragment(CommSquareFeature(false))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
    }
}

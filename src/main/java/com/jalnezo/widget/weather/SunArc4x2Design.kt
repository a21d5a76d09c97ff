/*
 * Assembles the design screen for the 4x2 sunrise and sunset widget from four pages: background,
 * weather, font and shape. Each page is made by addPage with an icon and a title, and its feature
 * fragments are attached inside apply. The weather page title is the same string that
 * SunArc4x2Widget passes when it sends a user without a city to this screen.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class SunArc4x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are not added as fragments on this page; they are handed to
            // FeatureBinder.bindFeatures together with the page.
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFragmentClass(DwServerFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            build()
        }

        // The title is passed as a string from getString rather than as a resource id, as on the
        // shape pages of the other design screens.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

/*
 * Builds the settings screen for the 4x2 weather calendar widget in five pages: weather source,
 * colours, background, shape and touch action. Each page is created by addPage and filled inside
 * apply. Features are registered by class unless they need an argument. In that case an instance
 * is built here, such as the accent colour and launch features, which take their labels from
 * string resources.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CalWeather4x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFragmentClass(DwServerFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, R.string.design_color).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The accent colour sits between font colour and font size here, while the 2x2 design
            // lists it last on its colour page.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color)))
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are added through FeatureBinder.bindFeatures, after colour and
            // picture. Unlike the other pages, this block is not followed by build().
            FeatureBinder.bindFeatures(this,CommBgAlphaFeature::class.java,CommBgRadiusFeature::class.java)
        }

        // The shape page holds only widget padding; unlike CalWeather2x2Design it has no square
        // gravity feature.
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}

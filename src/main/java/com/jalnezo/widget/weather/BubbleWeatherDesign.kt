/*
 * Builds the settings screen for the bubble weather widget as six pages: background, font, head
 * picture, alignment, weather source and touch action. Each page is created by addPage with an
 * icon and a title resource. It is filled with features inside apply and closed with build().
 * Features that need no arguments are registered by class through addFragmentClass. Those that
 * take constructor arguments are passed as ready instances through addFragment or append.
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DefaultDesignFragment

/**
 * 气泡天气 Design 页面
 */
class BubbleWeatherDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Radius is the only background feature given as an instance, through append rather
            // than addFragment, with a fixed argument of 4.
            append(CommBgRadiusFeature(4))
        }.build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            // Head size takes three fixed integer arguments, passed unchanged to the feature.
            addFragment(
                CommHeadSizeFeature(
                    20,
                    50,
                    50
                )
            )
        }.build()

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            addFragmentClass(DwServerFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The launch feature's label comes from a string resource, so it is read with
            // getString while onCreateFragment runs; BubbleWeatherWidget.onClick reads the stored
            // command for clicks on the head image.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)))
        }.build()
    }
}

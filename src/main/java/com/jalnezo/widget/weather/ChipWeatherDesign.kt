/*
 * Builds the settings screen for the chip weather widget as six pages: background, font, head
 * picture, alignment, weather server and tap action. Each page is created with addPage from a tab
 * icon and a title. Feature fragments are then added by class or as configured instances, and the
 * page is finished with build() once its features are in. The settings these features store are
 * the ones ChipWeatherWidget later reads through getStyle().
 */
package com.jalnezo.widget.weather

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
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

class ChipWeatherDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val pba = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pba.addFragmentClass(CommBgColorFeature::class.java)
        pba.addFragmentClass(CommBgAlphaFeature::class.java)
        pba.build()

        val pfn = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pfn.addFragmentClass(CommFontColorFeature::class.java)
        pfn.addFragment(CommFontBoldFeature(0))
        pfn.addFragmentClass(CommFontAlphaFeature::class.java)
        pfn.addFragmentClass(CommFontSizeFeature::class.java)
        pfn.build()

        val ppi = addPage(R.drawable.ic_tab_head, R.string.design_head)
        ppi.addFragmentClass(CommHeadPictureFeature::class.java)
        ppi.addFragment(CommHeadSizeFeature(20, 48, 40))
        ppi.build()

        val pgv = addPage(R.drawable.ic_tab_align, R.string.design_align)
        pgv.addFragmentClass(CommLayoutGravityFeature::class.java)
        pgv.addFragmentClass(CommLayoutGravityVerFeature::class.java)
        pgv.addFragmentClass(CommWgtPaddingFeature::class.java)
        pgv.build()

        // This title is the same string that ChipWeatherWidget.onClick passes to
        // startDesignActivityCheckTab when no city is set. Renaming it would stop that tap from
        // reaching this page.
        val pwe = addPage(R.drawable.ic_tab_weather, R.string.design_weather)
        pwe.addFragmentClass(DwServerFeature::class.java)
        pwe.build()

        // The command saved here is what ChipWeatherWidget.onClick reads with
        // CommLaunchFeature.getCmd when head_img is tapped. An empty command makes that tap do
        // nothing.
        val pt2 = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        pt2.addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)!!))
        pt2.build()
    }
}

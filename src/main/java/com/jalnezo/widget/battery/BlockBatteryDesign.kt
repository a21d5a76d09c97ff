/*
 * Builds the design screen for the block battery widget as three tabbed pages, in this order:
 * background (color, alpha, radius), font (color, alpha, size) and touch event (the launch command
 * run on click). Each page is filled inside apply and then closed with build().
 */
package com.jalnezo.widget.battery

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import unnamed.DefaultDesignFragment

class BlockBatteryDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Radius comes from an inherited helper here, not from a feature class like its
            // neighbours.
            addBgRadiusFragment()
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)!!))
            build()
        }
    }
}

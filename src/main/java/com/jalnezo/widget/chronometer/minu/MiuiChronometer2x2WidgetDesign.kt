/*
 * Design screen for the stopwatch widget with a single font page holding a text content feature
 * seeded from the touch_fish_ing string.
 */
package com.jalnezo.widget.chronometer.minu

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature

import unnamed.DefaultDesignFragment

class MiuiChronometer2x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragment(CommTextContentFeature(getString(R.string.touch_fish_ing)))
            build()
        }
    }
}

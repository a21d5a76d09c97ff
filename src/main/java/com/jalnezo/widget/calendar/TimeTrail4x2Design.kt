/*
 * Sets up the style editor for the 4x2 time-trail widget as four tabs: background, text, padding
 * and touch action. Each addPage block registers its setting fragments, either by class or as an
 * instance built with a default or label. build() completes that page before the next one is
 * added.
 */
package com.jalnezo.widget.calendar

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

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class TimeTrail4x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 背景
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Radius is the only background setting given an explicit default,
            // DesignDefaults.DEFAULT_RADIUS.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        // 文字
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // Default size 16, the same fallback CommFontSizeFeature.getFontSize uses in
            // TimeTrail2x2Widget.
            addFragment(CommFontSizeFeature(false, 16))
            addFragmentClass(CommFontColorFeature::class.java)
            // Accent colour setting, the feature TimeTrail2x2Widget reads through
            // getColorWidthAlpha.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color)))
        }.build()

        // 形状（内边距）
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        // 触摸
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Launch target setting; in TimeTrail2x2Widget.onClick an empty value falls back to
            // opening the calendar.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()

    }

}

/*
 * Builds the settings editor for CalendarStyle5Widget as four tabbed pages: background, color,
 * shape and touch action. Each addPage call takes an icon and a resolved title string. The
 * returned page gets its features inside apply, and build() then closes it. A feature is added as
 * a class when it needs no arguments, or as a ready instance when its constructor takes values.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class CalendarStyle5Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        // Unlike the font page of CalendarStyle4WidgetDesign, this color page has no font size
        // feature, and CalendarStyle5Widget's onUpdateView sets colors but no text size.
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_color)
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // This uses the three-argument form, true plus an alpha label string, where
            // CalendarStyle4WidgetDesign passes false and no label; the widget reads this color
            // back through getColorWidthAlpha.
            addFragment(
                CommTemplateColor0Feature(
                    getString(R.string.design_accent_color)!!,
                    true,
                    getString(R.string.design_accent_color_alpha)
                )
            )
            build()
        }
        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // CommSquareFeature gets the same true that the widget passes to isSquareShapeOr.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
            build()
        }
    }
}

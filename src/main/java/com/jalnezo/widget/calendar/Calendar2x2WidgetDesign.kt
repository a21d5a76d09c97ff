/*
 * Defines the design screen bound to Calendar2x2Widget as five tabs: calendar (permission, data
 * source and a template boolean), background (color, picture, alpha, corner radius), foreground
 * colors (font and accent), shape (square, gravity, padding) and tap action. Each page is created
 * with addPage, filled with feature fragments added either by class or as configured instances,
 * and then built. The calendar tab's title string is the same one the widget's onClick passes when
 * it sends users without permission to this screen.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean3Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class Calendar2x2WidgetDesign: DefaultDesignFragment() {
    /**
     * Pages appear as tabs in the order they are added. Each page takes effect only after build.
     */
    override fun onCreateFragment() {
        // 日历设置
        val calendarPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        // Placed first on the tab that onClick opens by the R.string.design_calendar title when
        // permission is missing.
        calendarPage.addFragmentClass(CalendarPermissionFeature::class.java)
        calendarPage.addFragmentClass(CalendarDataSourceFeature::class.java)
        calendarPage.addFragment(CommTemplateBoolean3Feature())
        calendarPage.build()

        // 背景设置
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // Added as an instance so it can receive DesignDefaults.DEFAULT_RADIUS through its
        // constructor.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()

        // 前景设置
        val colorPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_color))
        colorPage.addFragmentClass(CommFontColorFeature::class.java)
        // Supplies the accent color and alpha labels; the widget reads this color through
        // CommTemplateColor0Feature.getColorWidthAlpha.
        colorPage.addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color), true, getString(R.string.design_accent_color_alpha)))
        colorPage.build()

        // 形状设置
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true passed here matches the true fallback the widget passes to
        // CommSquareFeature.isSquareShapeOr.
        shapePage.addFragment(CommSquareFeature(true))
        shapePage.addFragment(CommAndroidSquareGravityFeature())
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        // 点击处理
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The command configured here is what onClick reads with CommLaunchFeature.getCmd; an
        // empty command makes onClick open the calendar app instead.
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}

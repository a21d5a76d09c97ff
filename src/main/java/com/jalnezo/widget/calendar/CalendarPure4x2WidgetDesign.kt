/*
 * Defines the settings editor for the 4x2 calendar widget as four tabbed pages: background, font,
 * calendar options and tap action. Each page collects its feature fragments and is built once all
 * of them are added. The settings the widget reads back come from here: accent color, the two
 * font-size values, the lunar toggle, the first-weekday choice and the launch command.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class CalendarPure4x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // Radius is given an explicit default; the other background features are added by class.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        // Accent color setting, read by the widget through getColorWidthAlpha.
        fontPage.addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color)!!, true, getString(R.string.design_accent_color_alpha)))
        // The 14 here and the 8 on the next line match the CALENDAR_FONT and LUNAR_FONT values the
        // widget passes when reading these settings.
        fontPage.addFragment(CommTemplateProgress0Feature(false, getString(R.string.design_calendar_font_size)!!, 14, 4, 30))
        fontPage.addFragment(CommTemplateProgress1Feature(false, getString(R.string.design_lunar_font_size)!!, 8, 4, 30))
        fontPage.build()
        val calendarPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        // The false default agrees with the widget's readBoolean0(config, false), so lunar lines
        // start hidden.
        calendarPage.addFragment(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false,false))
        // The widget reads this as a boolean: true makes the week start on Monday, otherwise on
        // Sunday.
        calendarPage.addFragment(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        calendarPage.build()
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // Stores the command that onClick runs; leaving it empty makes taps open the calendar.
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
        touchPage.build()
    }
}

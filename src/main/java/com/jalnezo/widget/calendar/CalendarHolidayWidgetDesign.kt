/*
 * Builds the settings screen for CalendarHolidayWidget as five tab pages: background, font,
 * colours, calendar options and touch action. Each page comes from addPage, has its feature
 * fragments added and then has build() called on it. Default values passed to the feature
 * constructors match the fallbacks the widget uses when it reads the same features, so the two
 * files must change together.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import unnamed.DefaultDesignFragment

class CalendarHolidayWidgetDesign : DefaultDesignFragment(){
    override fun onCreateFragment() {

        val clickConfigData = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        clickConfigData.addFragmentClass(CommBgColorFeature::class.java)
        clickConfigData.addFragmentClass(CommBgPictureFeature::class.java)
        clickConfigData.addFragmentClass(CommBgAlphaFeature::class.java)
        clickConfigData.addFragmentClass(CommBgRadiusFeature::class.java)
        clickConfigData.build()

        val clickConfigData2 = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        clickConfigData2.addFragmentClass(CommFontColorFeature::class.java)
        clickConfigData2.addFragmentClass(CommFontAlphaFeature::class.java)
        // The 14 and 8 here match the fallback sizes onUpdateView passes to getProgress for the
        // day number and lunar text.
        clickConfigData2.addFragment(CommTemplateProgress0Feature(false, getString(R.string.design_calendar_font_size)!!, 14, 4, 30))
        clickConfigData2.addFragment(CommTemplateProgress1Feature(false, getString(R.string.design_lunar_font_size)!!, 8, 4, 30))
        // The 70 here matches the month label fallback in onUpdateView.
        clickConfigData2.addFragment(CommTemplateProgress2Feature(false, getString(R.string.design_month_font_size)!!, 70, 40, 120))
        clickConfigData2.build()

        val clickConfigData3 = addPage(R.drawable.ic_tab_palette, getString(R.string.design_color))
        clickConfigData3.addFragment(CommTemplateColor1Feature(getString(R.string.design_month_font_color)!!, false, getString(R.string.design_month_font_alpha), 0x80))
        // The 0x80 alpha equals the 128 fallback onUpdateView uses for the today-cell highlight.
        clickConfigData3.addFragment(CommTemplateColor0Feature(getString(R.string.design_today_bg_color)!!, false, getString(R.string.design_today_bg_alpha), 0x80))
        clickConfigData3.build()

        val clickConfigData8 = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        // onUpdateView reads this with a fallback of true and uses it to show or remove the lunar
        // line in every day cell.
        clickConfigData8.addFragment(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, true))
        // getCalendarFirstDay maps this choice to a column offset of 1 or 0. That offset shifts
        // the header names and is also passed to CalendarUtil for the grid items.
        clickConfigData8.addFragment(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        // The widget reads this right-panel choice through the raw config key boolean_2, not
        // through this feature's class.
        clickConfigData8.addFragment(CommTemplateBoolean2Feature(getString(R.string.design_right_feat), getString(R.string.design_lunar), getString(R.string.design_holiday)))
        clickConfigData8.build()

        val clickConfigData0 = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // onClick reads the stored command with CommLaunchFeature.getCmd when calendar_layout is
        // tapped, and it launches nothing if the command is empty.
        clickConfigData0.addFragment(CommLaunchFeature(getString(R.string.design_click_calendar_action)!!))
        clickConfigData0.build()

    }
}

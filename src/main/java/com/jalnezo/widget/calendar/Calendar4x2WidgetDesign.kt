/*
 * Builds the settings screen for the 4x2 calendar widget as four tabbed pages, in this order:
 * calendar layout, background, font and touch action. Each page comes from addPage, is filled with
 * features, and is closed with build() before the next page is started. Features are added in two
 * ways: by class, or as instances built here with labels and numeric defaults. Within a page,
 * features are added in the order they should appear.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CalendarDataSourceFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean3Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class Calendar4x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Permission and data-source features go in by class. The lunar toggle gets its label and
        // two false flags. The first-day feature gets its title, followed by the Monday and Sunday
        // option labels.
        val layoutPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        layoutPage.addFragmentClass(CalendarPermissionFeature::class.java)
        layoutPage.addFragmentClass(CalendarDataSourceFeature::class.java)
        layoutPage.addFragment(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
        layoutPage.addFragment(CommTemplateBoolean3Feature())
        layoutPage.addFragment(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        layoutPage.build()

        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // Unlike the 2x2 design, the radius feature gets an explicit DesignDefaults.DEFAULT_RADIUS here
        // instead of being registered by class.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()

        // Font colour and font alpha go in by class. The template features added after them are
        // numbered slots, and each one carries its own label, default and range.
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)

        val fgTemplateFeature = CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.design_accent_color)),
            true, getString(R.string.design_accent_color_alpha))
        fontPage.addFragment(fgTemplateFeature)
        // The progress arguments after the label are the default, the minimum and the maximum. For
        // example, 14 within 4..30 here. The slot numbers differ from the Apple 2x2 design: slot 0
        // is the day font here but the month font there.
        val calendarFontSizeFeature = CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_calendar_font_size)),
            14, 4, 30)
        fontPage.addFragment(calendarFontSizeFeature)
        // Slot 1 holds the lunar-text size, with a default of 8 and the same 4..30 range as the
        // day font.
        val lunarFontSizeFeature = CommTemplateProgress1Feature(false, Objects.requireNonNull(getString(R.string.design_lunar_font_size)),
            8, 4, 30)
        fontPage.addFragment(lunarFontSizeFeature)
        // Slot 2 holds the month size, with a default of 70 in a 40..120 range. This is the only
        // feature that uses the third progress slot.
        val monthFontSizeFeature = CommTemplateProgress2Feature(false, Objects.requireNonNull(getString(R.string.design_month_font_size)),
            70, 40, 120)
        fontPage.addFragment(monthFontSizeFeature)
        fontPage.build()

        // The touch page holds a single launch feature, labelled with the execute-action string.
        val wgtTouchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        val clickCalendarFeature = CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action)))
        wgtTouchPage.addFragment(clickCalendarFeature)
        wgtTouchPage.build()
    }
}

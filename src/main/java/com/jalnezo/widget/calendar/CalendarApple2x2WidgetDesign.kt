/*
 * Builds the settings screen for the Apple-style 2x2 widget as six pages: background, font,
 * colour, calendar, square shape and touch. Each page is filled and then closed with build()
 * before the next one starts. The template slots match what CalendarApple2x2Widget reads:
 * Progress1 is the day font, Progress0 the month font, Color0 the month colour, Color1 the today
 * background, and Boolean1 the first day of the week. Defaults given here are repeated as fallback
 * literals in the widget, so a changed default must be changed in both places.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment

class CalendarApple2x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        bgPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)

        // The default of 11 in a 4..24 range matches the widget's fallback of 11. This slot sizes
        // both the weekday header and the day numbers.
        val fontSizeFeature = CommTemplateProgress1Feature(false, Objects.requireNonNull(getString(R.string.design_font_size)), 11, 4, 24)
        fontPage.addFragment(fontSizeFeature)
        // The default of 80 in a 40..160 range matches the widget's fallback of 80 for the month
        // number.
        val monthFontSizeFeature = CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_month_font_size)),
            80, 40, 160)
        fontPage.addFragment(monthFontSizeFeature)
        fontPage.build()

        val colorPage = addPage(R.drawable.ic_tab_palette, getString(R.string.design_color))
        // The default alpha of 26 matches the widget's fallback pairing of 0x607D8B with alpha 26.
        val monthFontColorFeature = CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.design_month_font_color)),
            false, getString(R.string.design_month_font_alpha), 26)
        colorPage.addFragment(monthFontColorFeature)
        // The default alpha of 255 matches the widget's fallback of 100*255/100. Contrast for the
        // today text is computed from the opaque colour.
        val todayBgColorFeature = CommTemplateColor1Feature(Objects.requireNonNull(getString(R.string.design_today_bg_color)),
            true, getString(R.string.design_today_bg_alpha), 255)
        colorPage.addFragment(todayBgColorFeature)
        colorPage.build()

        val layoutPage = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))

        // The widget turns this boolean into a week-start offset of 1 when true and 0 otherwise.
        // That offset is applied to both the header and the grid.
        val firstDayFeature = CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week),
            getString(R.string.design_monday), getString(R.string.design_sunday))
        layoutPage.addFragment(firstDayFeature)
        layoutPage.build()

        val layoutSquare = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The true argument matches the widget's isSquareShapeOr default of true. The gravity
        // chosen here falls back to top-left in the widget.
        layoutSquare.addFragment(CommSquareFeature(true))
        layoutSquare.addFragment(CommAndroidSquareGravityFeature())
        layoutSquare.addFragmentClass(CommWgtPaddingFeature::class.java)
        layoutSquare.build()

        val wgtTouchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The widget's onClick reads this command through CommLaunchFeature.getCmd and launches it
        // only when it is non-empty.
        val clickCalendarFeature = CommLaunchFeature(Objects.requireNonNull(getString(R.string.design_click_calendar_action)))
        wgtTouchPage.addFragment(clickCalendarFeature)
        wgtTouchPage.build()
    }
}

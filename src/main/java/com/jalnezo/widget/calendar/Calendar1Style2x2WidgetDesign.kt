/*
 * Builds the widget's settings screen as six pages: background, font, color, calendar, square and
 * touch action. Each page adds feature fragments and must call `build` after its last fragment.
 * Several constructors carry the same defaults that `Calendar1Style2x2Widget` passes when it reads
 * the setting back. These are 11, 18 and 8 for the three font sizes, 255 for the today alpha, and
 * true for the lunar switch. If a default is changed here, the matching read in the widget has to
 * change with it.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment

class Calendar1Style2x2WidgetDesign : DefaultDesignFragment() {
    public override fun onCreateFragment() {
        val bg: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        )
        bg.addFragmentClass(CommBgColorFeature::class.java)
        bg.addFragmentClass(CommBgPictureFeature::class.java)
        bg.addFragmentClass(CommBgAlphaFeature::class.java)
        bg.addFragmentClass(CommBgRadiusFeature::class.java)
        bg.build()

        val font: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        )
        font.addFragmentClass(CommFontColorFeature::class.java)
        font.addFragmentClass(CommFontAlphaFeature::class.java)
        // The 11 matches the day-number size default read in `onUpdateView`. The lunar text inside
        // each cell is drawn 5 smaller than this value.
        font.addFragment(
            CommTemplateProgress1Feature(
                false,
                Objects.requireNonNull(getString(R.string.design_font_size)),
                11,
                4,
                24
            )
        )
        // The 18 matches the default of the month-title size read in `onUpdateView`.
        font.addFragment(
            CommTemplateProgress0Feature(
                false,
                Objects.requireNonNull(getString(R.string.design_month_font_size)),
                18,
                10,
                32
            )
        )
        // This size is applied to the subtitle that shows the GanZhi year and the solar year; its
        // 8 matches the widget's default.
        font.addFragment(
            CommTemplateProgress2Feature(
                false,
                Objects.requireNonNull(getString(R.string.shengxiao_year_font_size)),
                8,
                4,
                16
            )
        )
        font.build()

        val color: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_palette, getString(
                R.string.design_color
            )
        )
        // The color and alpha chosen here become the today highlight. The 255 matches the alpha
        // default passed by `getColorWidthAlpha` in the widget.
        color.addFragment(
            CommTemplateColor1Feature(
                Objects.requireNonNull(getString(R.string.design_today_bg_color)),
                true,
                getString(
                    R.string.design_today_bg_alpha
                ),
                255
            )
        )
        color.build()

        val calendar: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_calendar,
            getString(R.string.design_calendar)
        )
        // The `true` here matches the default `readBoolean0(config, true)` in the widget, so lunar
        // labels show until switched off.
        calendar.addFragment(
            CommTemplateBoolean0Feature(
                getString(R.string.design_show_lunar),
                false, true
            )
        )
        // The widget maps this switch to a first-day value of 1 when it is true and 0 otherwise.
        // That value rotates the weekday header and orders the day grid.
        calendar.addFragment(
            CommTemplateBoolean1Feature(
                getString(R.string.design_first_day_of_the_week),
                getString(R.string.design_monday),
                getString(R.string.design_sunday)
            )
        )
        calendar.build()

        val square: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        )
        // The `false` matches the widget's `isSquareShapeOr(config, false)`, so the square frame
        // stays hidden by default.
        square.addFragment(CommSquareFeature(false))
        square.addFragment(CommAndroidSquareGravityFeature())
        square.addFragmentClass(CommWgtPaddingFeature::class.java)
        square.build()

        val touchEvent: DefaultDesignFragment.PageBuilder = addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        )
        // Stores the command that `onClick` runs for clicks on any view other than the three
        // navigation buttons.
        touchEvent.addFragment(
            CommLaunchFeature(Objects.requireNonNull(getString(R.string.design_click_calendar_action)))
        )
        touchEvent.build()
    }
}

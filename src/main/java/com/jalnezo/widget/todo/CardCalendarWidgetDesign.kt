/*
 * Builds the widget's editor as a sequence of tabbed pages: background, font, colors, calendar
 * options, shape and info. Each page is created with addPage and then filled with feature
 * fragments. Pages filled one fragment at a time through addFragment finish with build(), while
 * FeatureBinder.bindFeatures attaches a group of feature classes in one call.
 */
package com.jalnezo.widget.todo

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.todo.feature.CalendarFirstDayFeature
import com.jalnezo.widget.todo.feature.LunarFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardCalendarWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // background
        val backgroundPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        backgroundPage.addFragmentClass(CommBgColorFeature::class.java)
        backgroundPage.addFragmentClass(CommBgPictureFeature::class.java)
        FeatureBinder.bindFeatures(backgroundPage, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        // font
        val fontFragmentClass = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontFragmentClass.addFragmentClass(CommFontColorFeature::class.java)
        fontFragmentClass.addFragmentClass(CommFontAlphaFeature::class.java)
        // The default of 14 for the calendar font size matches the default that the widget passes
        // to CommTemplateProgress0Feature.getProgress. The lunar slider below likewise defaults to
        // 10, as in MyAdapter.assign.
        fontFragmentClass.addFragment(CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_calendar_font_size)), /*defaultSize*/14, 4, 30))
        fontFragmentClass.addFragment(CommTemplateProgress1Feature(false, Objects.requireNonNull(getString(R.string.design_lunar_font_size)), /*defaultSize*/10, 4, 30))
        fontFragmentClass.build()

        // 颜色
        val colorFeature = addPage(R.drawable.ic_tab_palette, R.string.design_color)
        // The today background color comes with an alpha default of 128, the same fallback that
        // assign passes to CommTemplateColor0Feature.getAlpha.
        colorFeature.addFragment(CommTemplateColor0Feature(Objects.requireNonNull<String>(getString(R.string.design_today_bg_color)), false, getString(R.string.design_today_bg_alpha), 128))
        colorFeature.build()

        val calendarFeature = addPage(R.drawable.ic_tab_calendar, R.string.design_calendar)
        FeatureBinder.bindFeatures(calendarFeature, LunarFeature::class.java, CalendarFirstDayFeature::class.java)

        // shape
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        FeatureBinder.bindFeatures(false, shapePage, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        // info
        val infoFragmentClass = addPage(R.drawable.ic_tab_info, R.string.design_info)
        // The info tab holds only a tip text taken from a string resource.
        infoFragmentClass.addFragment(CommWidgetTipFeature(getString(R.string.design_calendar_tip)))
        infoFragmentClass.build()
    }
}

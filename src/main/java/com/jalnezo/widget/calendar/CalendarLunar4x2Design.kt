/*
 * Builds the settings screen for a 4x2 lunar calendar design in four tabbed pages: background,
 * fonts, calendar options and tap action, each one finished with build(). Compared with the 2x2
 * design it adds two font-size sliders and two calendar options, and it has no font-alpha or
 * square-shape page.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class CalendarLunar4x2Design : DefaultDesignFragment() {
  override fun onCreateFragment() {
    addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
      addFragmentClass(CommBgColorFeature::class.java)
      addFragmentClass(CommBgPictureFeature::class.java)
      addFragmentClass(CommBgAlphaFeature::class.java)
      addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
    }.build()

    addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
      addFragmentClass(CommFontColorFeature::class.java)
      // Unlike the 2x2 design, the accent color is added with false as its flag and without the
      // alpha label argument.
      addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color)!!, false))
      // The calendar and lunar font sizes are separate progress features (slots 0 and 1), given
      // 14, 4, 30 and 8, 4, 30 respectively.
      addFragment(CommTemplateProgress0Feature(false, getString(R.string.design_calendar_font_size)!!, 14, 4, 30))
      addFragment(CommTemplateProgress1Feature(false, getString(R.string.design_lunar_font_size)!!, 8, 4, 30))
    }.build()

    addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar)).apply {
      // Boolean slot 0 toggles lunar text, and slot 1 chooses the first day of the week between
      // the Monday and Sunday labels.
      addFragment(CommTemplateBoolean0Feature(getString(R.string.design_show_lunar), false, false))
      addFragment(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
    }.build()

    addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
      addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
    }.build()
  }
}

/*
 * Builds the settings screen for the 2x2 yi/ji widget as four tabbed pages: background, text
 * colors, square shape and tap action. Each page collects feature fragments inside apply and is
 * then finished with build(). The values that CalendarLunar2x2Widget reads back, such as radius,
 * font alpha, accent color, square visibility and launch command, come from these features.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class CalendarLunar2x2WidgetDesign : DefaultDesignFragment() {

  override fun onCreateFragment() {
    addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
      addFragmentClass(CommBgColorFeature::class.java)
      addFragmentClass(CommBgPictureFeature::class.java)
      addFragmentClass(CommBgAlphaFeature::class.java)
      // Uses the same DesignDefaults.DEFAULT_RADIUS that the widget passes as the fallback to
      // getRadius, so both start from the same corner radius.
      addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
    }.build()
    addPage(R.drawable.ic_tab_font, getString(R.string.design_color)).apply {
      addFragmentClass(CommFontColorFeature::class.java)
      addFragmentClass(CommFontAlphaFeature::class.java)
      addFragment(
          CommTemplateColor0Feature(
              getString(R.string.design_accent_color)!!,
              true,
              getString(R.string.design_accent_color_alpha)
          )
      )
    }.build()

    addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
      // The true here matches the widget's isSquareShapeOr(config, true) fallback, so the square
      // is shown by default.
      addFragment(CommSquareFeature(true))
      addFragment(CommAndroidSquareGravityFeature())
      addFragmentClass(CommWgtPaddingFeature::class.java)
    }.build()

    addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
      addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
    }.build()
  }
}

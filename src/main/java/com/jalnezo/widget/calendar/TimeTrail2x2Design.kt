/*
 * Lays out a design editor in four pages: background, font, shape and touch action. Titles go to
 * addPage as string resource ids instead of resolved strings. The background, font and touch pages
 * are filled inside apply and closed with build(). The shape page is handed straight to
 * FeatureBinder together with its two feature classes.
 */
package com.jalnezo.widget.calendar

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder

class TimeTrail2x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Font size comes in as an instance built with false and 16, while
            // CalendarStyle4WidgetDesign adds CommFontSizeFeature by class.
            addFragment(CommFontSizeFeature(false, 16))
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color)!!))
            build()
        }
        // The flag here is true where CalendarStyle4WidgetDesign passes false; addPage runs first,
        // so the page already exists when the binder receives it.
        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
            build()
        }
    }
}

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

/**
 * Design screen with four tabs, added in this order: background, font, shape and touch action.
 */
class CalendarStyle4WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Built as an instance so it can take the shared DesignDefaults.DEFAULT_RADIUS.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            // build() comes after the last add, so all four background features are on the page
            // before it is committed.
            build()
        }
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            addFragmentClass(CommFontSizeFeature::class.java)
            addFragmentClass(CommFontColorFeature::class.java)
            // The second argument here is false, while CalendarStyle5Design passes true plus an
            // alpha label.
            addFragment(
                CommTemplateColor0Feature(getString(R.string.design_accent_color)!!, false)
            )
            build()
        }
        // This shape tab uses FeatureBinder instead of apply and build. The binder gets the new
        // page, the two feature classes and false as its flag.
        FeatureBinder.bindFeatures(
            false,
            addPage(
                R.drawable.ic_tab_shape,
                R.string.design_square_title
            ),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
            build()
        }
    }
}

/*
 * Builds the designer pages for the single-countdown style 1: target date and text, top and body
 * styling, font, shape, and a tap action, added in that order. Most pages are filled with feature
 * instances or classes and finished with build(). The font size and the shape features go through
 * FeatureBinder with their page passed in.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.Style1BodyBgFeature
import com.jalnezo.widget.time.feature.Style1TopFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class Style1TimeDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).run {
            addFragment(TargetDateFeature("single"))
            // The header text defaults to the from_the_new_year string.
            addFragment(CommTextContentFeature(getString(R.string.from_the_new_year)))
            build()
        }

        addPage(R.drawable.ic_tab_style, R.string.design_style).run {
            addFragmentClass(Style1TopFeature::class.java)
            addFragmentClass(Style1BodyBgFeature::class.java)
            // Here the radius feature sits on the style page, next to the top and body background
            // features.
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            // The font size feature is added through FeatureBinder with this page passed in,
            // rather than with addFragment like the other pages.
            FeatureBinder.addFontSizeFeature(true, 62, 50, 72, this)
        }


        // This page passes true where ListTimeStyle8Design passes false for the same two shape
        // features.
        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // The launch feature is labelled with the execute_action string.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }
}

/*
 * Builds a design editor made of four pages: background, font, square shape and touch action, each
 * holding feature fragments. The background, font and touch pages are filled inside apply and
 * finished with build() after their features are added. The shape page is instead passed, with its
 * feature classes, to FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.time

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

class CardTimeStyle8WidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius feature is built with DesignDefaults.DEFAULT_RADIUS instead of being
            // registered by class, so it starts from that value.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontSizeFeature::class.java)
            addFragmentClass(CommFontColorFeature::class.java)
            // The accent color feature is built with a localized label and false. The
            // class-registered features around it take no arguments.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            build()
        }
        // This page is not filled inside apply and gets no build() call here. The page from
        // addPage, which takes a string resource id rather than a getString result, goes to
        // FeatureBinder.bindFeatures with false first and the gravity and padding feature classes
        // after it.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        // The touch page holds only one feature, a launch feature labelled with the execute_action
        // string.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }

}

/*
 * Builds three settings pages: style, square shape, and tap action. Unlike the clock designs
 * above, it has no background color, picture or alpha entries, and the radius sits on the style
 * page. Every page is filled with addFragmentClass or addFragment and ends with build().
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.BatmanClockStyleFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class BatmanClockDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 第一页
        addPage(R.drawable.ic_tab_style, R.string.design_style).apply {
            addFragmentClass(BatmanClockStyleFeature::class.java)
            addFragmentClass(CommFontColorFeature::class.java)
            // This four-argument CommFontSizeFeature takes false first and then 16, 8 and 24,
            // whereas the clock designs pass three numbers.
            addFragment(CommFontSizeFeature(false, 16, 8, 24))
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        // 第二页
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // The gravity and padding features are added directly here, not through
            // FeatureBinder.bindFeatures, so this tab is built by hand.
            addFragment(CommAndroidSquareGravityFeature(true))
            // Padding is added by class after the gravity instance, which keeps the
            // gravity-then-padding order used by the bindFeatures calls elsewhere.
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

        // 第三页
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The launch feature is registered by class here, while the clock designs pass a new
            // CommLaunchFeature instance.
            addFragmentClass(CommLaunchFeature::class.java)
            build()
        }
    }
}

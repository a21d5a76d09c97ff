/*
 * Builds the four settings pages for Android12Clock2Widget: background, clock style and padding,
 * square shape, and tap action. The clock page holds AnalogClock2StyleFeature next to the padding
 * slider whose value the widget reads in onUpdateView. Pages filled with addFragment end with
 * build().
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.getResString
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.AnalogClock2StyleFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class Android12Clock2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 第一页
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        // 第二页
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // The style entry is added by class, unlike the padding entry below, which is built
            // with its label and numbers.
            addFragmentClass(AnalogClock2StyleFeature::class.java)
            // The label comes from getResString where the other designs call getString, and the 8
            // matches the widget's padding fallback.
            addFragment(CommTemplateProgress0Feature(true, getResString(R.string.design_clock_padding), 8, 0, 32))
            build()
        }

        // 第三页
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).let {
            // The false first argument selects the same bindFeatures overload used on the shape
            // pages of the other clock designs.
            FeatureBinder.bindFeatures(false, it, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        }

        // 第四页
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // This page edits the command that onClick reads through CommLaunchFeature.getCmd.
            addFragment(CommLaunchFeature())
            build()
        }
    }
}

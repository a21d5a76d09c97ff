/*
 * Builds the four settings pages for widget 73: background, font and padding, square shape, and
 * tap action. Each page is filled by addFragment, addFragmentClass or FeatureBinder.bindFeatures.
 * The pages filled with addFragment end with build(), and the font page carries the values
 * AnalogClock73Widget reads back in onUpdateView.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class AnalogClock73WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 第一页
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are bound as a pair through FeatureBinder.bindFeatures, after the
            // color and picture features have been added by class.
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        // 第二页
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {

            // The first number, 0, equals the fallback the widget passes to getProgress, so a
            // fresh widget and this slider start from the same padding.
            addFragment(CommTemplateProgress0Feature(true, getString(R.string.design_clock_padding), 0, 0, 32))
            addFragment(CommTemplateColor0Feature(getString(R.string.design_font_color), true, getString(R.string.design_alpha), 255))
            // 46 equals the fallback the widget passes to getFontSize.
            addFragment(CommFontSizeFeature(46, 0, 80))
            build()
        }

        // 第三页
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).let {
            // This overload takes false as its first argument, unlike the two-argument
            // bindFeatures call on the background page.
            FeatureBinder.bindFeatures(false, it, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        }

        // 第四页
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature())
            build()
        }
    }
}

/*
 * Builds the design editor bound to CountDown6Widget, with five pages: timer, background, font,
 * shape and touch action. The timer, font and touch pages are filled inside apply and finished
 * with build(). The background page goes to DialogActionHandler.registerTypes with four feature
 * classes. The shape page goes to FeatureBinder.bindFeatures with false and two feature classes.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import unnamed.FeatureBinder

/**
 * 倒计时#6 = 桌面小组件 - 倒计时#6
 */
class CountDown6Design: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            // "single" is the same string CountDown6Widget passes to CountdownCalc.calcStyle, so
            // the editor and the renderer agree.
            addFragment(TargetDateFeature("single"))
            // The same localized string is CountDown6Widget's default for the text_content value.
            addFragment(CommTextContentFeature(getString(R.string.there_is_still_this_year_left)))
            build()
        }
        // Background features are registered through DialogActionHandler.registerTypes here, not
        // through FeatureBinder as in the other designs.
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Font size is built with 30, 24, 45. CountDown6Widget passes 30 to getFontSize and
            // draws three of its labels 14 smaller than the value read.
            addFragment(CommFontSizeFeature(30, 24, 45))
            addFragmentClass(CommFontAlphaFeature::class.java)
            build()
        }
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }
}

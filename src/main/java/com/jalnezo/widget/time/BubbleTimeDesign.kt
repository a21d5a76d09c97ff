/*
 * Defines the six design pages bound to BubbleTimeWidget: timer (target date and day-count
 * format), background, font, head picture, alignment and click action. Most pages are created with
 * addPage, filled in an apply block and finished with build. The font page is instead passed to
 * DialogActionHandler.registerTypes together with its feature classes.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import com.jalnezo.widget.time.feature.TimeFormatFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder
import unnamed.DialogActionHandler

class BubbleTimeDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragment(TargetDateFeature())
            // The default is a string resource. BubbleTimeWidget runs the saved text_format
            // through String.format with one day count and shows a fixed message if that throws.
            addFragment(
                TimeFormatFeature(
                    getString(R.string.have_been_together_format)
                )
            )
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            DesignDefaults.TAG
            // Radius is added as a constructed instance so it can take arguments, while background
            // color and alpha are added by class.
            addFragment(CommBgRadiusFeature(false, 4))
        }.build()

        // The font page is filled through DialogActionHandler from a class list instead of an apply
        // block.
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_font, R.string.design_font_title),
            CommFontColorFeature::class.java,
            CommFontBoldFeature::class.java,
            CommFontAlphaFeature::class.java,
            CommFontSizeFeature::class.java,
        )

        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 50, 50))
        }.build()

        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Uses the head-click label; BubbleTimeWidget runs the launch command only for taps on
            // chat_img.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)))
        }.build()

    }
}

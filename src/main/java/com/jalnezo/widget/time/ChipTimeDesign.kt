/*
 * Builds the design editor bound to ChipTimeWidget, with six pages: timer, background, font, head
 * picture, alignment and touch action. Five of the pages are filled inside apply and closed with
 * build(). The background page is handed, with its color and alpha feature classes, to
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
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
import unnamed.FeatureBinder

class ChipTimeDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragment(TargetDateFeature())
            // ChipTimeWidget formats its text_format config value with String.format and the day
            // count. If that throws, it falls back to a fixed localized string.
            addFragment(TimeFormatFeature(getString(R.string.have_been_together_format)))
            build()
        }
        // This bindFeatures call has no leading boolean, unlike the calls in the card and
        // countdown designs.
        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgAlphaFeature::class.java
        )
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Among the font and head features, bold (with 0) and head size (with 20, 48, 40) are
            // the only ones built with constructor arguments.
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 48, 40))
            build()
        }
        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The touch label names the head, which matches ChipTimeWidget.onClick: it launches
            // only for R.id.head_img.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)))
            build()
        }
    }
}

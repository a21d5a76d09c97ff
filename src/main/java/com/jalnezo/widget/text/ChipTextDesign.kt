/*
 * Defines the design editor bound to ChipTextWidget as five tabbed pages: background, font, head
 * image, alignment and touch actions. Each addPage is filled inside apply and then closed with
 * build(), and the tabs appear in call order. Features added by class use their defaults, while
 * those added as instances take constructor arguments such as a default text or labels.
 */
package com.jalnezo.widget.text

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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment

class ChipTextDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Same literal as ChipTextWidget.DEF_CONTENT_TEXT; changing one without the other
            // makes the editor and the widget show different default texts.
            addFragment(CommTextContentFeature("拼搏奋斗，励志笃行。"))
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 48, 40))
        }.build()
        addPage(R.drawable.ic_tab_align, R.string.design_align).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The head image is paired with CommLaunchFeature and the text with
            // CommLaunchFeature0. ChipTextWidget.onClick reads them in the same pairing for
            // head_img and content_tv, so swapping them here would swap the tap actions.
            addFragment(CommLaunchFeature(this@ChipTextDesign.getString(R.string.design_click_head_action)))
            addFragment(CommLaunchFeature0(this@ChipTextDesign.getString(R.string.design_click_text_action)))
        }.build()
    }
}

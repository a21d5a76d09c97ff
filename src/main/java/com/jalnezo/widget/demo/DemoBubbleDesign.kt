/*
 * Builds a five-page design screen: background, font, head picture, alignment and tap action. Each
 * page is opened by addPage with a tab icon and a localized title, filled with features inside
 * apply, and closed with build before the next page starts. Features passed as classes are added
 * by type. Features built as instances carry constructor arguments such as sample text or sizes.
 */
package com.jalnezo.widget.demo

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
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.DefaultDesignFragment

/**
 * 文件: DemoBubbleDesign
 */
class DemoBubbleDesign: DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius feature is added through append rather than addFragment and is built with
            // the argument 4, while the other two background features are added by class.
            append(CommBgRadiusFeature(4))
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // These font features come as instances with preset values: the sample text "hello
            // world" and a bold feature built with 0.
            addFragment(CommTextContentFeature("hello world"))
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 50, 50))
        }.build()
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The launch feature on the tap-action page is given the design_click_action string.
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}

/*
 * Builds ChipExpressWidget's design screen as five pages. Each page is created by addPage with an
 * icon and a title, filled with feature editors inside apply, and finished with build(). Several
 * of these features are the ones ChipExpressWidget reads back when it renders: background color
 * and alpha, font size, the bold flag, both gravities, and the tracking number.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.tool.feature.ExpressNumFeature
import unnamed.DefaultDesignFragment

/**
 * 小组件面板
 *
 */
class ChipExpressWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The design_express string passed here is also the text ChipExpressWidget shows when
            // the style has no text_content.
            addFragment(CommTextContentFeature(getString(R.string.design_express)))
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
        }.build()

        // This page holds the tracking-number editor. While it is left empty, the widget shows its
        // hint text, and a tap sends the user back to this screen.
        addPage(R.drawable.ic_tab_gift_box, getString(R.string.design_express)).apply {
            addFragmentClass(ExpressNumFeature::class.java)
        }.build()
    }
}

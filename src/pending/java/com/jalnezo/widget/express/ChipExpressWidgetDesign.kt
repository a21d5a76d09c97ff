/*
 * Sets up the chip widget's design screen as five tabbed pages: background, font, head picture,
 * alignment and parcel number. Each page is created by addPage with an icon and a title, filled
 * with features inside apply, then closed with Ͳ().
 */
package com.jalnezo.widget.express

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
import com.jalnezo.widget.express.feature.ExpressNumFeature

import unnamed.DefaultDesignFragment

/**
 * #widget_configure
 */
class ChipExpressWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            ͱ(CommBgColorFeature::class.java)
            ͱ(CommBgAlphaFeature::class.java)
        }.Ͳ()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            ͱ(CommFontColorFeature::class.java)
            // The default text is design_express, the same string ChipExpressWidget.onUpdateView
            // falls back to for the chip text.
            Ͱ(CommTextContentFeature(getString(R.string.design_express)))
            Ͱ(CommFontBoldFeature(0))
            ͱ(CommFontAlphaFeature::class.java)
            ͱ(CommFontSizeFeature::class.java)
        }.Ͳ()
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            ͱ(CommHeadPictureFeature::class.java)
        }.Ͳ()
        // Both gravity features are needed: the widget uses the horizontal one to choose a layout
        // and combines both to set the inner gravity.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            ͱ(CommLayoutGravityFeature::class.java)
            ͱ(CommLayoutGravityVerFeature::class.java)
        }.Ͳ()
        // Until a number is entered on this page, the chip shows a tip instead of its text, and a
        // tap reopens the design screen.
        addPage(R.drawable.ic_tab_gift_box, getString(R.string.design_express)).apply {
            ͱ(ExpressNumFeature::class.java)
        }.Ͳ()
    }

}

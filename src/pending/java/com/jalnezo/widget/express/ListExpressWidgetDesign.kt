/*
 * Sets up the list widget's design screen as five pages: background, font, title text with sort
 * order, square shape, and an info tip. Most pages are created by addPage, filled inside apply and
 * closed with Ͳ(). The square page instead passes the new page and two feature classes to
 * FeatureBinder.bindFeatures. The features here write the values that ListExpressWidget reads when
 * it renders its frame and rows.
 */
package com.jalnezo.widget.express

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.express.feature.ExpressSortFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * #widget_configure
 */
class ListExpressWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            ͱ(CommBgColorFeature::class.java)
            ͱ(CommBgPictureFeature::class.java)
            ͱ(CommBgAlphaFeature::class.java)
            ͱ(CommBgRadiusFeature::class.java)
        }.Ͳ()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            ͱ(CommFontColorFeature::class.java)
            ͱ(CommFontAlphaFeature::class.java)
            ͱ(CommFontSizeFeature::class.java)
        }.Ͳ()
        addPage(R.drawable.ic_tab_gift_box, getString(R.string.design_express)).apply {
            // The default text is design_express, the same string ListExpressWidget.onUpdateView
            // falls back to for the list title.
            Ͱ(CommTextContentFeature(getString(R.string.design_express)))
            ͱ(ExpressSortFeature::class.java)
        }.Ͳ()
        // This page is built differently from the others: bindFeatures receives the page straight
        // from addPage, with the features given as classes rather than added inside apply and
        // closed with Ͳ().
        FeatureBinder.bindFeatures(false, addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java)
        addPage(R.drawable.ic_tab_info, getString(R.string.design_info)).apply {
            // The tip feature is built with the design_express_tip string as its text.
            Ͱ(CommWidgetTipFeature(getString(R.string.design_express_tip)))
        }.Ͳ()
    }

}

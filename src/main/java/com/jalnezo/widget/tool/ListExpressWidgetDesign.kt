/*
 * Builds the design screen for ListExpressWidget as a series of tabbed pages, each added with an
 * icon and a title and then filled with feature fragments. The pages hold the background settings,
 * the font settings, the express title and sort settings, the shape settings and an info tip, in
 * that order. Values chosen here reach the widget through its config: the font size is read in
 * MyAdapter.assign and the title text in onUpdateView.
 */
package com.jalnezo.widget.tool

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
import com.jalnezo.widget.tool.feature.ExpressSortFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

public class ListExpressWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val fBgTab = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        fBgTab.addFragmentClass(CommBgColorFeature::class.java)
        fBgTab.addFragmentClass(CommBgPictureFeature::class.java)
        fBgTab.addFragmentClass(CommBgAlphaFeature::class.java)
        fBgTab.addFragmentClass(CommBgRadiusFeature::class.java)
        fBgTab.build()

        val fFontTab = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fFontTab.addFragmentClass(CommFontColorFeature::class.java)
        fFontTab.addFragmentClass(CommFontAlphaFeature::class.java)
        fFontTab.addFragmentClass(CommFontSizeFeature::class.java)
        fFontTab.build()

        val fItemTab = addPage(R.drawable.ic_tab_gift_box, getString(R.string.design_express))
        // The string passed here is the same one onUpdateView uses as the config key for the list
        // title, so changing one without the other breaks the lookup.
        fItemTab.addFragment(CommTextContentFeature(getString(R.string.design_express)))
        fItemTab.addFragmentClass(ExpressSortFeature::class.java)
        fItemTab.build()

        val fSquareTab = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The shape page is filled through FeatureBinder rather than addFragmentClass, and build()
        // is not called on it here.
        FeatureBinder.bindFeatures(false, fSquareTab, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        val fTipTab = addPage(R.drawable.ic_tab_info, getString(R.string.design_info))
        fTipTab.addFragment(CommWidgetTipFeature(getString(R.string.design_express_tip)))
        fTipTab.build()
    }
}

/*
 * Sets up the design screen for the World Cup card with two tabbed pages. The background page
 * takes colour and picture fragments, and the font page takes colour and alpha fragments. Unlike
 * the Weibo card, it has no font-size, list-spacing or square-shape page, and it does not override
 * the login hint.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardWorldCupDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        FeatureBinder.bindFeatures(bgPage, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java);
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        // Only the font page is built here. The background page gets alpha and radius through
        // FeatureBinder.bindFeatures.
        fontPage.build()
    }

}

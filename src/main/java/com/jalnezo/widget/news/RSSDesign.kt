/*
 * Sets up the design screen for the RSS widget across five pages: background, font, subscription,
 * shape and info. The font, subscription and info pages add their features and call build()
 * directly. The background and shape pages are handed to FeatureBinder.bindFeatures together with
 * feature classes instead.
 */
package com.jalnezo.widget.news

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
import com.jalnezo.widget.news.feature.RssActionBarFeature
import com.jalnezo.widget.news.feature.RssLoadImgFeature
import com.jalnezo.widget.news.feature.RssPreviewFeature
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

//规则配置
class RSSDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).also {
            it.addFragmentClass(CommBgColorFeature::class.java)
            it.addFragmentClass(CommBgPictureFeature::class.java)
            // Colour and picture are added directly; alpha and radius go through FeatureBinder
            // together with the page.
            FeatureBinder.bindFeatures(it, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_favorite, R.string.design_sub).apply {
            addFragmentClass(RssSubFeature::class.java)
            // The text feature is given the custom-title label and the RSS widget type name as its
            // two strings.
            addFragment(
                CommTextContentFeature(
                    getString(R.string.custom_widget_title),
                    getString(R.string.widget_type_rsswidget)
                )
            )
            addFragmentClass(RssUpdateRateFeature::class.java)
            addFragmentClass(RssLoadImgFeature::class.java)
            addFragmentClass(RssActionBarFeature::class.java)
            addFragmentClass(RssPreviewFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).also {
            // This call passes false ahead of the page, unlike the call on the background page;
            // gravity and padding are bound this way.
            FeatureBinder.bindFeatures(
                false, it, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
            )
        }

        addPage(R.drawable.ic_tab_info, R.string.design_info).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.design_rss_tip)))
        }.build()
    }

}

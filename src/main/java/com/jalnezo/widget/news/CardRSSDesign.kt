/*
 * Builds the design editor for an RSS card as five tabs, in order: background, font, subscription,
 * square shape and info. Each tab comes from addPage and is filled with feature fragments, either
 * added one by one or handed to FeatureBinder.bindFeatures together with the page.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.news.feature.RssLoadImgFeature
import com.jalnezo.widget.news.feature.RssPreviewFeature
import com.jalnezo.widget.news.feature.RssSubFeature
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardRSSDesign: DefaultDesignFragment(){
    override fun onCreateFragment() {
        // The background tab adds its color, alpha and radius fragments directly and then calls
        // build() itself.
        val cPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        cPage.addFragmentClass(CommBgColorFeature::class.java)
        cPage.addFragmentClass(CommBgAlphaFeature::class.java)
        cPage.addFragmentClass(CommBgRadiusFeature::class.java)
        cPage.build()

        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_font, R.string.design_font_title),
            CommFontColorFeature::class.java,
            CommFontAlphaFeature::class.java,
        )
        // The subscription tab gets two fragments through addFragmentClass, and the same page
        // object is then passed to bindFeatures with two more.
        val subscriptionTab = addPage(R.drawable.ic_tab_favorite, R.string.design_sub)
        subscriptionTab.addFragmentClass(RssSubFeature::class.java)
        subscriptionTab.addFragmentClass(RssUpdateRateFeature::class.java)
        FeatureBinder.bindFeatures(
            subscriptionTab,
            RssLoadImgFeature::class.java,
            RssPreviewFeature::class.java
        )
        // This call uses the bindFeatures overload that takes a leading false before the page.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        val infoTab = addPage(R.drawable.ic_tab_info, R.string.design_info)
        // The info tab holds a single tip fragment made from the RSS tip string.
        infoTab.addFragment(CommWidgetTipFeature(getString(R.string.design_rss_tip)))
        infoTab.build()
    }
}

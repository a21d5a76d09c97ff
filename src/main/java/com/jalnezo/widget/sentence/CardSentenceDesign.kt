/*
 * Builds the settings screen for the card-style sentence widget as six pages: background, font,
 * text type, alignment, a square-layout page and an info page. Pages are filled either by adding
 * feature editors one at a time and calling build(), or by handing the page and the editor classes
 * to FeatureBinder.bindFeatures. Unlike the block and bubble designs, this one offers a background
 * picture, controls for the author's alignment and visibility, and a tip page. It has no head
 * image or touch event page.
 */
package com.jalnezo.widget.sentence

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.sentence.feature.AuthorGravityFeature
import com.jalnezo.widget.sentence.feature.AuthorShowFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardSentenceDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        //背景
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pageBg.addFragmentClass(CommBgColorFeature::class.java)
        pageBg.addFragmentClass(CommBgPictureFeature::class.java)
        // On this page, colour and picture are added by class first, and then alpha and radius are
        // handed to bindFeatures together with the same page.
        FeatureBinder.bindFeatures(
            pageBg,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        //字体
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addFragmentClass(CommFontColorFeature::class.java)
        // The bold editor is given the argument 0, the same as in BlockSentenceDesign.
        pageFont.addFragment(CommFontBoldFeature(0))
        pageFont.addFragmentClass(CommFontAlphaFeature::class.java)
        pageFont.addFragmentClass(CommFontSizeFeature::class.java)
        pageFont.build()

        //文本类型
        val pageType = addPage(R.drawable.ic_tab_type, R.string.design_type)
        pageType.addFragmentClass(HitokotoTypeFeature::class.java)
        pageType.addFragmentClass(OneAutoUpdateFeature::class.java)
        pageType.build()

        //对齐方式
        val pageGravity = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // The sentence's text-gravity editor is labelled with a string resource and given 0. The
        // author gravity and author visibility editors follow on the same page.
        pageGravity.addFragment(CommTextGravityFeature(getString(R.string.design_sentence_gravity), 0))
        pageGravity.addFragmentClass(AuthorGravityFeature::class.java)
        pageGravity.addFragmentClass(AuthorShowFeature::class.java)
        pageGravity.build()

        //适配安卓方形样式
        val pageAndroidSquare = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        // This call uses the bindFeatures overload that takes a leading boolean, here false,
        // unlike the two-argument form used on the background page.
        FeatureBinder.bindFeatures(
            false,
            pageAndroidSquare,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // The info page holds a single tip editor that shows the sentence tip string.
        val pageInfo = addPage(R.drawable.ic_tab_info, R.string.design_info)
        pageInfo.addFragment(CommWidgetTipFeature(getString(R.string.design_sentence_tip)))
        pageInfo.build()
    }
}

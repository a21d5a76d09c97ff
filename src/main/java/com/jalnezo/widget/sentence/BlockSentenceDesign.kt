/*
 * Builds the settings screen for the block-style sentence widget as five pages: background, font,
 * head image, text type and touch event. Each page comes from addPage with an icon and a title,
 * gets its feature editors in the order shown, and is then finished. The type page is set up
 * through FeatureBinder instead. BlockSentenceWidget names this class in its DesignBinding
 * annotation and reads style values such as the font size, the bold flag, the head size and the
 * launch command while it draws and handles clicks.
 */
package com.jalnezo.widget.sentence

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.DefaultDesignFragment
import unnamed.DefaultDesignFragment.PageBuilder
import unnamed.DesignDefaults
import unnamed.FeatureBinder
import java.util.Objects

class BlockSentenceDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        //背景
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        // Colour and alpha are registered by class, so each editor is built with its own defaults,
        // while the radius editor below is handed a ready instance.
        pageBg.addFragmentClass(CommBgColorFeature::class.java)
        pageBg.addFragmentClass(CommBgAlphaFeature::class.java)
        // The radius default is the same DesignDefaults.DEFAULT_RADIUS constant that
        // BlockSentenceWidget passes to setColorBackground. Changing one without the other makes
        // the editor's starting value differ from what is drawn.
        pageBg.append(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        pageBg.build()
        //字体
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addFragmentClass(CommFontColorFeature::class.java)
        // The bold editor is created with the argument 0 rather than registered by class. The
        // widget later reads the result through CommFontBoldFeature.isBold.
        pageFont.addFragment(CommFontBoldFeature(0))
        pageFont.addFragmentClass(CommFontAlphaFeature::class.java)
        pageFont.addFragmentClass(CommFontSizeFeature::class.java)
        pageFont.build()
        //头像
        val pageHead: PageBuilder = addPage(R.drawable.ic_tab_head, R.string.design_head)
        pageHead.addFragmentClass(CommHeadPictureFeature::class.java)
        // BlockSentenceWidget reads the head size with a fallback of 48 and centres the image in a
        // 48dp box. Any size above 48 therefore produces negative padding there.
        pageHead.addFragment(
            CommHeadSizeFeature(
                20,
                48,
                48
            )
        )
        pageHead.addFragmentClass(CommHeadShowFeature::class.java)
        pageHead.build()
        //文本类型
        val pageType = addPage(R.drawable.ic_tab_type, R.string.design_type)
        // The type page is built through FeatureBinder.bindFeatures, not addFragmentClass plus build() as
        // on the other pages.
        FeatureBinder.bindFeatures(
            pageType,
            HitokotoTypeFeature::class.java,
            OneAutoUpdateFeature::class.java
        )
        // 触摸事件
        val pageTouch = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // requireNonNull throws if getString returns null. The string only labels the action; the
        // command it stores is what the widget's head_img click reads through
        // CommLaunchFeature.getCmd.
        pageTouch.addFragment(
            CommLaunchFeature(Objects.requireNonNull(getString(R.string.design_click_head_action)))
        )
        pageTouch.build()
    }
}

/*
 * Builds the settings screen for the bubble-style sentence widget as six pages: background, font,
 * head image, text type, alignment and touch event. Most pages add their feature editors one by
 * one and then call build(). The font page instead registers its four editors in one
 * DialogActionHandler.registerTypes call. BubbleSentenceWidget is bound to this class through its
 * DesignBinding annotation.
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
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.DialogActionHandler
import java.util.Objects

class BubbleSentenceDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        //背景
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        pageBg.addFragmentClass(CommBgColorFeature::class.java)
        pageBg.addFragmentClass(CommBgAlphaFeature::class.java)
        val defaultText = DesignDefaults.TAG
        // The radius editor gets a fixed default of 4, not the DesignDefaults constant the block
        // design uses.
        pageBg.append(CommBgRadiusFeature(4))
        pageBg.build()
        //字体
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // The font features are registered together through DialogActionHandler.registerTypes,
        // unlike the page-by-page adds used elsewhere.
        DialogActionHandler.registerTypes(
            pageFont,
            CommFontColorFeature::class.java,
            CommFontAlphaFeature::class.java,
            CommFontSizeFeature::class.java,
            CommFontBoldFeature::class.java
        )
        //头像
        val pageHead = addPage(R.drawable.ic_tab_head, R.string.design_head)
        pageHead.addFragmentClass(CommHeadPictureFeature::class.java)
        // The head page has a picture and size editor but no show/hide editor.
        // BubbleSentenceWidget always sets the head image, whatever the style says.
        pageHead.addFragment(
            CommHeadSizeFeature(
                20,
                50,
                50
            )
        )
        pageHead.build()
        //文本类型
        val pageType = addPage(R.drawable.ic_tab_type, R.string.design_type)
        // The same two type editors as the card design, registered by class and in the same order.
        pageType.addFragmentClass(HitokotoTypeFeature::class.java)
        pageType.addFragmentClass(OneAutoUpdateFeature::class.java)
        pageType.build()
        //对齐方式
        val pageGravity = addPage(R.drawable.ic_tab_align, R.string.design_align)
        // Horizontal gravity, vertical gravity and padding are grouped on one alignment page. The
        // block design has no such page.
        pageGravity.addFragmentClass(CommLayoutGravityFeature::class.java)
        pageGravity.addFragmentClass(CommLayoutGravityVerFeature::class.java)
        pageGravity.addFragmentClass(CommWgtPaddingFeature::class.java)
        pageGravity.build()
        // 触摸事件
        val pageTouch = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // requireNonNull throws if getString returns null. The command stored here is what the
        // widget's chat_img tap reads through CommLaunchFeature.getCmd.
        pageTouch.addFragment(
            CommLaunchFeature(
                Objects.requireNonNull(
                    getString(R.string.design_click_head_action)
                )
            )
        )
        pageTouch.build()
    }
}

/*
 * Builds the design editor for BubbleTextWidget as five pages: background, font, head, alignment
 * with padding, and touch events. Each page is opened with addPage, filled with feature classes or
 * configured instances inside apply, and closed with build. Compared with BlockTextDesign, it has
 * no head-visibility toggle, seeds a different head size, and adds a page of horizontal and
 * vertical gravity plus padding.
 */
package com.jalnezo.widget.text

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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class BubbleTextDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 背景
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)      // 背景颜色
            addFragmentClass(CommBgAlphaFeature::class.java)      // 背景颜色透明度
            val defaultText = DesignDefaults.TAG
            // The radius defaults to a fixed 4, unlike BlockTextDesign, which seeds it from
            // DesignDefaults.DEFAULT_RADIUS.
            append(CommBgRadiusFeature(4))         // 背景半径
        }.build()

        // 字体
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // This default matches the fallback BubbleTextWidget passes to resolveText and sends
            // to the quick-edit dialog.
            addFragment(CommTextContentFeature(BubbleTextWidget.DEF_CONTENT_TEXT))   // 编辑内容
            addFragment(CommFontBoldFeature(0))                    // 字体加粗
            addFragmentClass(CommFontAlphaFeature::class.java)  // 字体透明度
            addFragmentClass(CommFontSizeFeature::class.java)            // 字体大小
        }.build()

        // 头像
        addPage(
            R.drawable.ic_tab_head,
            R.string.design_head
        ).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)  // 头像
            // These values differ from the 20, 48, 48 that BlockTextDesign gives the same feature.
            addFragment(CommHeadSizeFeature(20, 50, 50))       // 头像尺寸
        }.build()

        // 对齐与边距
        addPage(
            R.drawable.ic_tab_align,
            R.string.design_align
        ).apply {
            // Horizontal and vertical gravity are separate features, and they are followed by the
            // widget padding feature.
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)    // 边距
        }.build()

        // 触摸事件
        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // BubbleTextWidget.onClick reads this command through CommLaunchFeature.getCmd when
            // chat_img is tapped.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)!!))    // 头像 点击事件
            // This is read through CommLaunchFeature0.readLaunchStyle when chat_content is tapped.
            // An empty command opens the quick-edit dialog instead.
            addFragment(CommLaunchFeature0(getString(R.string.design_click_text_action)))     // 文字 点击事件
        }.build()

    }

}

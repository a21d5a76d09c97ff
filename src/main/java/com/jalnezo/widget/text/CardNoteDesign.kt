/*
 * Builds a four-page design editor for a note card. The background page adds color, picture, alpha
 * and radius. The font page adds a title string, the body text, color, bold and size. The
 * alignment page holds only text gravity, and the last page pairs a click action with the widget
 * padding. Each page is opened with addPage, filled inside apply, and finished with build.
 */
package com.jalnezo.widget.text

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment

class CardNoteDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        // 背景
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)      // 背景颜色
            addFragmentClass(CommBgPictureFeature::class.java)      // 背景图片
            addFragmentClass(CommBgAlphaFeature::class.java) // 背景颜色透明度
            // Radius is added by class, so no default radius is passed here. BlockTextDesign and
            // BubbleTextDesign seed an instance instead.
            addFragmentClass(CommBgRadiusFeature::class.java) // 背景半径
        }.build()

        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragment(
                CommTemplateString0Feature(
                    "标题",
                    "座右铭",
                    null
                )
            )
            // Unlike the one-argument form used in the Block and Bubble designs, this passes "文本"
            // before the default content string.
            addFragment(
                CommTextContentFeature(
                    "文本",
                    "心即理、事上练、致良知"
                )
            )
            addFragmentClass(CommFontColorFeature::class.java)
            addFragment(CommFontBoldFeature(0))                    // 字体加粗
            addFragmentClass(CommFontSizeFeature::class.java)     // 字体大小
        }.build()

        // 对齐与边距
        addPage(
            R.drawable.ic_tab_align,
            R.string.design_align
        ).apply {
            // This page carries only text gravity, with no layout gravity features as in
            // BubbleTextDesign.
            addFragment(
                CommTextGravityFeature(
                    getString(R.string.design_text_gravity),
                    0
                )
            ) // 文字对齐方向
        }.build()

        // 编辑
        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)!!))    // 编辑 点击事件
            // Here the padding feature sits on the touch-event page, while BubbleTextDesign places
            // it on its alignment page.
            addFragmentClass(CommWgtPaddingFeature::class.java)     // 小组件外边距
        }.build()


    }

}

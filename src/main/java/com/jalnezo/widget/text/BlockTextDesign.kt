/*
 * Builds the design editor for BlockTextWidget as four pages: background, font, head picture and
 * touch events. Each page is opened with addPage, filled inside apply with features, and then
 * finished with build. A feature is added either as a class or as a configured instance, and only
 * instances carry defaults. Several of these defaults match values the widget falls back to when
 * rendering, so the editor and the rendered widget start out the same.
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
import com.jalnezo.comm.widget.global.feature.CommHeadShowFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class BlockTextDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        // 背景
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)      // 背景颜色
            addFragmentClass(CommBgAlphaFeature::class.java)      // 背景颜色透明度
            // Seeded with DesignDefaults.DEFAULT_RADIUS, the same default BlockTextWidget passes to
            // setColorBackground, so the editor and the rendered background start from one value.
            append(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        // 字体
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // This is the same default text that BlockTextWidget reads for "text_content" and
            // hands to the quick-edit dialog, so the editor, the rendering and the dialog share
            // one fallback.
            addFragment(CommTextContentFeature(BlockTextWidget.DEF_CONTENT_TEXT))   // 编辑内容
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
            // The widget shows the head unless the "show_head" style is false, because its
            // getTyped default is true.
            addFragmentClass(CommHeadShowFeature::class.java)     // 头像显示
            // The two 48s match the 48 default BlockTextWidget passes to getHeadSize and the 48dp
            // slot it pads the head into.
            addFragment(CommHeadSizeFeature(20, 48, 48))
        }.build()

        // 触摸事件
        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // BlockTextWidget.onClick reads this command through CommLaunchFeature.getCmd when
            // head_img is tapped.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)!!))    // 头像 点击事件
            // This command is read through CommLaunchFeature0.readLaunchStyle when title_tv is
            // tapped. If it is empty, the quick-edit dialog opens instead.
            addFragment(CommLaunchFeature0(getString(R.string.design_click_text_action)))     // 消息 点击事件
        }.build()

    }
}

/*
 * Builds the settings screen for the block counter as three pages: background, font and count.
 * Each page is created by addPage, filled with features in order and closed by done(), which comes
 * after every addFeature on that page.
 */
package com.jalnezo.widget.count.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.count.tool.feature.InitValFeature

import unnamed.DefaultDesignFragment

class BlockCountToolWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 背景
        val tabBg = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // These are the same feature classes the block widget reads back through getColor and
        // getAlpha when drawing its background.
        tabBg.addFeature(CommBgColorFeature::class.java)
        tabBg.addFeature(CommBgAlphaFeature::class.java)
        tabBg.addSeparator()
        tabBg.done()
        // 字体与大小
        val tabFont = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        tabFont.addFeature(CommFontColorFeature::class.java)
        tabFont.addFeature(CommFontAlphaFeature::class.java)
        tabFont.addFeature(CommFontSizeFeature::class.java)
        tabFont.done()
        // 计数
        val tabCount = addPage(R.drawable.ic_tab_count, getString(R.string.design_count))
        // The default title is the same design_counter string that both counter widgets pass as
        // the fallback when reading text_content.
        tabCount.addFeature(
            CommTextContentFeature(
                getString(R.string.design_count_title),
                getString(R.string.design_counter)
            )
        )
        tabCount.addFeature(InitValFeature::class.java)
        tabCount.done()
    }
}

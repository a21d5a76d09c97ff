/*
 * Sets up the design editor for the card counter widget as four pages: background, font, count,
 * then a shape page. The first three are built the same way: addPage, then addFeature calls, then
 * done(). The shape page is handed, with the square gravity and padding features, to
 * FeatureBinder.bindFeatures instead. CardCountToolWidget reads these settings from its style,
 * such as the font size with a default of 14.
 */
package com.jalnezo.widget.count.tool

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
import com.jalnezo.widget.count.tool.feature.InitValFeature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment

/**
 * Beyond the block design's features, this adds a background picture, a corner radius and a shape
 * page.
 */
class CardCountToolWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 背景
        val tabBg = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The colour set here reaches onItemPreviewView through res.config. onUpdateView paints
        // the card fill with fixed literals instead.
        tabBg.addFeature(CommBgColorFeature::class.java)
        tabBg.addFeature(CommBgPictureFeature::class.java)
        tabBg.addFeature(CommBgAlphaFeature::class.java)
        // onItemPreviewView applies this radius to the style through
        // CommBgRadiusFeature.applyRadius.
        tabBg.addFeature(CommBgRadiusFeature::class.java)
        tabBg.done()
        // 字体与大小
        val tabFont = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        tabFont.addFeature(CommFontColorFeature::class.java)
        tabFont.addFeature(CommFontAlphaFeature::class.java)
        tabFont.addFeature(CommFontSizeFeature::class.java)
        tabFont.done()
        // 计数
        val tabCount = addPage(R.drawable.ic_tab_count, getString(R.string.design_count))
        // The default title matches the design_counter fallback used for "text_content" in
        // onUpdateView.
        tabCount.addFeature(
            CommTextContentFeature(getString(R.string.design_count_title), getString(R.string.design_counter))
        )
        tabCount.addFeature(InitValFeature::class.java)
        // The shape page that follows is filled by FeatureBinder.bindFeatures, not by addFeature
        // calls. Its gravity setting is what onUpdateView falls back to top-left for when it is
        // unset.
        tabCount.done()
        // 组件配置
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}

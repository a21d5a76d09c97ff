/*
 * Builds ListClipboardWidget's design screen. The background page edits color, picture, alpha and
 * radius, and the font page edits color, title text and alpha. A shape page is created through
 * FeatureBinder.bindFeatures with the square gravity and widget padding features.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * 小组件面板
 *
 */
class ListClipboardWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius set here applies to the widget background; ListClipboardWidget resets it
            // to 0 when building item previews.
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The pasteboard string passed as the second argument is also the fallback title that
            // ListClipboardWidget shows when text_content is empty.
            addFragment(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.pasteboard)))
            addFragmentClass(CommFontAlphaFeature::class.java)
        }.build()

        // Unlike the other two pages, this page is not built with apply and build. The page
        // returned by addPage is handed to bindFeatures together with the two feature classes.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}

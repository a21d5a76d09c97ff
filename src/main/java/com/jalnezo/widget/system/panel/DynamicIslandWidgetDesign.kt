/*
 * Builds the settings screens for the panel widget, which is bound to it through @DesignBinding on
 * DynamicIslandWidget. onCreateFragment adds three tabbed pages, fills each with feature fragments
 * and closes each with build(). The first page holds the avatar, text, font size, emoji and panel
 * color, the second holds font color and alpha, and the third holds padding.
 */
package com.jalnezo.widget.system.panel

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature

import unnamed.DefaultDesignFragment

class DynamicIslandWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommTextContentFeature(getString(R.string.dynamicisland_hi_txt)))
            // The value 14 matches the fallback the widget passes to
            // CommFontSizeFeature.getFontSize. The widget derives other sizes from it, down to
            // FONT_SIZE − 4.
            addFragment(
                CommFontSizeFeature(
                    14, 6, 20,
                    title = getString(R.string.design_font_size_title)
                )
            )
            addFragmentClass(DynamicIslandEmojiFeature::class.java)
            addFragment(CommTemplateColor0Feature("面板颜色", false, "面板透明度"))
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

    }
}

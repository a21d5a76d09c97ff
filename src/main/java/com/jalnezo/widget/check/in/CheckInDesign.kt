/*
 * Builds the configuration screen for a check-in widget as four tabbed pages: check-in content,
 * background, font style and card shape. Each page is opened with addPage. It is filled with
 * feature editors either by class (addFragmentClass) or as a ready instance (addFragment), and
 * closed with build() inside its apply block.
 */
package com.jalnezo.widget.check.`in`

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.check.`in`.feature.CheckInManagerFeature
import com.jalnezo.widget.check.`in`.feature.CheckInSortFeature
import unnamed.DefaultDesignFragment

class CheckInDesign : DefaultDesignFragment() {
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        // The check-in page puts a text content editor between the item manager and the sort
        // editor. The editor is labelled with the custom title string and also receives the
        // today_check string.
        addPage(R.drawable.ic_tab_check_in, getString(R.string.design_check)).apply {
            addFragmentClass(CheckInManagerFeature::class.java)
            addFragment(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.today_check)))
            addFragmentClass(CheckInSortFeature::class.java)
            build()
        }
        // 注册背景相关 Fragment
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        // 注册文字样式相关 Fragment
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            // This font page offers colour, alpha and size; the two style designs below leave out
            // the alpha editor.
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        // 注册卡片形状相关 Fragment
        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // CommSquareFeature is created with false here, while CheckInStyle2Design passes true.
            // The gravity editor uses its no-argument constructor, not the true variant used by
            // both style designs.
            addFragment(CommSquareFeature(false))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

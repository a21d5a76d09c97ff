/*
 * Builds the configuration screen for the style-3 check-in widget. Its check-in, background and
 * font pages match CheckInStyle2Design, down to reusing the style-2 click tip string. The shape
 * page differs: it offers only the gravity editor, constructed with true, and widget padding, with
 * no CommSquareFeature. Background editors are registered through one
 * DialogActionHandler.registerTypes call, and the other three pages add editors and then call
 * build().
 */
package com.jalnezo.widget.check.`in`

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

class CheckInStyle3Design : DefaultDesignFragment() {
    /**
     * Turns on the base fragment's login tips, as the other check-in designs do.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_check_in, getString(R.string.design_check)).apply {
            addFragmentClass(CheckInPickFeature::class.java)
            // The accent colour editor is built with the same arguments as in CheckInStyle2Design.
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color)!!, false))
            addFragment(
                CommWidgetTipFeature(
                    getString(R.string.tips),
                    getString(R.string.check_in_style_2_click_tips)
                )
            )
            build()
        }
        // 注册背景相关 Fragment
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            DialogActionHandler.registerTypes(this,
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        // 注册文字样式相关 Fragment
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            // The font page offers colour and size only, without the alpha editor that
            // CheckInDesign adds.
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        // 注册卡片形状相关 Fragment
        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // The shape page starts directly with the gravity editor; no square-shape editor is
            // registered here.
            addFragment(CommAndroidSquareGravityFeature(true))
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

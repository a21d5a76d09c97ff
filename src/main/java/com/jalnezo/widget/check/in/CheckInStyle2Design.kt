/*
 * Builds the configuration screen for the style-2 check-in widget, which is bound to
 * CheckInStyle2Widget and read back in its onUpdateView. The first page picks one check-in item
 * and an accent colour and shows a click tip. Background editors are registered in a single
 * DialogActionHandler.registerTypes call, while the font and shape pages add editors and then call
 * build(). The widget reads CheckInPickFeature for the item uid, CommTemplateColor0Feature for the
 * colour of checked days, and the font, square and gravity features.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

class CheckInStyle2Design : DefaultDesignFragment() {
    /**
     * Enables the base fragment's login tips; the bound widget likewise sends taps to
     * LoginDialogFragment when RaccoonComm.isLogin() is false.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_check_in, getString(R.string.design_check)).apply {
            addFragmentClass(CheckInPickFeature::class.java)
            // The colour chosen here tints checked days in CheckInStyle2Widget, which falls back
            // to blue_400 when it is unset.
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color)!!, false))
            // In the widget, taps on the title open CheckInDetailFragment and taps on the calendar
            // open CheckInLoadFragment.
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
            // The four background editors are handed over in one call on this page rather than
            // through one addFragmentClass each.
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
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        // 注册卡片形状相关 Fragment
        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // Both the square and gravity editors are constructed with true. When these settings
            // are unset, the widget defaults isSquare to true and gravity to LEFT|TOP.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature(true))
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

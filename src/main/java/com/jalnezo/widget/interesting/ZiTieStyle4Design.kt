/*
 * Declares the design screen for the fourth ZiTie widget as four tabbed pages (style, background,
 * frame, touch events), each filled with feature fragments and closed by build().
 * ZiTieStyle4Widget reads these settings from its style config when it renders and when it handles
 * clicks.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature
import unnamed.DefaultDesignFragment

class ZiTieStyle4Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The two colors set here become fontColor for the front glyphs and backColor for the back
        // cells in ZiTieStyle4Widget.onUpdateView. ZiTie4NumDoubleFeature supplies the pair of
        // strings that is drawn into those cells.
        addPage(R.drawable.ic_tab_style,getString(R.string.design_style)).apply {
            addFragment(CommFontColorFeature("前置文字颜色"))
            addFragment(CommTemplateColor0Feature("后置文字颜色", false))
            addFragmentClass(ZiTie4NumDoubleFeature::class.java)
        }.build()

        // 背景（底色、背景图、圆角）
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        // 外框
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        // 触摸事件
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The top action is read by onClick for one_row_layout through CommLaunchFeature.get.
            // The widget's two_row_layout handler reads its own target from the "launch_0" key.
            addFragment(CommLaunchFeature(getString(R.string.click_top_action)))
            addFragment(CommLaunchFeature0(getString(R.string.click_bottom_action)))
        }.build()
    }
}

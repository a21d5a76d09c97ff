/*
 * Defines the design editor for ZiTieStyle2Widget as four tabs: grid style and text, background,
 * position, and touch event. Each page is assembled with addPage, then its feature fragments, then
 * build(). The widget's onUpdateView and onClick read these features back from the saved config.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import java.util.Objects

import unnamed.DefaultDesignFragment

class ZiTieStyle2Design : DefaultDesignFragment() {

    /**
     * The features on the style page are the ones ZiTieStyle2Widget.onUpdateView reads back. These
     * are the grid drawable, the grid colour (template colour 0), the font colour, and the single
     * character from ZiTie1NumFeature.
     */
    override fun onCreateFragment() {
        // 格子样式
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
            .addFragment(ZiTieGridStyleFeature(false))
            .addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(getString(R.string.zitie_grid_color)), false))
            .addFragmentClass(CommFontColorFeature::class.java)
            .addFragmentClass(ZiTie1NumFeature::class.java)
            .build()

        // 背景
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .addFragmentClass(CommBgColorFeature::class.java)
            .addFragment(CommBgPictureFeature(0))
            .addFragment(CommBgRadiusFeature(false))
            .build()

        // 位置
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .addFragment(CommSquareFeature(true))
            .addFragment(CommAndroidSquareGravityFeature())
            .addFragmentClass(CommWgtPaddingFeature::class.java)
            .build()

        // 事件
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFragment(CommLaunchFeature())
            .build()
    }

}

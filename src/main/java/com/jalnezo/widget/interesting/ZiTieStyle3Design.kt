/*
 * Defines the design editor for ZiTieStyle3Widget as three tabs: grid style and text, background,
 * and touch event. There is no position page, which matches the widget never reading square or
 * gravity. Grid style and the background features are added by class rather than as constructed
 * instances.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature

import java.util.Objects

import unnamed.DefaultDesignFragment

class ZiTieStyle3Design : DefaultDesignFragment() {

    /**
     * The style page holds the same feature set the widget reads: the grid drawable, the grid
     * colour, the font colour, and up to four characters from ZiTie4NumFeature.
     */
    override fun onCreateFragment() {
        // 格子样式
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
            .addFragmentClass(ZiTieGridStyleFeature::class.java)
            .addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(getString(R.string.zitie_grid_color)), false))
            .addFragmentClass(CommFontColorFeature::class.java)
            .addFragmentClass(ZiTie4NumFeature::class.java)
            .build()

        // 背景
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .addFragmentClass(CommBgColorFeature::class.java)
            .addFragmentClass(CommBgPictureFeature::class.java)
            .addFragmentClass(CommBgRadiusFeature::class.java)
            .build()

        // 事件
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .addFragment(CommLaunchFeature())
            .build()
    }

}

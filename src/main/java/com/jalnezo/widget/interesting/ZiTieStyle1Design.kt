/*
 * Defines the style editor for a ZiTie widget as four pages: style (grid style, grid color, font
 * color, ZiTie4NumFeature), background (color, picture, radius), shape (square toggle, square
 * gravity, padding), and touch actions. Each page is opened with addPage and filled with features,
 * either by class or as an instance that carries its own arguments. Each page is then closed with
 * build() inside its with block.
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
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.DefaultDesignFragment

class ZiTieStyle1Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        with(addPage(R.drawable.ic_tab_style, getString(R.string.design_style))) {
            addFragmentClass(ZiTieGridStyleFeature::class.java)
            // Template color 0 is offered here under the grid color label rather than as an accent
            // color.
            addFragment(CommTemplateColor0Feature(getString(R.string.zitie_grid_color), false))
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(ZiTie4NumFeature::class.java)
            build()
        }
        with(addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))) {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // The radius feature is added by class, with no explicit default. YangShenStyle2Design
            // passes DesignDefaults.DEFAULT_RADIUS instead.
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        with(addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))) {
            // CommSquareFeature is built with true; YangShenStyle1Widget likewise passes true as
            // its isSquareShapeOr fallback.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        with(addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))) {
            // Two launch actions are offered, labelled for a top tap and a bottom tap. The top one
            // goes through CommLaunchFeature and the bottom one through CommLaunchFeature0.
            addFragment(CommLaunchFeature(getString(R.string.click_top_action)))
            addFragment(CommLaunchFeature0(getString(R.string.click_bottom_action)))
            build()
        }
    }
}

/*
 * Defines the style editor for YangShenStyle2Widget as four pages: background (color, picture,
 * alpha, radius), font (size, color, accent color), widget padding, and the tap action. Each page
 * is opened with addPage and filled with features, either by class or as an instance that carries
 * its own arguments. Each page is then closed with build() inside its with block.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class YangShenStyle2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        with(addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))) {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            build()
        }
        with(addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))) {
            // The first argument, 14, matches the fallback size that YangShenStyle2Widget passes
            // to getFontSize. The widget applies this size only to the yi and ji texts.
            addFragment(CommFontSizeFeature(14, 8, 34))
            addFragmentClass(CommFontColorFeature::class.java)
            // The widget reads this accent color as templateColor0, using it for its badges and
            // time range texts.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            build()
        }
        with(addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))) {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        with(addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))) {
            // onClick reads the launch value chosen here through CommLaunchFeature.get when
            // parent_layout is tapped.
            addFragment(CommLaunchFeature(getString(R.string.click_top_action)))
            build()
        }
    }
}

/*
 * Builds the customization screen for the work countdown widget as four tabbed pages: settings,
 * background, font and shape. Each run block adds one page, registers its feature panels either by
 * class or as configured instances, and calls build(), so the pages appear in the order they are
 * added. The font size 14 and the square default of false match the fallbacks the widget uses when
 * reading the same config.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class WorkCountdownStyle1Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        run {
            val page: DefaultDesignFragment.PageBuilder = addPage(
                R.drawable.ic_tab_setting,
                getString(R.string.design_setting)
            )
            // The widget reads gender to pick the girl or boy picture, and it reads the working
            // hours to place the countdown.
            page.addFragmentClass(CommGenderFeature::class.java)
            page.addFragmentClass(CommChooseWorkTimeFeature::class.java)
            page.build()
        }

        run {
            // 添加一个页
            val page: DefaultDesignFragment.PageBuilder = addPage(
                R.drawable.ic_tab_background,
                getString(R.string.design_bg_title)
            )
            page.addFragmentClass(CommBgColorFeature::class.java)
            page.addFragmentClass(CommBgPictureFeature::class.java)
            page.addFragmentClass(CommBgAlphaFeature::class.java)
            // Radius is added as an instance so that it starts from DesignDefaults.DEFAULT_RADIUS.
            page.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            page.build()
        }

        run {
            // 添加一个页
            val page: DefaultDesignFragment.PageBuilder = addPage(
                R.drawable.ic_tab_font,
                getString(R.string.design_font_title)
            )
            page.addFragmentClass(CommFontColorFeature::class.java)
            // 14 matches the fallback the widget passes to CommFontSizeFeature.getFontSize.
            page.addFragment(CommFontSizeFeature(14, 8, 34))
            page.build()
        }

        run {
            // 添加一个页
            val page: DefaultDesignFragment.PageBuilder = addPage(
                R.drawable.ic_tab_shape,
                getString(R.string.design_square_title)
            )
            // false matches the widget's isSquareShapeOr fallback, so an untouched config stays
            // non-square.
            page.addFragment(CommSquareFeature(false))
            page.addFragment(CommAndroidSquareGravityFeature())
            page.addFragmentClass(CommWgtPaddingFeature::class.java)

            page.build()
        }
    }
}

/*
 * Builds the dice widget's settings screen from four tabbed pages: dice count, background (colour,
 * picture, alpha, radius), font colour, and shape (square, gravity, padding). Each run block opens
 * a page with addPage, adds feature fragments to it, and finishes it with build.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.DiceNumFeature
import unnamed.DefaultDesignFragment

class Dice2x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        run {
            val pageBean = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
            pageBean.addFragmentClass(DiceNumFeature::class.java)
            pageBean.build()
        }

        run {
            val pageBean = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            pageBean.addFragmentClass(CommBgColorFeature::class.java)
            pageBean.addFragmentClass(CommBgPictureFeature::class.java)
            pageBean.addFragmentClass(CommBgAlphaFeature::class.java)
            pageBean.addFragmentClass(CommBgRadiusFeature::class.java)
            pageBean.build()
        }

        run {
            val pageBean = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            pageBean.addFragmentClass(CommFontColorFeature::class.java)
            pageBean.build()
        }

        run {
            val pageBean = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            // The square and gravity features are added as instances, which lets CommSquareFeature
            // take its true argument. The other features are passed as classes.
            pageBean.addFragment(CommSquareFeature(true))
            pageBean.addFragment(CommAndroidSquareGravityFeature())
            pageBean.addFragmentClass(CommWgtPaddingFeature::class.java)
            pageBean.build()
        }
    }
}

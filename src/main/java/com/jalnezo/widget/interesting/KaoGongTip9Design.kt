/*
 * Builds this widget's settings screen as three tabbed pages. The first holds background options
 * (paper, colour, picture, alpha, radius), the second font colour and size, and the third the
 * widget padding.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class KaoGongTip9Design: DefaultDesignFragment() {

    override fun onCreateFragment() {
        // Each addPage returns a page, and its feature fragments are registered inside apply.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommPaperBgFeature::class.java)
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Adds the font-size control through FeatureBinder, passing false, 32, 22 and 42 and
            // this page as its target.
            FeatureBinder.addFontSizeFeature(false, 32, 22, 42, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

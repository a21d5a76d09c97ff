/*
 * Builds a two-tab design screen: an image tab with the corner radius feature, and a font tab with
 * the font colour feature plus a size feature added through FeatureBinder.addFontSizeFeature with
 * the arguments true, 16, 10 and 26.
 */
package com.jalnezo.widget.sentence

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class IcibaDailySentenceDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        (addPage(
            R.drawable.ic_tab_picture,
            R.string.design_img)).apply {
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        (addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            FeatureBinder.addFontSizeFeature(true, 16,
                10,
                26, this)
        }
    }
}

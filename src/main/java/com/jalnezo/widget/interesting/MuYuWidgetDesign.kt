/*
 * Builds the MuYu widget's settings screen as four pages added in order: the MuYu style, color and
 * size controls, then the background, font and shape pages. Each page is filled inside an apply
 * block and closed with build(), except the background page. That page is handed straight to
 * DialogActionHandler.registerTypes together with its four feature classes. Features that need
 * constructor arguments are added as instances through addFragment, and the rest are added as
 * classes through addFragmentClass.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.MuYuColorFeature
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature
import unnamed.DialogActionHandler
import unnamed.DefaultDesignFragment
import java.util.Objects

class MuYuWidgetDesign : DefaultDesignFragment() {

    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        addPage(R.drawable.vector_muyu_s, getString(R.string.design_muyu)).apply {
            addFragment(MuYuStyleFeature())
            // requireNonNull makes a missing label string fail at once with a NullPointerException
            // instead of building the feature without a label.
            addFragment(MuYuColorFeature(Objects.requireNonNull(getString(R.string.muyu_color))))
            addFragment(CommTemplateProgress0Feature(true, Objects.requireNonNull(getString(R.string.muyu_size)), 0, 0, 16))
            build()
        }
        // There is no apply block and no build() call here: the page is created inline and passed
        // to registerTypes along with the four background feature classes.
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }

}

/*
 * Builds ScoreboardWidgetWidget's design screen with two pages: a font page holding only the size
 * setting, and a shape page for gravity and padding.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

public class ScoreboardWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // This addPage overload takes the title as a string resource id instead of a resolved
        // string.
        val fFontTab = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fFontTab.addFragmentClass(CommFontSizeFeature::class.java);
        fFontTab.build()

        val fSquareTab = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        FeatureBinder.bindFeatures(false, fSquareTab, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }
}

/*
 * Builds the design screen for the Baidu hot-search widget as four tabbed pages: background
 * (color, picture, alpha, radius), font (color, alpha, size), settings (list item spacing) and
 * shape (square gravity, padding). The font-size and spacing controls use the same defaults of 14
 * and 6 that CardBaiduHotWidget falls back to when reading its config, so an unset value and the
 * widget's rendering agree. Changing either default here without changing the widget's getProgress
 * fallbacks makes the screen and the widget disagree.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardBaiduHotWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // The 14 passed here matches the fallback that CardBaiduHotWidget.assign uses when
            // reading the font size.
            addFragment(CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_font_size)), 14, 6, 30))
            build()
        }
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // The 6 passed here matches the item-spacing fallback in CardBaiduHotWidget.assign,
            // which converts the value from dp to px before using it as padding.
            addFragment(ListItemSpacingFeature(true, Objects.requireNonNull(getString(R.string.list_item_spacing)), 6, 1, 10))
            build()
        }
        val page3 = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        FeatureBinder.bindFeatures(false, page3,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }

    /**
     * Returning true marks this design screen as one that shows login tips, in line with the
     * widget showing no rows until the user is logged in.
     */
    override fun needLoginTips(): Boolean {
        return true
    }
}

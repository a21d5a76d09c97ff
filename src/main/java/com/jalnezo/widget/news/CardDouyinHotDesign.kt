/*
 * Builds the design screen for the Douyin hot-search widget from the same four tabbed pages as
 * CardBaiduHotWidgetDesign: background (color, picture, alpha, radius), font (color, alpha, size),
 * settings (list item spacing) and shape (square gravity, padding). Every page, feature class and
 * numeric argument is identical to that class, with no shared code, so a change made to one screen
 * has to be repeated here by hand to keep the two widgets configured alike.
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

class CardDouyinHotDesign : DefaultDesignFragment() {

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
            // The font-size control has a default of 14, the same value CardBaiduHotWidget falls
            // back to; both design screens pass the same arguments.
            addFragment(CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_font_size)), 14, 6, 30))
            build()
        }
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // The item-spacing control has a default of 6, matching the Baidu design screen and
            // that widget's spacing fallback.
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
     * Returning true marks this design screen as one that shows login tips, as the Baidu design
     * screen does.
     */
    override fun needLoginTips(): Boolean {
        return true
    }
}

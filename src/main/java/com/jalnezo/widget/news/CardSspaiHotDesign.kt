/*
 * Builds the settings screen for the sspai news widget as four tabbed pages: background (color,
 * picture, alpha, radius), font (color and size), list item spacing, and square layout (gravity
 * and padding). CardSspaiHotWidget reads these values back when drawing its frame and rows.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardSspaiHotDesign : DefaultDesignFragment() {

    /**
     * The widget's data getter returns an empty list when logged out, so this screen asks for the
     * login tip.
     */
    override fun needLoginTips(): Boolean = true

    override fun onCreateFragment() {
        val page = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        page.addFragmentClass(CommBgColorFeature::class.java)
        page.addFragmentClass(CommBgPictureFeature::class.java)
        FeatureBinder.bindFeatures(page, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .apply {
                addFragmentClass(CommFontColorFeature::class.java)
                // 14 matches the default that CardSspaiHotWidget's row adapter passes to
                // CommTemplateProgress0Feature.getProgress; row numbers are drawn one size
                // smaller.
                addFragment(CommTemplateProgress0Feature(false, Objects.requireNonNull(getString(R.string.design_font_size)), 14, 6, 30))
            }.build()

        addPage(R.drawable.ic_tab_setting, R.string.design_setting)
            .apply {
                // 6 matches the ListItemSpacingFeature default that the widget uses for each row's
                // top and bottom padding.
                addFragment(ListItemSpacingFeature(true, Objects.requireNonNull(getString(R.string.list_item_spacing)), 6, 1, 10))
            }.build()


        FeatureBinder.bindFeatures(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
    }

}

/*
 * Builds the grid widget's customization screen as four pages: background, icon styling, app
 * selection and grid size, and square gravity with padding. The first three pages are finished
 * with build() after their features are added. The last is set up through
 * FeatureBinder.bindFeatures with the page and its feature classes. Defaults given here line up
 * with the fallbacks GridQuickStartWidget uses when it reads the config.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.GridQuickRowNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class GridQuickStartWidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        val bgTab = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgTab.addFragmentClass(CommBgColorFeature::class.java)
        bgTab.addFragmentClass(CommBgPictureFeature::class.java)
        bgTab.addFragmentClass(CommBgAlphaFeature::class.java)
        bgTab.addFragmentClass(CommBgRadiusFeature::class.java)
        bgTab.build()

        val styleTab = addPage(R.drawable.ic_tab_style, getString(R.string.design_icon))
        styleTab.addFragmentClass(CommFontColorFeature::class.java)
        styleTab.addFragmentClass(CommFontAlphaFeature::class.java)
        // The cell padding slider is built with 4, 0 and 12. GridQuickStartWidget reads the same
        // value with fallback 4 and converts it from dp to pixels.
        styleTab.addFragment(CommTemplateProgress0Feature(true, getString(R.string.design_app_padding)
            ,4,0, 12))
        // The font size feature is built with 10, 0 and 25, and the widget also falls back to 10.
        styleTab.addFragment(CommFontSizeFeature(10,0, 25))
        styleTab.build()

        val featureTab = addPage(R.drawable.ic_tab_apps, getString(R.string.design_feat))
        // QuickSortFeature supplies the comma-separated id list that the widget splits and looks
        // up in MiniAppCache. GridQuickColNumFeature supplies the column count the widget reads
        // through getColNum.
        featureTab.addFragmentClass(QuickSortFeature::class.java)
        featureTab.addFragmentClass(GridQuickColNumFeature::class.java)
        featureTab.addFragmentClass(GridQuickRowNumFeature::class.java)
        featureTab.build()

        val sizeTab = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        FeatureBinder.bindFeatures(false, sizeTab
            , CommAndroidSquareGravityFeature::class.java
            , CommWgtPaddingFeature::class.java)
    }
}

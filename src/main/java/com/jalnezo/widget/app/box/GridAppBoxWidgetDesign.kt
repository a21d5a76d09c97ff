/*
 * Builds the design editor for the grid app-box widget as five tabbed pages: content, icons,
 * background, font and shape. Each page receives its feature editors in display order. Editors
 * that need arguments are added as instances, and the rest are added by class through
 * addFragmentClass. FeatureBinder.bindFeatures adds a pair of related features to a page together:
 * row count with tail column count, and font color with font alpha. Values like the icon radius
 * range are fixed here when the features are constructed.
 */
package com.jalnezo.widget.app.box

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import com.jalnezo.widget.app.box.feature.GridColNumFeature
import com.jalnezo.widget.app.box.feature.GridRowNumFeature
import com.jalnezo.widget.app.box.feature.TailGridColNumFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder
import java.util.Objects

class GridAppBoxWidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 内容
        val stylePage = addPage(R.drawable.ic_tab_style, R.string.design_app_title)
        // The title toggle and title text come first so they head the content page; the text
        // feature is seeded with the app_box_title_def string.
        stylePage.addFragment(CommTemplateBoolean0Feature(getString(R.string.show_app_box_title), false, false))
        stylePage.addFragment(CommTemplateString0Feature(getString(R.string.app_box_title), getString(R.string.app_box_title_def), null))
        stylePage.addFragmentClass(CommPickMultipleAppFeature::class.java)
        stylePage.addFragmentClass(AppBoxSortFeatureView::class.java)
        stylePage.addFragmentClass(GridColNumFeature::class.java)
        // Row count and tail column count are handed to FeatureBinder together instead of being
        // added separately like the column count above.
        FeatureBinder.bindFeatures(stylePage, GridRowNumFeature::class.java, TailGridColNumFeature::class.java)
        // 图标
        val iconPage = addPage(R.drawable.ic_tab_apps, R.string.design_icon)
        iconPage.addFragmentClass(AppBoxShowTitleFeatureView::class.java)
        iconPage.addFragmentClass(CommAppIconPackFeature::class.java)
        iconPage.addFragment(AppShapeFeature())
        // Objects.requireNonNull throws right here if the title string is null, instead of passing
        // null into the feature.
        iconPage.addFragment(CommTemplateProgress0Feature(
            true,
            Objects.requireNonNull(getString(R.string.design_app_padding)),
            4,
            0,
            12
        ))
        // Radius slider: VIP-gated, starting at 0 within 0..50 (the constructor order is vip,
        // title, def, min, max). Its row is only shown while AppShapeFeature reports the block
        // shape.
        iconPage.addFragment(AppIconRoundFeature(
            true,
            Objects.requireNonNull(getString(R.string.design_app_radius)),
            0,
            0,
            50
        ))
        iconPage.build()
        // 背景
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // The background radius starts from DesignDefaults.DEFAULT_RADIUS.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()
        // 字体
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFragment(CommFontSizeFeature(true, 10, 4, 20))
        FeatureBinder.bindFeatures(fontPage, CommFontColorFeature::class.java, CommFontAlphaFeature::class.java)
        // 形状
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        shapePage.addFragment(CommSquareFeature(false))
        shapePage.addFragment(CommAndroidSquareGravityFeature(false))
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()
    }
}

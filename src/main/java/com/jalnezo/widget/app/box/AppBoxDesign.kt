/*
 * Builds the designer for the app box widget as five pages, each created by addPage from a tab
 * icon and a title string and then filled with feature editors. Editors are registered in one of
 * three ways: as classes, as configured instances built with getString labels and numbers, or in
 * groups through FeatureBinder. The pages cover which apps appear and in what order, icon style,
 * background, font, and square placement with padding. Each run block keeps one page's local
 * variables apart from the next.
 */
package com.jalnezo.widget.app.box

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconSizeFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppBoxColNumFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxShowTitleFeatureView
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView
import com.jalnezo.widget.app.box.feature.AppIconRoundFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.app.box.feature.AppShapeFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder

class AppBoxDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 展示APP
        run {
            val pageScope =
                addPage(R.drawable.ic_tab_apps, R.string.design_app_title)
            pageScope.addFragmentClass(
                AppBoxColNumFeatureView::class.java
            )
            pageScope.addFragmentClass(
                AppListShowTypeFeatureView::class.java
            )
            // The app picker and the sort editor are passed to FeatureBinder together with this
            // page instead of being added one by one.
            FeatureBinder.bindFeatures(
                pageScope,
                CommPickMultipleAppFeature::class.java,
                AppBoxSortFeatureView::class.java
            )
        }
        run {
            // 页面 - 图标
            val pageScope = addPage(R.drawable.ic_tab_style, R.string.design_icon)
            pageScope.addFragmentClass(AppBoxShowTitleFeatureView::class.java)
            pageScope.addFragmentClass(AppShapeFeature::class.java)
            // Icon size and icon radius editors are built as instances so their labels come from
            // getString; their numeric arguments go straight to those feature constructors.
            pageScope.addFragment(
                CommAppIconSizeFeature(true, getString(R.string.design_app_size), 64, 6, 64)
            )
            pageScope.addFragment(
                AppIconRoundFeature(true, getString(R.string.design_app_radius), 0, 0, 50)
            )
            pageScope.addFragmentClass(CommAppIconPackFeature::class.java)
            // Finishes this page once all its editors are in place; the background and font pages
            // do the same.
            pageScope.build()
        }

        run {
            // 页面 - 背景
            val pageBgScope = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            pageBgScope.addFragmentClass(CommBgColorFeature::class.java)
            pageBgScope.addFragmentClass(CommBgPictureFeature::class.java)
            pageBgScope.addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius editor starts from the shared DesignDefaults.DEFAULT_RADIUS.
            pageBgScope.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            pageBgScope.build()
        }

        run {
            // 页面 - 字/字体
            val pageFontScope = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            pageFontScope.addFragmentClass(CommFontColorFeature::class.java)
            pageFontScope.addFragmentClass(CommFontAlphaFeature::class.java)
            // Only the size editor needs a label from resources; the color and alpha editors are
            // added as classes.
            pageFontScope.addFragment(
                CommFontSizeFeature(
                    10, 4, 20, getString(R.string.design_font_size_title)
                )
            )
            pageFontScope.build()
        }

        run {
            // The square page goes straight from addPage to FeatureBinder along with the gravity
            // and padding editors, with false as the first argument.
            FeatureBinder.bindFeatures(
                false,
                addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
                CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
            )
        }
    }
}

/*
 * Design screen for a clipboard list widget with three pages: background, font and shape. The
 * first two pages are filled through calls on each page object. The background page gets the
 * color, picture, alpha and radius feature classes; the font page gets the font color and alpha
 * classes plus one text content feature instance. The shape page is not filled on its own but is
 * passed directly to FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.clipboard

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ListClipboardWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            ͱ(CommBgColorFeature::class.java)
            ͱ(CommBgPictureFeature::class.java)
            ͱ(CommBgAlphaFeature::class.java)
            ͱ(CommBgRadiusFeature::class.java)
            Ͳ()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            ͱ(CommFontColorFeature::class.java)
            // Unlike its neighbours, this feature is passed as an instance, built from the custom
            // widget title and pasteboard strings.
            Ͱ(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.pasteboard)))
            ͱ(CommFontAlphaFeature::class.java)
            Ͳ()
        }

        // The page returned by addPage goes in as an argument, together with false and the gravity
        // and padding feature classes.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
    }
}

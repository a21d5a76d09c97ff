/*
 * Defines the card widget's designer pages, added in this order: background, font, square layout
 * and touch action. The background, font and touch pages are built in run blocks that end with
 * commit, while the square page's features are attached through FeatureBinder. The launch feature
 * on the last page supplies the command that CardTouchFishWidget.onClick runs for any tap.
 */
package com.jalnezo.widget.touch.fish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * 摸鱼助手设计器
 */
class CardTouchFishWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            addFeatureClass(CommBgColorFeature::class.java)
            // Unlike the bubble designer, this background page also offers a picture feature, and
            // radius is added by class instead of as a constructed last feature.
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).run {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeature(CommFontBoldFeature(0))
            addFeatureClass(CommFontAlphaFeature::class.java)
            addFeatureClass(CommFontSizeFeature::class.java)
            commit()
        }
        // The square page is built through FeatureBinder rather than a run block. Its gravity
        // feature is the one onUpdateView reads with a top-left default.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java, // 方格对齐
            CommWgtPaddingFeature::class.java, // 内边距
        )
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            // The label comes from execute_action, because the card launches its command from any
            // tapped view, not from one image.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            commit()
        }
    }
}

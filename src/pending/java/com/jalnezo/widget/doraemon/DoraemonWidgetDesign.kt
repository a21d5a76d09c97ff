/*
 * Builds the settings screen for the Doraemon widget as four tabs: image, text, shape and touch
 * action. Features are added by class, as configured instances, or through FeatureBinder for the
 * shape tab. DoraemonWidget's onUpdateView and onClick read the saved values from the same style.
 */
package com.jalnezo.widget.doraemon

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class DoraemonWidgetDesign : DefaultDesignFragment(){

    override fun onCreateFragment() {
        // The image tab holds the head picture, the background corner radius and the head padding
        // slider, which runs from 0 to 40.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_img))
            .Ͱ(
                CommHeadPictureFeature().also {
                    it.ͳ = getString(R.string.design_hand_img)
                    it.Ͳ = ""
                }
            )
            .ͱ(CommBgRadiusFeature::class.java)
            .Ͱ(
                CommTemplateProgress0Feature(
                    getString(R.string.design_hand_img_size),
                    0,
                    0,
                    40,
                    false,
                )
            )
            .Ͳ()

        // The text defaults to the app name. The 26 passed here equals the widget's own default
        // font size of 26. No colour feature is offered, so the widget always draws the text
        // black.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            .Ͱ(CommTextContentFeature(getString(R.string.app_name)))
            .Ͱ(CommFontSizeFeature(26, 20, 40))
            .Ͳ()

        // The gravity saved on this tab is applied to wgt_view_layout, which falls back to
        // top-left when nothing is set.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // The command chosen here is what onClick launches, and an empty value disables taps.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .Ͱ(CommLaunchFeature(getString(R.string.execute_action)))
            .Ͳ()
    }
}

/*
 * Builds the settings screen for DesktopTimeStyle9Widget, which points back to it through
 * @DesignBinding, as four tabs: background, font, shape and touch action. Each tab is created with
 * addPage and filled with feature fragments, either by class or as an instance with preset
 * arguments. The background, font and touch tabs end with build(), while the shape tab is passed
 * directly to FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
import unnamed.FeatureBinder
import java.util.Objects

class DesktopTimeStyle9Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // The radius feature starts from DesignDefaults.DEFAULT_RADIUS, the same constant the
            // widget passes when it paints its card background, so the editor's start value
            // matches the rendered corners.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The first argument, 28, equals the fallback that onUpdateView gives
            // CommFontSizeFeature.getFontSize, so an unset config and the editor show the same
            // size; 20 and 38 lie on either side of it.
            addFragment(CommFontSizeFeature(28, 20, 38))
            addFragmentClass(CommFontColorFeature::class.java)
            // The color chosen here is read back by the widget through
            // CommTemplateColor0Feature.getColorWidthAlpha, and it tints fengeImg and colors
            // weekTc, hourTc and fenTc.
            addFragment(
                CommTemplateColor0Feature(
                Objects.requireNonNull(getString(R.string.design_accent_color)), false)
            )
        }.build()

        // The shape tab is not finished with build() here; the new page goes straight to
        // FeatureBinder.bindFeatures together with the gravity and padding feature classes.
        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        }.build()
    }
}

/*
 * Builds a six-page design editor: timer (target date and caption), background, font, square-shape
 * alignment, progress bar color and click action. Pages are either filled in an apply block and
 * finished with build, or created inline and passed with their feature classes to
 * DialogActionHandler.registerTypes or FeatureBinder.bindFeatures. Unlike BlockTimeDesign, the
 * font page has no size feature.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.ProgressBarColorFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import unnamed.DialogActionHandler

class CardTimeDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragment(TargetDateFeature())
            // The target date and caption share the timer page, while the progress bar color gets
            // its own page further down.
            addFragment(CommTextContentFeature(getString(R.string.we_are_in_this_together)))
        }.build()

        // This background page also offers a picture. registerTypes receives the freshly created
        // page together with the feature classes to place on it.
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java,
        )

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
        }.build()

        // The square-shape page carries gravity and padding, added through FeatureBinder.
        FeatureBinder.bindFeatures(
            false,
            addPage(
                R.drawable.ic_tab_shape,
                R.string.design_square_title
            ),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )

        addPage(R.drawable.ic_tab_track_changes, R.string.design_progress).apply {
            addFragmentClass(ProgressBarColorFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(getString(R.string.design_click_action)))
        }.build()
    }
}

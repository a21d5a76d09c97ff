/*
 * Builds a five-tab settings screen: timer dates and title, background, font, shape and touch
 * action. The tabs are closed in different ways. The timer and touch tabs end with build(). The
 * background and font tabs use run, with no build(), and hand the page to FeatureBinder for the
 * alpha and radius pair and for the font size feature. The shape tab goes directly into
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.LifeTitleFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import java.util.Objects

class LifeProgressDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragmentClass(LifeDateFeature::class.java)
            addFragmentClass(LifeTitleFeature::class.java)
        }.build()

        // run exposes the page as this, so it can be passed to FeatureBinder.bindFeatures; no
        // build() call follows on this tab.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            // The arguments true, 12, 6, 24 are the same ones LifeProgressStyle2Design uses for
            // its font tab.
            FeatureBinder.addFontSizeFeature(true, 12, 6, 24, this)
        }

        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The touch tab first shows a tip made from two strings, then a launch feature
            // labelled with the bottom-click action text.
            addFragment(CommWidgetTipFeature(getString(R.string.click_top_action), getString(R.string.life_progress_num_show_style)))
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.click_bottom_action))))
        }.build()
    }
}

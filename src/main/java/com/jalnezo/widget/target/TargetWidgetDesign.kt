/*
 * Builds the design screen for the goal widget as four tabbed pages: background color, alpha and
 * corner radius; font color, alpha and size; progress bar color; and square gravity and padding.
 */
package com.jalnezo.widget.target

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.target.feature.ProgressBarColorFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

/**
 * The first three pages add their controls and end with build(), while the last page hands its
 * controls to FeatureBinder.bindFeatures.
 */
class TargetWidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addBgRadiusFragment()
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // The first argument, 16, matches the fallback font size that TargetWidget uses when
            // no size is saved.
            addFragment(CommFontSizeFeature(16, 10, 30))
            build()
        }
        addPage(R.drawable.ic_tab_track_changes, getString(R.string.design_progress)).run {
            // The color chosen here is read through ProgressBarColorFeature.getColor and matched
            // against the ProgressStyle tags to pick the visible bar.
            addFragmentClass(ProgressBarColorFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).run {
            FeatureBinder.bindFeatures(false, this, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        }
    }

}

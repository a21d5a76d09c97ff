/*
 * Declares three editor pages for the single-picture widget: the background picture and radius,
 * the square shape with gravity and padding, and one launch action. The first and last pages are
 * filled with addFragment and closed with build. The middle page is handed to
 * FeatureBinder.bindFeatures together with the two feature classes.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class PictureStyle5Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).let {
            it.addFragment(CommBgPictureFeature(false))
            it.addFragment(CommBgRadiusFeature(false))
            it.build()
        }
        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).let {
            // This single launch feature is the one PictureStyle5Widget.onClick runs for every
            // tap.
            it.addFragment(CommLaunchFeature(getString(R.string.execute_action)))
            it.build()
        }
    }

}

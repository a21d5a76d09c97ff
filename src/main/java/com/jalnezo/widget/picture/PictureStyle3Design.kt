/*
 * Builds the editor pages for the three-picture film widget: a page with three picture slots, a
 * background page for color, alpha and radius, a square page for gravity and padding, and a touch
 * page with one launch action. PictureStyle3Widget reads the tap command from CommLaunchFeature
 * when parent_layout is clicked.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class PictureStyle3Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val tabPicture1 = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        tabPicture1.addFragment(CommPicture1Feature(getString(R.string.no_1_picture)))
        tabPicture1.addFragment(CommPicture2Feature(getString(R.string.no_2_picture)))
        // The third slot is optional in effect, because the widget switches to its three-frame
        // layouts only when a comm_picture_3 file exists in the render directory.
        tabPicture1.addFragment(CommPicture3Feature(getString(R.string.no_3_picture)))
        tabPicture1.build()

        val tabBackground = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        tabBackground.addFragmentClass(CommBgColorFeature::class.java)
        // Unlike the color entry, alpha and radius are added as instances built with false, rather
        // than registered by class.
        tabBackground.addFragment(CommBgAlphaFeature(false))
        tabBackground.addFragment(CommBgRadiusFeature(false))
        tabBackground.build()

        // square binding
        FeatureBinder.bindFeatures(false,addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        val tabTouchEvent = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        tabTouchEvent.addFragment(CommLaunchFeature())
        tabTouchEvent.build()
    }
}

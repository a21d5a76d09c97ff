/*
 * Builds the editor pages for the two-picture widget: one for both pictures and their three
 * sliders, one for background color, alpha and radius, one for square gravity and padding, and one
 * for the two tap actions. Each page is filled with features and closed with build(), except the
 * square page, which FeatureBinder fills as a whole.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class PictureStyle2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val tabPicture2 = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        tabPicture2.addFragment(CommPicture1Feature(getString(R.string.left_picture)))
        tabPicture2.addFragment(CommPicture2Feature(getString(R.string.right_picture)))
        // The 6 and 7 given to these three sliders match the fallbacks
        // PictureStyle2Widget.onUpdateView passes to getProgress. Progress0 becomes the picture
        // padding in dp. Progress1 and Progress2 are divided by 10 and turned into the weight sums
        // of the left and right picture rows.
        tabPicture2.addFragment(CommTemplateProgress0Feature(false, getString(R.string.picture_save_white), 6, 0, 30))
        tabPicture2.addFragment(CommTemplateProgress1Feature(false, getString(R.string.left_picture_scale), 7, 3, 10))
        tabPicture2.addFragment(CommTemplateProgress2Feature(false, getString(R.string.right_picture_scale), 7, 3, 10))
        tabPicture2.build()

        val tabBackground = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        tabBackground.addFragmentClass(CommBgColorFeature::class.java)
        tabBackground.addFragmentClass(CommBgAlphaFeature::class.java)
        tabBackground.addFragmentClass(CommBgRadiusFeature::class.java)
        tabBackground.build()

        // square binding
        FeatureBinder.bindFeatures(false,addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        val tabTouchEvent = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // CommLaunchFeature is read when the left picture's img_1_layout is tapped, and
        // CommLaunchFeature0 when the right picture's img_2_layout is tapped, so this pairing must
        // stay in step with PictureStyle2Widget.onClick.
        tabTouchEvent.addFragment(CommLaunchFeature(getString(R.string.click_left_picture)))
        tabTouchEvent.addFragment(CommLaunchFeature0(getString(R.string.click_right_picture)))
        tabTouchEvent.build()
    }
}

/*
 * Declares the editing pages for the three-picture widget: one for the images, one for the
 * background and one for touch actions. Each page comes from addPage, is filled with feature
 * fragments, and is closed with build before the next page starts. The feature types chosen here
 * are the ones PictureStyle4Widget reads back. The progress value becomes the padding of each
 * picture cell, and the three launch features match the click indices 0, 1 and 2.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import unnamed.DefaultDesignFragment

class PictureStyle4Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val addPageImgFragment = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        addPageImgFragment.addFragment(CommPicture1Feature(getString(R.string.no_1_picture), 2, 3))
        addPageImgFragment.addFragment(CommPicture2Feature(getString(R.string.no_2_picture), 2, 3))
        addPageImgFragment.addFragment(CommPicture3Feature(getString(R.string.no_3_picture), 2, 3))
        // The 8 here matches the fallback the widget passes to
        // CommTemplateProgress0Feature.getProgress, so an unset config and this editor start from
        // the same value.
        addPageImgFragment.addFragment(
            CommTemplateProgress0Feature(
                false,
                getString(R.string.picture_save_white),
                8,
                0,
                30
            )
        )
        addPageImgFragment.build()

        val addPageBgFragment = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        addPageBgFragment.addFragmentClass(CommBgColorFeature::class.java)
        addPageBgFragment.addFragment(CommBgAlphaFeature(false))
        addPageBgFragment.addFragment(CommBgRadiusFeature(false))
        addPageBgFragment.build()

        val addPageTouchEventFragment = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Order matters: onClick reads CommLaunchFeature, CommLaunchFeature0 and
        // CommLaunchFeature1 for cell indices 0, 1 and 2, which are pictures 1, 2 and 3.
        addPageTouchEventFragment.addFragment(CommLaunchFeature(getString(R.string.click_no_1_picture)))
        addPageTouchEventFragment.addFragment(CommLaunchFeature0(getString(R.string.click_no_2_picture)))
        addPageTouchEventFragment.addFragment(CommLaunchFeature1(getString(R.string.click_no_3_picture)))
        addPageTouchEventFragment.build()
    }
}

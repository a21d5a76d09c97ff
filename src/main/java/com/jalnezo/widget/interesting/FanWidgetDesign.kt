/*
 * Builds the fan widget's settings screen as three tabs: background, shape and touch. Each tab is
 * filled with feature fragments and then built before the next page is created. The background tab
 * covers colour, picture, alpha and radius, and the shape tab covers square, gravity and padding.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment

class FanWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 设计 tab: 背景
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        bgPage.build()

        // 设计 tab: 形状
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // Square is on by default, matching the isSquareShapeOr(config, true) fallback in
        // FanWidget.onUpdateView.
        shapePage.addFragment(CommSquareFeature(true))
        shapePage.addFragment(CommAndroidSquareGravityFeature())
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        // 设计 tab: 行为
        val touchPage =
            addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // Labelled with the execute-action string; FanWidget.onClick reads its command through
        // CommLaunchFeature.getCmd.
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
        touchPage.build()
    }
}

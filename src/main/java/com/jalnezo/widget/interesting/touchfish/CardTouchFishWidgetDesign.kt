/*
 * Declares the settings screen for CardTouchFishWidget in four pages: background, font, square
 * shape and tap action. The shape page is not filled through apply. Instead,
 * FeatureBinder.bindFeatures receives false, the new page, and the square-gravity and padding
 * feature classes, and no build() is called on that page here.
 */
package com.jalnezo.widget.interesting.touchfish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardTouchFishWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        // HolidayCountdownDesign makes the same call with true for this flag.
        FeatureBinder.bindFeatures(false, addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java)

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The command saved here is read by CardTouchFishWidget.onClick through
            // CommLaunchFeature.getCmd for taps outside the text line.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}

/*
 * Builds the five-page settings screen bound to KaoGongTip4Widget: settings with a tip text and
 * the KaoGongTip4Feature editor, then background, style, shape and touch-action pages. Each page
 * is filled with feature fragments in display order and closed with build(). The style page is the
 * exception: it is handed to FeatureBinder, which adds the font-size control.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class KaoGongTip4Design: DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.kaogong_4_tips)))
            // KaoGongTip4Feature holds the pick index and the question list that KaoGongTip4Widget
            // reads through getPickIndex and getCustom.
            addFragmentClass(KaoGongTip4Feature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommPaperBgFeature::class.java)
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFragmentClass(CommFontColorFeature::class.java)
        }
        // The 34 matches the fallback that KaoGongTip4Widget passes to
        // CommFontSizeFeature.getFontSize. The widget derives every text size from that value by
        // subtracting up to 24.
        FeatureBinder.addFontSizeFeature(false, 34, 24, 50, stylePage)

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The true matches the widget's isSquareShapeOr fallback, so square mode is on until
            // the user changes it.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}

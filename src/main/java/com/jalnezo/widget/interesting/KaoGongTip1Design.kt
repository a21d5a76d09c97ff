/*
 * Defines a five-page settings screen of settings, background, style, shape and touch action. Each
 * page is made with addPage from an icon and a title, then filled inside apply. The pages hold the
 * same features as KaoGongTip12Design except for the settings page, the way background features
 * are added, and the font size numbers.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature

import java.util.Objects

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class KaoGongTip1Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The settings page opens with a tip built from the kaogong_1_tips string, followed by
            // KaoGongTip1Feature registered as a class.
            addFragment(CommWidgetTipFeature(getString(R.string.kaogong_1_tips)))
            addFragmentClass(KaoGongTip1Feature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .apply {
                // Unlike KaoGongTip12Design, all five background features, paper included, are
                // added one by one with addFragmentClass.
                addFragmentClass(CommPaperBgFeature::class.java)
                addFragmentClass(CommBgColorFeature::class.java)
                addFragmentClass(CommBgPictureFeature::class.java)
                addFragmentClass(CommBgAlphaFeature::class.java)
                addFragmentClass(CommBgRadiusFeature::class.java)
            }.build()
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // Objects.requireNonNull throws NullPointerException if the accent colour label is
            // null.
            addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.accent_color)), false))
            addFragmentClass(CommFontColorFeature::class.java)
            // This is the same call as in KaoGongTip12Design, but with 34 and 24 where that screen
            // passes 30 and 20; the final 50 is the same in both.
            FeatureBinder.addFontSizeFeature(false, 34, 24, 50, this)
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // The shape and touch pages hold the same features, with the same arguments, as in
            // KaoGongTip12Design.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .apply {
                addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            }.build()
    }
}

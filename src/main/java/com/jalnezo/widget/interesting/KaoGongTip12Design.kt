/*
 * Defines the five-page settings screen that KaoGongTip12Widget's DesignBinding points to:
 * settings, background, style, shape and touch action. Each page is made with addPage from an icon
 * and a title string, then filled inside apply with feature fragments, given as instances or as
 * classes. Several of these features are the same types whose getters the widget calls while
 * rendering and handling clicks.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip12Feature

import java.util.Objects

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
class KaoGongTip12Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_setting, getString(R.string.design_setting)
        ).apply {
            // The widget reads difficulty and number count from this feature to choose each
            // question's number range and how many numbers it has.
            addFragment(KaoGongTip12Feature())
        }.build()
        addPage(
            R.drawable.ic_tab_background, getString(R.string.design_bg_title)
        ).apply {
            addFragmentClass(CommPaperBgFeature::class.java)
            // The colour, picture, alpha and radius features go through one registerTypes call
            // with this page, instead of the separate addFragmentClass calls used for the paper
            // background.
            DialogActionHandler.registerTypes(this,
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        addPage(
            R.drawable.ic_tab_style, getString(R.string.design_style)
        ).apply {
            addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.accent_color)), false))
            addFragmentClass(CommFontColorFeature::class.java)
            // The 30 here matches the fallback font size the widget passes to
            // CommFontSizeFeature.getFontSize.
            FeatureBinder.addFontSizeFeature(false, 30, 20, 50, this)
        }
        addPage(
            R.drawable.ic_tab_shape, getString(R.string.design_square_title)
        ).apply {
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
        addPage(
            R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)
        ).apply {
            // The widget launches this action when a view other than the title or next button is
            // clicked, and only when it is not empty.
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        }.build()
    }
}

/*
 * Builds the five-page design screen for the least-common-multiple widget: settings, background,
 * style, shape and touch. The settings page holds KaoGongTip11Feature, whose number count and
 * difficulty KaoGongTip11Widget reads when it generates a question. The style, shape and touch
 * pages edit values the widget reads back when it renders and when it is clicked. The defaults
 * chosen here match the fallbacks the widget uses when it renders.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

class KaoGongTip11Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val settingPage = addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        )
        // The feature is added as an instance; the widget reads its number count and difficulty
        // from style.
        settingPage.addFragment(KaoGongTip11Feature())
        settingPage.build()

        val bgPage = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        )
        // The paper background is added by class, and the other four background features are
        // handed to DialogActionHandler.registerTypes together with the same page.
        bgPage.addFragmentClass(CommPaperBgFeature::class.java)
        DialogActionHandler.registerTypes(
            bgPage,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val stylePage = addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        )
        // The accent colour set here tints the widget's title flag and next-button background,
        // with blue_400 as the widget's fallback.
        stylePage.addFragment(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        stylePage.addFragmentClass(CommFontColorFeature::class.java)
        // The 30 matches the default font size in KaoGongTip11Widget.onUpdateView; the widget
        // derives its smaller text sizes from this value.
        FeatureBinder.addFontSizeFeature(false, 30, 20, 50, stylePage)

        val shapePage = addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        )
        // The true given here matches the widget's isSquareShapeOr fallback of true.
        shapePage.addFragment(CommSquareFeature(true))
        // Adds the gravity option for the square shape to the same page.
        shapePage.addFragment(CommAndroidSquareGravityFeature())
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()

        val touchPage = addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        )
        // The action chosen here is read by CommLaunchFeature.get in
        // KaoGongTip11Widget.handleParentLayoutClick and launched when the user taps outside the
        // title and the next button.
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }
}

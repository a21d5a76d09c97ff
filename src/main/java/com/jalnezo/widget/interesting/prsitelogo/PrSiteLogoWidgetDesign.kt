/*
 * Builds the widget's editor as three tabbed pages: text and size, shape, and touch. Each page
 * gets an icon and a title and takes its features either as classes or as configured instances.
 * The font and touch pages are built once their features are added. The shape page is handed
 * straight to FeatureBinder together with its two feature classes.
 */
package com.jalnezo.widget.interesting.prsitelogo

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.prsitelogo.feature.LeftTextContentFeature
import com.jalnezo.widget.interesting.prsitelogo.feature.RightTextContentFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class PrSiteLogoWidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(LeftTextContentFeature::class.java)
        fontPage.addFragmentClass(RightTextContentFeature::class.java)
        // The font size feature gets 20, 20 and 40; the widget also uses 20 when it reads the font
        // size.
        fontPage.addFragment(CommFontSizeFeature(20, 20, 40))
        fontPage.addFragmentClass(CommBgRadiusFeature::class.java)
        fontPage.build()
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java,
        )
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        touchPage.addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        touchPage.build()
    }

}

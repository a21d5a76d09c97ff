/*
 * Defines the settings screen for the Bing widget as three tabbed pages. The first holds picture
 * options (viewing the original image and the background corner radius), the second font options
 * (colour, transparency and size), and the third the launch action run on click.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.ViewBingWPOriImgFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class BingWPWidgetDesign : DefaultDesignFragment() {


    override fun onCreateFragment() {
        val imgPage = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        imgPage.addFragmentClass(ViewBingWPOriImgFeature::class.java)
        imgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        imgPage.build()

        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        // The 14 here matches the fallback font size that BingWPWidget.onUpdateView reads from the
        // config.
        FeatureBinder.addFontSizeFeature(true, 14, 10, 28, fontPage)

        val clickPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        clickPage.addFragment(CommLaunchFeature())
        clickPage.build()
    }

}

/*
 * Builds the widget's design screen with two pages: an image page showing a GIF tip and the GIF
 * chooser, and a touch page where the click action is set.
 */
package com.jalnezo.widget.gif

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.gif.feature.ChooseGifFeature

import unnamed.DefaultDesignFragment

class GifWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val widgetDesign = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        widgetDesign.addFeature(CommWidgetTipFeature(getString(R.string.design_gif_tip)))
        // ChooseGifFeature stores the path and pick time that GifWidget.loadGif reads.
        widgetDesign.addFeature(ChooseGifFeature::class.java)
        widgetDesign.build()
        widgetDesign.done()

        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The touch page uses CommLaunchFeature, the same feature class GifWidget.onClick reads
        // its launch command from.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.design_click_img_action)))
        touchPage.done()
    }
}

/*
 * Defines the GIF widget's settings screen as two pages. The picture page holds the
 * overlay-permission option, a tip text, the GIF chooser whose pick time and path GifWidget reads,
 * and the corner radius. The touch page holds the launch command that GifWidget runs for taps on
 * click_layout.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommOverlayPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.picture.feature.ChooseGifFeature
import unnamed.DefaultDesignFragment

class GifWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val imgPage = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        imgPage.addFragmentClass(CommOverlayPermissionFeature::class.java)
        imgPage.addFragment(CommWidgetTipFeature(getString(R.string.design_gif_tip)))
        imgPage.addFragmentClass(ChooseGifFeature::class.java)
        imgPage.addBgRadiusFragment()
        imgPage.build()

        val clickPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        clickPage.addFragment(CommLaunchFeature(getString(R.string.design_click_img_action)!!))
        clickPage.build()
    }
}

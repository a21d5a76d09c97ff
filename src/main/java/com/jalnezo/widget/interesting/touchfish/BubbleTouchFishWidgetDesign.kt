/*
 * Builds the settings screen bound to BubbleTouchFishWidget as five pages: background, font, head
 * picture, alignment and tap action. Each page is filled inside apply and then closed with
 * build(). Most features are registered by class through addFragmentClass. Those that need
 * constructor arguments are passed as ready-made instances through addFragment or append.
 */
package com.jalnezo.widget.interesting.touchfish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import unnamed.DefaultDesignFragment

class BubbleTouchFishWidgetDesign: DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // This one is appended as a constructed instance with argument 4, unlike the
            // class-registered features beside it. The widget reads the radius with
            // DesignDefaults.DEFAULT_RADIUS as its default.
            append(CommBgRadiusFeature(4))
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Passed as a pre-built instance with argument 0, while the other font features on
            // this page are registered by class.
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 50, 50))
        }.build()

        // Horizontal and vertical gravity are offered as two separate features on the same page.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The label comes from design_click_head_action. The command this feature stores is
            // what BubbleTouchFishWidget.onClick reads through CommLaunchFeature.getCmd when
            // chat_img is tapped.
            addFragment(CommLaunchFeature(getString(R.string.design_click_head_action)))
        }.build()
    }
}

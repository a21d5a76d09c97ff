/*
 * Builds the settings screen that all three picture widgets bind to. It has one image page holding
 * the picture and mode feature, a click-action feature and a tip. onUpdateView reads the chosen
 * values back through MIUINewImageFeature, and onClick through CommLaunchFeature.
 */
package com.jalnezo.widget.picture.miui

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.comm.widget.global.getResString
import com.jalnezo.widget.picture.feature.MIUINewImageFeature
import unnamed.DefaultDesignFragment

class MiuiPictureWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_img).apply {
            addFragmentClass(MIUINewImageFeature::class.java)
            addFragment(CommLaunchFeature(getResString(R.string.design_click_img_action)))
            addFragment(CommWidgetTipFeature(getResString(R.string.design_img_widget_click_tip)))
            build()
        }
    }
}

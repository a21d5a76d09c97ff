/*
 * Builds a four-tab design screen. The font tab holds a nickname text feature, a device-name
 * template feature given Build.DEVICE, and a font size control. The background tab holds corner
 * radius, the shape tab holds square, gravity and padding, and the touch tab holds a launch action
 * feature.
 */
package com.jalnezo.widget.interesting

import android.os.Build

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class Term2x2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The nickname feature is given "user" as its second argument.
            addFragment(CommTextContentFeature(getString(R.string.edit_nick), "user"))
            // Build.DEVICE, the platform's device name, is read when this page is created and
            // passed alongside the edit_device_name label, with null as the third argument.
            addFragment(
                CommTemplateString0Feature(
                    getString(R.string.edit_device_name),
                    Build.DEVICE,
                    null
                )
            )
            //大小
            FeatureBinder.addFontSizeFeature(true, 12, 8, 20, this)
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            //占多宫格
            addFragment(CommSquareFeature(true))
            //九宫格位置
            addFragment(CommAndroidSquareGravityFeature())
            //四周留空
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The !! throws a NullPointerException if getString returns null.
            addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
            build()
        }
    }
}

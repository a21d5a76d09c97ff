/*
 * Sets up the air-conditioner design screen with two pages: a style page holding the temperature
 * and mode features that AirConditionWidget reads when drawing, and a tap-action page whose launch
 * feature receives the execute_action string.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature
import unnamed.DefaultDesignFragment

/**
 * 文件: AirConditionWidgetDesign
 */
class AirConditionWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFragmentClass(AirConditionTempFeature::class.java)
            addFragmentClass(AirConditionModeFeature::class.java)
        }.build()
        
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)))
        }.build()
    }
}

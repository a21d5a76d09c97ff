/*
 * Sets up the customization screen for the 2x1 widget as one style page: the layout picker, corner
 * radius with 16 (the same fallback onUpdateView uses), vertical gravity and padding, added in
 * that order and then built.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature
import unnamed.DefaultDesignFragment

class AlipayQuickStart2x1WidgetDesign: DefaultDesignFragment(){

    override fun onCreateFragment() {
        val iconTab = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        iconTab.addFragmentClass(QuickStartAlipay2x1StyleFeature::class.java)
        iconTab.append(CommBgRadiusFeature(16))
        iconTab.addFragment(CommLayoutGravityVerFeature())
        iconTab.addFragmentClass(CommWgtPaddingFeature::class.java)
        iconTab.build()
    }

}

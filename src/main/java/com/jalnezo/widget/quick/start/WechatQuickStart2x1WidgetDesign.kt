/*
 * Sets up the style page for the one-row messaging widget. It adds the style chooser, a radius
 * feature created with 16 (matching the value onUpdateView passes when reading the radius) and the
 * vertical-gravity feature, then build() finalizes the page.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature
import unnamed.DefaultDesignFragment

class WechatQuickStart2x1WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            this.addFragmentClass(QuickStartWechat2x1StyleFeature::class.java)
            this.append(CommBgRadiusFeature(16))
            this.addFragment(CommLayoutGravityVerFeature())
            build()
        }
    }
}

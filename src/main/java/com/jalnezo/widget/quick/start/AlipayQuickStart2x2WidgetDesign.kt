/*
 * Builds the 2x2 widget's customization screen as one style page with these settings: corner
 * radius defaulting to DesignDefaults.DEFAULT_RADIUS, as onUpdateView reads it; square shape on by
 * default; square gravity; and padding.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class AlipayQuickStart2x2WidgetDesign: DefaultDesignFragment(){

    override fun onCreateFragment() {
        val iconTab = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        iconTab.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        iconTab.addFragment(CommSquareFeature(true))
        iconTab.addFragment(CommAndroidSquareGravityFeature(true))
        iconTab.addFragmentClass(CommWgtPaddingFeature::class.java)
        iconTab.build()
    }
}

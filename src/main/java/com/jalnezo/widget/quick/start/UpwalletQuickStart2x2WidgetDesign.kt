/*
 * Builds the style page of the design screen for the payment 2x2 widget. It adds the radius,
 * square-shape, square-gravity and padding features in that order, then build() closes the page.
 * The radius default and square flag given here are the same values onUpdateView passes when
 * reading them.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class UpwalletQuickStart2x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            this.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            this.addFragment(CommSquareFeature(true))
            this.addFragment(CommAndroidSquareGravityFeature(true))
            this.addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

/*
 * Defines one style page for UpWalletQuickStart2x1Widget with the style picker, a radius feature
 * built with 16 and vertical gravity, the three values that widget's onUpdateView reads back.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.widget.quick.start.feature.QuickStartUpwallet2x1StyleFeature

import unnamed.DefaultDesignFragment

class UpWalletQuickStart2x1WidgetDesign : DefaultDesignFragment(){

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            it.addFragmentClass(QuickStartUpwallet2x1StyleFeature::class.java)
            it.append(CommBgRadiusFeature(16))
            it.addFragment(CommLayoutGravityVerFeature())
        }.build()
    }
}

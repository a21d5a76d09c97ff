/*
 * Defines the two-page customization screen for QuickAppWidget: a settings page for the launched
 * app, icon padding, radius and widget padding, and a style page for the background.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature

import unnamed.DefaultDesignFragment

class QuickAppWidgetDesign : DefaultDesignFragment(){
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addFragmentClass(QuickAppLaunchAppFeature::class.java)
            // The first number, 12, matches the fallback QuickAppWidget passes to getProgress when
            // it reads the icon padding.
            it.addFragment(CommTemplateProgress0Feature(false, getString(R.string.design_app_padding)!!, 12,0, 56))
            it.addFragmentClass(CommBgRadiusFeature::class.java)
            it.addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).also {
            // This toggle is what isCustomBgAllowed reads in QuickAppWidget; when it is on, the
            // background is painted from res instead of from the icon.
            it.addFragment(CommAllowCustomBgFeature(getString(R.string.bg_color)))
            it.addFragmentClass(CommBgColorFeature::class.java)
            it.addFragmentClass(CommBgPictureFeature::class.java)
        }.build()
    }
}

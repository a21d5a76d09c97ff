/*
 * Builds the settings screen for NetRedPlateWidget: a background page for color and radius, and a
 * font page for the two text lines and the font size.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class NetRedPlateWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The default strings here are the same ones NetRedPlateWidget falls back to for keys
            // string_0 and string_1.
            addFragment(CommTemplateString0Feature(getString(R.string.title), getString(R.string.netredplate_default_top_text), null))
            addFragment(CommTemplateString1Feature(getString(R.string.sub_title), getString(R.string.netredplate_default_bottom_text)))
            // 26 matches the fallback size that NetRedPlateWidget.onUpdateView reads.
            FeatureBinder.addFontSizeFeature(true, 26, 16, 36, this)
        }
    }
}

/*
 * Defines the widget's editor as four tabbed pages: background, font, panel content and preset
 * style. Each page is filled with feature fragments and then built. The panel page's defaults, the
 * app name text and the Build.DEVICE model, are the same fallbacks the widget uses when those
 * values are unset.
 */
package com.jalnezo.widget.system.panel

import android.os.Build
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.system.panel.feat.BrandPanelCustomFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class CardSystemPanelWidgetDesign : DefaultDesignFragment(){
    /**
     * Each addPage block adds its fragments inside apply, then calls build so the page is
     * finalized with all of them.
     */
    override fun onCreateFragment() {
        //构建背景页面
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Uses the same default radius the widget applies to its rounded background.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS));
        }.build()
        //字体大小
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // Font-size slider defaulting to 12 within 5 to 30. The widget falls back to 12 as
            // well and adds 2 for headings.
            addFragment(
                CommTemplateProgress0Feature(
                    false,
                    getString(R.string.design_panel_font_size), 12, 5, 30
                )
            )
        }.build()

        addPage(R.drawable.ic_tab_align, getString(R.string.design_panel)).apply {
            // Custom marquee text, defaulting to the app name.
            addFragment(CommTextContentFeature(getString(R.string.custom_text), getString(R.string.app_name)))
            addFragment(CommTemplateString0Feature("设备型号",Build.DEVICE,null))
            // The plate color drives the section tints. The true flag and the alpha label add an
            // opacity control, which the widget reads through getColorWidthAlpha.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_plate_color), true, getString(R.string.design_plate_alpha)))
            // Supplies the option that makes the widget swap in the manufacturer-specific brand
            // frame.
            addFragmentClass(BrandPanelCustomFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFragmentClass(CommSystemPanelPreStyleFeature::class.java)
        }.build()
    }
}

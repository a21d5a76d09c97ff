/*
 * Builds the design editor for the counter chip as six pages: background color and alpha, font
 * with a bold option, avatar picture and size, count settings, horizontal and vertical alignment,
 * and an info tip. Each page is created by addPage with a tab icon and title, filled in order and
 * finished with build(). ChipCountToolWidget reads the settings chosen here when it renders and
 * handles clicks.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.tool.feature.CountToolTextFormatFeature
import com.jalnezo.widget.tool.feature.InitValFeature
import unnamed.DefaultDesignFragment

class ChipCountToolWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragment(CommFontBoldFeature(0))
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            addFragment(CommHeadSizeFeature(20, 48, 40))
        }.build()
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).apply {
            // ChipCountToolWidget reads this template boolean through readBoolean0. It decides
            // whether the plus and minus buttons are shown and whether an avatar tap resets the
            // count to init_val instead of decrementing it.
            addFragment(CommTemplateBoolean0Feature(getString(R.string.design_count_tip_1), false, true))
            addFragmentClass(InitValFeature::class.java)
            addFragmentClass(CountToolTextFormatFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).apply {
            // In the widget, the horizontal setting picks the chip's layout file, while the
            // vertical one sets content gravity, remapped to a horizontal gravity for top and
            // bottom layouts.
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
        }.build()
        addPage(R.drawable.ic_tab_info, getString(R.string.design_info)).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.design_count_tip)))
        }.build()
    }
}

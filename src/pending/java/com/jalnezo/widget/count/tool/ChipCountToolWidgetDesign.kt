/*
 * Builds the settings screen for the chip counter widget as six tabs: background, font, head
 * picture, counter behaviour, alignment and info. Each tab adds its features either by class or as
 * configured instances. ChipCountToolWidget's onUpdateView and onClick read the saved values back
 * from the same style.
 */
package com.jalnezo.widget.count.tool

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
import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature
import com.jalnezo.widget.count.tool.feature.InitValFeature

import unnamed.DefaultDesignFragment

/**
 * Each addPage call builds one settings tab, and tabs appear in call order.
 */
class ChipCountToolWidgetDesign : DefaultDesignFragment(){

    override fun onCreateFragment() {
        // The colour and alpha are read separately in onUpdateView. The colour tints the
        // background with a default of 0xFFFFFF, and the alpha sets the image opacity with a
        // default of 255.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .ͱ(CommBgColorFeature::class.java)
            .ͱ(CommBgAlphaFeature::class.java)
            .Ͳ()

        // onUpdateView reads the size, with a default of 14 sp, and the bold flag for the count
        // text.
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            .ͱ(CommFontColorFeature::class.java)
            .Ͱ(CommFontBoldFeature())
            .ͱ(CommFontAlphaFeature::class.java)
            .ͱ(CommFontSizeFeature::class.java)
            .Ͳ()

        // The 48 and 40 here equal the widget's 48 dp layout box and its default head size of 40,
        // from which onUpdateView derives the head padding.
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head))
            .ͱ(CommHeadPictureFeature::class.java)
            .Ͱ(CommHeadSizeFeature(48, 40))
            .Ͳ()

        // The toggle here decides both whether the up/down buttons show and whether tapping the
        // head resets or decrements. The widget reads "init_val" and "text_format" from the same
        // style.
        addPage(R.drawable.ic_tab_count, getString(R.string.design_count))
            .Ͱ(CommTemplateBoolean0Feature(getString(R.string.design_count_tip_1), false, true))
            .ͱ(InitValFeature::class.java)
            .ͱ(CountToolTextFormatFeature::class.java)
            .Ͳ()

        // The horizontal gravity picks one of four layouts in the widget's getLayout. The vertical
        // gravity applies as is for left and right, and maps to a horizontal one for top and
        // bottom.
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align))
            .ͱ(CommLayoutGravityFeature::class.java)
            .ͱ(CommLayoutGravityVerFeature::class.java)
            .Ͳ()

        addPage(R.drawable.ic_tab_info, getString(R.string.design_info))
            .Ͱ(CommWidgetTipFeature(getString(R.string.design_count_tip)))
            .Ͳ()
    }
}

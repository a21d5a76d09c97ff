/*
 * Builds the random number widget's design screen from three pages: background, font and random
 * settings. Each page is made with addPage, filled through the builder and closed with build().
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.widget.tool.feature.SetRandomNumFeature
import unnamed.DefaultDesignFragment

class BlockRandomWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also { builder ->
            builder.addFragmentClass(CommBgColorFeature::class.java)
            builder.addFragmentClass(CommBgAlphaFeature::class.java)
            builder.addBgRadiusFragment()
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also { builder ->
            builder.addFragmentClass(CommFontColorFeature::class.java)
            builder.addFragmentClass(CommFontAlphaFeature::class.java)
            // Adds the icon colour and alpha panel for template colour 0, which BlockRandomWidget
            // reads to tint the number bubble and the refresh button.
            builder.addFragment(CommTemplateColor0Feature(getString(R.string.design_icon_color), false, getString(R.string.design_icon_alpha)))
        }.build()

        // SetRandomNumFeature holds the bounds that the widget reads with getMin and getMax.
        addPage(R.drawable.ic_tab_random, getString(R.string.design_random)).also { builder ->
            builder.addFragmentClass(SetRandomNumFeature::class.java)
        }.build()

    }
}

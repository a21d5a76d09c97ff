/*
 * Builds the counter widget's design screen from three tabbed pages: background, font and count
 * settings. Each page is created with addPage, filled through the builder and finished with
 * build(). The background page adds its radius control through the builder helper
 * addBgRadiusFragment rather than through a feature class.
 */
package com.jalnezo.widget.tool

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.tool.feature.InitValFeature
import unnamed.DefaultDesignFragment

class BlockCountToolWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also { builder ->
            builder.addFragmentClass(CommBgColorFeature::class.java)
            builder.addFragmentClass(CommBgAlphaFeature::class.java)
            builder.addBgRadiusFragment()
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also { builder ->
            builder.addFragmentClass(CommFontColorFeature::class.java)
            builder.addFragmentClass(CommFontAlphaFeature::class.java)
            builder.addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_count, getString(R.string.design_count)).also { builder ->
            builder.addFragment(CommTextContentFeature(getString(R.string.design_count_title), getString(R.string.design_counter)))
            builder.addFragmentClass(InitValFeature::class.java)
        }.build()

    }
}

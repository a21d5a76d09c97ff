/*
 * Builds the design screen for Constellation2x2Widget as three tabs: constellation, background and
 * font. The constellation tab holds ConstellationFeature plus a usage tip. Its title string is the
 * same one the widget passes to startDesignActivityCheckTab when no constellation has been picked.
 * needLoginTips returns true, in line with the widget needing a login before it fetches data.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.ConstellationFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

class Constellation2x2WidgetDesign : DefaultDesignFragment() {
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_constellation,
            getString(R.string.design_constellation),
        ).apply {
            addFragmentClass(ConstellationFeature::class.java)
            addFragment(
                CommWidgetTipFeature(
                    getString(R.string.constellation_use_tip),
                ),
            )
            build()
        }

        val bgPage = addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title),
        )
        // The four background feature classes are registered on this page through
        // DialogActionHandler rather than added with addFragmentClass.
        DialogActionHandler.registerTypes(bgPage,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java,
        )

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)

            // 14 matches the fallback size that the widget's onUpdateView passes to
            // CommFontSizeFeature.getFontSize.
            FeatureBinder.addFontSizeFeature(true, 14, 10, 20, this)
        }
    }
}

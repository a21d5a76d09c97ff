/*
 * Builds the widget's settings screen as three tabbed pages. The first is a constellation page
 * holding ConstellationFeature plus a usage tip. The second is a background page whose colour,
 * picture, alpha and radius features are registered through DialogActionHandler.registerTypes. The
 * third is a font page with colour, alpha and size. The constellation page title uses
 * R.string.design_constellation, the same string CardConstellationWidget.onClick passes when it
 * opens the design screen from the pick-constellation prompt. needLoginTips returns true. The 14
 * given to the font size feature matches the default size onUpdateView falls back to.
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
class CardConstellationWidgetDesign: DefaultDesignFragment() {

    override fun needLoginTips(): Boolean = true

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_constellation, getString(R.string.design_constellation))
                .apply {
                    addFragmentClass(ConstellationFeature::class.java)
                    addFragment(CommWidgetTipFeature(getString(R.string.constellation_use_tip)))
                }.build()

        DialogActionHandler.registerTypes(
                addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
        )
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        FeatureBinder.addFontSizeFeature(true, 14, 10, 20, fontPage)
    }
}

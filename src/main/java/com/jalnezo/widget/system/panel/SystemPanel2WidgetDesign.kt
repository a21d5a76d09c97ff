/*
 * Sets up the editor pages for the system panel widget: background, font, panel colour, layout and
 * style, in that order. Each page is created by addPage with an icon and title, filled with
 * feature fragments either by class or by a configured instance, and finished with build(). The
 * instance arguments mirror the fallbacks the widget passes when it reads the same features from
 * its config, so a fresh widget and its editor start out in agreement.
 */
package com.jalnezo.widget.system.panel

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class SystemPanel2WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        // 背景
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgPictureFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        // The radius starts from DesignDefaults.DEFAULT_RADIUS, the same value the widget uses for
        // its rounded background.
        bgPage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        bgPage.build()

        // 字体
        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
        fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
        // The 14 here equals the fallback the widget passes to getProgress, so an unset font size
        // renders the same as the editor's starting value, and the widget derives its label size
        // from this value minus four.
        fontPage.addFragment(CommTemplateProgress1Feature(false, getString(R.string.design_panel_font_size)!!, 14, 5, 30))
        fontPage.build()

        val panelPage = addPage(R.drawable.ic_tab_align, getString(R.string.design_panel))
        // This colour and its alpha (starting at 0xff) are what the widget reads through
        // getColorWidthAlpha to tint every tile background.
        panelPage.addFragment(
            CommTemplateColor0Feature(getString(R.string.design_panel_color)!!, true, getString(R.string.design_panel_color_alpha), 0xff)
        )
        panelPage.build()


        // 布局
        val widgetLayout = addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
        // Square shape starts off, matching the false fallback the widget passes to
        // isSquareShapeOr.
        widgetLayout.addFragment(CommSquareFeature(false))
        widgetLayout.addFragment(CommAndroidSquareGravityFeature())
        widgetLayout.addFragmentClass(CommWgtPaddingFeature::class.java)
        widgetLayout.build()

        // 样式
        val style = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        style.addFragmentClass(CommSystemPanelPreStyleFeature::class.java)
        style.build()
    }
}

/*
 * Builds the design screen of the 4x2 Genshin daily-note widget as six pages, each made by addPage
 * with an icon and a title and then filled with feature fragments. The pages cover the login and
 * role choice, background, panel colour, font size and colours, progress colour and touch action.
 * Features are added either as instances, when they need labels or numbers, or by class when they
 * take none.
 */
package com.jalnezo.widget.mihoyo

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment

class GenshinDailyNote4x2WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The tip is added before the login and role features, so it sits above them on the page.
        addPage(R.drawable.ic_tab_apps, R.string.genshin_impact).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.mihoyo_tips3)))
            addFragmentClass(MihoyoLoginFeature::class.java)
            addFragmentClass(MihoyoGameRolesFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are added through FeatureBinder.bindFeatures rather than addFragmentClass
            // like the other background features.
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_align, R.string.design_panel).apply {
            // Every template colour feature here gets a title, the flag true and the alpha label;
            // only the title and colour index change from page to page.
            addFragment(CommTemplateColor0Feature(getString(R.string.design_color), true, getString(R.string.design_alpha)))
        }.build()

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // Passes the three fixed sizes 16, 10 and 20; the RPG design has no font-size feature.
            addFragment(CommFontSizeFeature(16, 10, 20))
            // Colour 1 is labelled as the title colour and colour 2 as the font colour.
            addFragment(CommTemplateColor1Feature(getString(R.string.title), true, getString(R.string.design_alpha)))
            addFragment(CommTemplateColor2Feature(getString(R.string.design_font_title), true, getString(R.string.design_alpha)))
        }.build()

        addPage(R.drawable.ic_tab_palette, R.string.design_progress).apply {
            // Colour 3 is labelled for the dispatch progress; only this design uses it.
            addFragment(CommTemplateColor3Feature(getString(R.string.exploration_dispatch_progress_color), true, getString(R.string.design_alpha)))
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Added by class with no label, whereas the RPG design passes a label for clicking the
            // role name.
            addFragmentClass(CommLaunchFeature::class.java)
        }.build()
    }
}

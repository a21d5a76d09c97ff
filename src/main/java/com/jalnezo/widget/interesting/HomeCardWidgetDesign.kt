/*
 * Builds the editor for HomeCardWidget: a settings page for title, subtitle, two countdown
 * entries, the countdown tint and a tip, followed by background, avatar, font and tap-action
 * pages. The default texts passed here are the same string resources HomeCardWidget falls back to:
 * hello_gcm, good_luck_txt, together_already and still_love_day_num. An unedited widget and its
 * editor therefore show the same wording. Each page is configured inside apply and closed with
 * build().
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateString2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateTextAndDate2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import java.util.Objects
import unnamed.DefaultDesignFragment

class HomeCardWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFragment(CommTemplateString1Feature(getString(R.string.custom_title), getString(R.string.hello_gcm)))
            addFragment(CommTemplateString2Feature(getString(R.string.custom_sub_title), getString(R.string.good_luck_txt)))
            // The last argument, together_already, is the same default as the blue countdown title
            // in HomeCardWidget; the red entry below does the same with still_love_day_num.
            addFragment(CommTemplateTextAndDate1Feature(getString(R.string.blue_countdown), getString(R.string.input_countdown_detail), getString(R.string.together_already)))
            addFragment(CommTemplateTextAndDate2Feature(getString(R.string.red_countdown), getString(R.string.input_countdown_detail), getString(R.string.still_love_day_num)))
            // This tint is read with CommTemplateColor0Feature.getColor, which falls back to
            // blue_300, and is applied at alpha 128 to the countdown background and progress
            // image.
            addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.countdown_bg_color)), true))
            addFragment(CommWidgetTipFeature(getString(R.string.home_card_countdown_bg_feat_tips)))
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            build()
        }

        // This page uses the addPage overload that takes a string resource id rather than a
        // resolved string.
        addPage(R.drawable.ic_tab_head, R.string.design_head).apply {
            // The widget reads this switch with readBoolean0 and a fallback of true; when it is
            // off, both the avatar and the flag text are hidden.
            addFragment(CommTemplateBoolean0Feature(getString(R.string.design_show_head), false, true))
            addFragmentClass(CommHeadPictureFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // Size 16 matches the fallback in HomeCardWidget's getFontSize call, unlike
            // FridayWidgetDesign, which adds the font-size feature by class and whose widget falls
            // back to 14.
            addFragment(CommFontSizeFeature(16))
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // These three commands are the ones HomeCardWidget.onClick picks for head_img,
            // title_area_layout and year_progress_layout, in that order.
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.click_head_action))))
            addFragment(CommLaunchFeature0(getString(R.string.click_title_action)))
            addFragment(CommLaunchFeature1(getString(R.string.click_countdown_action)))
            build()
        }
    }
}

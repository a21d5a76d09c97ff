/*
 * Builds the anniversary widget's customization pages in a fixed order: timer, background, font,
 * shape and touch action. addPage creates each page with an icon and a title. The page is then
 * filled with feature fragments, given as instances or as classes, and closed with build().
 * Several defaults given here match the fallbacks AnniversaryTimeWidget uses when a setting is
 * missing, so an untouched widget looks like the design's starting state.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import java.util.Objects
import unnamed.DefaultDesignFragment

class AnniversaryTimeDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val timerPage = addPage(R.drawable.ic_tab_timer, R.string.design_timer)
        // AnniversaryTimeWidget reads only the target time from this feature, never a date type.
        timerPage.addFragment(TargetDateFeature("single", "single", "solar"))
        // This is the same string resource the widget falls back to for its title, so an unset
        // title matches this default.
        timerPage.addFragment(CommTextContentFeature(getString(R.string.we_are_in_this_together)))
        timerPage.build()

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
            .addFragmentClass(CommBgColorFeature::class.java)
            .addFragment(CommBgPictureFeature(0))
            .addFragment(CommBgAlphaFeature(false))
            .addFragment(CommBgRadiusFeature(false))
            .build()

        // The 22 given to CommFontSizeFeature matches the widget's getFontSize fallback of 22.
        addPage(R.drawable.ic_tab_font, R.string.design_font_title)
            .addFragmentClass(CommFontColorFeature::class.java)
            .addFragment(CommFontSizeFeature(false, 22, 14, 36))
            .addFragment(CommFontAlphaFeature(false))
            .build()

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
            .addFragment(CommSquareFeature(false))
            .addFragment(CommAndroidSquareGravityFeature(false))
            .addFragmentClass(CommWgtPaddingFeature::class.java)
            .build()
        // The command chosen on this page is what AnniversaryTimeWidget.onClick later reads
        // through CommLaunchFeature.getCmd.
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
            .addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            .build()
    }
}

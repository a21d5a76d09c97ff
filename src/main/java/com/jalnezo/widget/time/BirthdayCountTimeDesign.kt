/*
 * Builds the birthday countdown widget's customization pages in the order timer, background, font,
 * shape and touch action. Pages are filled in three ways. Some use chained addFragment and
 * addFragmentClass calls ended by build(). The background page uses
 * DialogActionHandler.registerTypes, and the shape page uses FeatureBinder.bindFeatures. Several
 * defaults here match the fallbacks BirthdayCountTimeWidget applies when it reads the config.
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
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.TargetDateFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import unnamed.FeatureBinder

class BirthdayCountTimeDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val timerPage = addPage(R.drawable.ic_tab_timer, R.string.design_timer)
        // Only two strings are given here. The widget reads the date type with "solar" as its
        // fallback.
        timerPage.addFragment(TargetDateFeature("single", "single"))
        // This is the same string resource the widget uses as its fallback title.
        timerPage.addFragment(CommTextContentFeature(getString(R.string.stil_birthday_day_num)))
        timerPage.build()

        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        DialogActionHandler.registerTypes(
            bgPage,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        // The base size 30 matches the widget's getFontSize fallback. At 30, the widget draws the
        // count at 30 dp and the other three texts at 16 dp.
        fontPage.addFragmentClass(CommFontColorFeature::class.java)
            .addFragment(CommFontSizeFeature(30, 24, 45))
            .addFragmentClass(CommFontAlphaFeature::class.java)
            .build()
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        // The shape page binds only gravity and padding. No page here adds CommSquareFeature,
        // which the widget still reads with false as its fallback.
        FeatureBinder.bindFeatures(
            false,
            shapePage,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        touchPage.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        touchPage.build()
    }
}

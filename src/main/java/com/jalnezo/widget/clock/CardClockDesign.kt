/*
 * Builds the settings pages for the card clock, adding to each page the feature classes whose
 * values CardClockWidget reads back from its config. Pages are added in this order: background,
 * font, time, square layout and click actions. Some pages get fragments through addFragmentClass
 * and build(), others through FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardClockDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 背景设计fragment页面
        val tabBgDesign = addPage (R.drawable.ic_tab_background, R.string.design_bg_title)
        tabBgDesign.addFragmentClass (CommBgColorFeature::class.java)
        tabBgDesign.addFragmentClass (CommBgPictureFeature::class.java)
        // Color and picture are added directly, while alpha and radius go through bindFeatures. No
        // build() call follows for this page, unlike the font page.
        FeatureBinder.bindFeatures (tabBgDesign, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        // 字体设计fragment页面
        val tabFontDesign = addPage (R.drawable.ic_tab_font, R.string.design_font_title)
        tabFontDesign.addFragmentClass (CommFontColorFeature::class.java)
        tabFontDesign.addFragmentClass (CommFontAlphaFeature::class.java)
        tabFontDesign.addFragmentClass (CommFontSizeFeature::class.java)
        tabFontDesign.build()

        // 卡片时间样式
        val tabTimeDesign = addPage (R.drawable.ic_tab_clock, R.string.design_clock)
        FeatureBinder.bindFeatures (
            tabTimeDesign,
            CommHourMinuteTimeFormatFeature::class.java, // 时间格式
            CommTimeZoneFeature::class.java   // 时区设置
        )



        // Android方块设计fragment页面
        val tabSquareDesign = addPage (R.drawable.ic_tab_shape, R.string.design_square_title)
        // This is the only bindFeatures call that passes false first. The gravity chosen here is
        // what the widget reads with getSquareGravity, whose default there is LEFT or TOP.
        FeatureBinder.bindFeatures (false, tabSquareDesign, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)

        // 点击事件fragment页面
        val tabLaunchDesign = addPage (R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // The widget pairs these by class, reading CommLaunchFeature0 for clock_tv and
        // CommLaunchFeature1 for date_area_layout. Swapping the labels would mislabel the two
        // actions.
        tabLaunchDesign.addFragment (CommLaunchFeature0(getString(R.string.design_click_time_action)))
        tabLaunchDesign.addFragment (CommLaunchFeature1(getString(R.string.design_click_date_action)))
        tabLaunchDesign.build()
    }
}

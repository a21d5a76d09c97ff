/*
 * Defines the configuration screen for the traffic widget as tabbed pages of feature fragments:
 * general, background, text, alignment and touch. The values these features store are what the
 * widget reads from its config: the two template colors, the font size (default 26, range 18 to
 * 32), the square shape and gravity, and the launch command. Each page is created with addPage,
 * filled inside apply, and finished with build.
 */
package com.jalnezo.widget.system.panel

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
class NetworkStats2WidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // 常规设置
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
            .apply {
                // The usage-stats permission feature sits at the top of the first page, because
                // without that access the widget shows only prompts.
                addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
                addFragment(CommWidgetTipFeature(getString(R.string.network_stats_tips)))

                // The up and down colors map to template color 0 and 1. The widget tints the
                // upload and download icons and bar sides with them.
                addFragment(CommTemplateColor0Feature(getString(R.string.up_color)!!))
                addFragment(CommTemplateColor1Feature(getString(R.string.down_color)!!))

            }.build()

        // 背景设置
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            .apply {
                // 背景颜色
                addFragmentClass(CommBgColorFeature::class.java)
                // 背景图片
                addFragmentClass(CommBgPictureFeature::class.java)
                // 透明度
                addFragmentClass(CommBgAlphaFeature::class.java)
                // 圆角
                addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            }.build()

        // 文字设置
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            .apply {
                // 文字颜色
                addFragmentClass(CommFontColorFeature::class.java)
                // 文字大小
                FeatureBinder.addFontSizeFeature(
                    true,
                    26,
                    18,
                    32,
                    this
                )
            }
        // 间距对其大小设置
        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title))
            .apply {
                // 方形
                addFragment(CommSquareFeature(false))
                // 对齐方式
                addFragment(CommAndroidSquareGravityFeature())
                // 开启内边距
                addFragmentClass(CommWgtPaddingFeature::class.java)
            }.build()
        // 触摸事件
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .apply {
                // The tip explains that tapping the top area switches the network type. The launch
                // command set below is used only by the widget's bottom_layout tap.
                addFragment(CommWidgetTipFeature(getString(R.string.networkstats_2_click_top_switch)))
                // 自定义点击行为
                addFragment(CommLaunchFeature(getString(R.string.click_top_action)!!))
            }
            .build()
    }
}

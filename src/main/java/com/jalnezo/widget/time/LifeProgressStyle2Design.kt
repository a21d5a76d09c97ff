/*
 * Builds the settings screen for LifeProgressStyle2Widget, which is linked to it through
 * @DesignBinding, as five tabs. The first tab holds the values the widget uses to compute
 * progress: the text stored under text_content, the timer type, the life dates and the block
 * color. Background features are registered through DialogActionHandler.registerTypes. The font
 * size comes from FeatureBinder.addFontSizeFeature, while the other tabs add their features
 * directly and end with build().
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import java.util.Objects
import unnamed.DialogActionHandler

/**
 * 生命记录
 * 倒计时
 */
class LifeProgressStyle2Design : DefaultDesignFragment() {
    /**
     * The widget reads the square flag and gravity chosen on the shape tab, with true and top-left
     * as its fallbacks.
     */
    override fun onCreateFragment() {

        // 文本设置
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // 显示文本
            addFragment(CommTextContentFeature(getString(R.string.life_progress_2_def)))

            // The timer type chooses which branch of the widget's when block runs: life, year or
            // month. Any other value leaves the fixed 24-of-49 fallback in place.
            addFragmentClass(TimerTypeFeature::class.java)
            // The start and end dates are used only in the life branch, where they set the day
            // counts.
            addFragmentClass(LifeDateFeature::class.java)

            // 进度块颜色
            addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(getString(R.string.progress_block_color)), false
                )
            )
        }.build()

        // 背景设置
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        // 字体设置
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            // The widget does not read CommFontColorFeature directly; it takes its text color from
            // FontColorUtils.getFontColor(res).
            addFragmentClass(CommFontColorFeature::class.java)
            // The default of 12 matches the fallback in CommFontSizeFeature.getFontSize(config,
            // 12) in the widget. This tab is not followed by build().
            FeatureBinder.addFontSizeFeature(true, 12, 6, 24, this)
        }

        // 形状设置
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // 方形形状
            addFragment(CommSquareFeature(true))

            // 方形位置
            addFragment(CommAndroidSquareGravityFeature(true))

            // 边距
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        // 点击响应
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {

            // 动态跳转
            this.addFragment(CommLaunchFeature())
        }.build()
    }
}

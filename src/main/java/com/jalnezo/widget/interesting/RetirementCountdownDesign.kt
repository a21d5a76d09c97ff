package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.widget.interesting.feature.RetirementConfigFeature
import unnamed.DefaultDesignFragment
import java.util.Objects

/**
 * 设置项设计：退休倒计时 2x2 读取的各项
 */
class RetirementCountdownDesign : DefaultDesignFragment() {
    /**
     * Five pages, added in order: timer, font, background, shape and touch action.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragmentClass(RetirementConfigFeature::class.java)
            // Same caption the widget falls back to.
            addFragment(CommTextContentFeature("光荣退休"))
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // 26 matches the size the widget falls back to.
            addFragment(CommFontSizeFeature(26, 18, 40))
            build()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // The widget tints its title bar with this colour.
            addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.design_accent_color))))
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // Square mode is on unless turned off, as in the widget.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            build()
        }
    }
}

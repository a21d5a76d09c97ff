/*
 * Builds the settings screen that Clock2222Widget names in its DesignBinding, as four pages added
 * in order: background, clock style, shape and tap action. The clock page holds only the light or
 * dark style choice. Each page is filled in apply and closed with build before the next one is
 * added.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.clock.feature.Analog2222StyleFeature
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class Clock2222WidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 背景面板，颜色、图片、透明度、圆角
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Radius starts at DesignDefaults.DEFAULT_RADIUS, the same value the widget gives
            // setBackground.
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        }.build()

        // 控件选项
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            addFragmentClass(Analog2222StyleFeature::class.java)
        }.build()

        // 形状，widget可拉伸方向，形状参数
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // These two take a constructor argument, so they are added as instances rather than by
            // class.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature(true))
            // 内边距
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        // 点击事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Supplies the command that onClick reads through CommLaunchFeature.getCmd.
            addFragmentClass(CommLaunchFeature::class.java)
        }.build()
    }
}

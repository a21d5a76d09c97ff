/*
 * Declares the editor for the flip clock widget as three tab pages: clock options, background, and
 * tap action. The first and third pages are opened with addPage, filled with feature fragments in
 * display order, and closed with build(). The background page instead hands its four feature
 * classes to DialogActionHandler.registerTypes. Settings written here are read back by
 * FlipClockWidget, such as the style flag, the 24-hour boolean and the padding progress.
 */
package com.jalnezo.widget.clock.flipclock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommOverlayPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

class FlipClockWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Fragments appear in the order added: overlay permission, battery tip, style switch,
        // 24-hour toggle, padding.
        addPage(R.drawable.ic_tab_clock, R.string.widget_type_flipclock).run {
            //悬浮窗权限
            addFragmentClass(CommOverlayPermissionFeature::class.java)
            //该组件需提高电池使用
            addFragment(CommWidgetTipFeature(getString(R.string.high_battery_high_refresh_tip)))
            //样式切换
            addFragmentClass(FlipClockStyleFeature::class.java)
            //24小时
            addFragment(
                CommTemplateBoolean0Feature(
                    getString(R.string.hour24),
                    true,
                    false
                )
            )
            // The 16 here matches the fallback FlipClockWidget passes to getProgress when reading
            // the padding in dp.
            addFragment(
                CommTemplateProgress0Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.design_clock_padding))!!,
                    16,
                    0,
                    40
                )
            )
            // Without build() the page's added fragments are not finalized.
            build()
        }
        //添加背景颜色、背景图片、透明度、圆角组件
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        //第三个标签页，是动作设计
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // Its launch command is what FlipClockWidget.onClick checks before opening the flip
            // clock activity.
            addFragment(CommLaunchFeature())
            build()
        }
    }
}

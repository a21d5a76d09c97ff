/*
 * Builds the settings screen for the third life-progress widget as five tabbed pages, added in
 * this order: time, background, font, shape and touch actions. Each page comes from addPage with
 * an icon and a title. It is then filled with feature fragments, added by class or by instance,
 * and sometimes through the FeatureBinder or DialogActionHandler helpers. The time page holds the
 * start date, end date and bar type that LifeProgressStyle3Widget reads when it renders.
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
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.time.feature.Life3TimeTypeFeature
import com.jalnezo.widget.time.feature.LifeDateFeature

import java.util.Objects

import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import unnamed.DialogActionHandler

class LifeProgressStyle3Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // region 时间选择
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).run {
            addFragmentClass(LifeDateFeature::class.java)
            // Its selected value decides which of the four bars the widget shows; when nothing is
            // selected, the widget falls back to the life bar.
            addFragment(Life3TimeTypeFeature())
            build()
        }
        // endregion
        // region 背景
        DialogActionHandler.registerTypes(addPage(R.drawable.ic_tab_background, R.string.design_bg_title), CommBgColorFeature::class.java, CommBgPictureFeature::class.java, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        // endregion
        // region 字体
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            // The 14 here is the same value the widget uses as its fallback font size in
            // onUpdateView.
            FeatureBinder.addFontSizeFeature(true, 14, 8, 26, this)
        }
        // endregion
        // region 形状
        FeatureBinder.bindFeatures(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        // endregion
        // region 触摸事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).run {
            // 顶部操作
            addFragment(CommWidgetTipFeature(getString(R.string.click_top_action), getString(R.string.life_progress_num_show_style)))
            // 底部操作
            addFragment(CommLaunchFeature(Objects.requireNonNull<String>(getString(R.string.click_bottom_action))))
            // The top tip above explains the tap that LifeProgressStyle3Widget.onClick handles on
            // top_layout, where it switches between the number and percentage display.
            build()
        }
        // endregion
    }
}

/*
 * Builds the settings screen for the 4x2 retirement countdown as five pages: timer, font,
 * background, shape and touch action. Each page is added with resource ids for its icon and title,
 * filled inside apply and closed with build(). The background page is the exception: it goes
 * straight to DialogActionHandler.registerTypes with its four feature classes.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.RetirementConfigFeature
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import java.util.Objects

/**
 * 设置项设计
 */
class RetirementCountdown4x2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_timer, R.string.design_timer).apply {
            addFragmentClass(RetirementConfigFeature::class.java)
            addFragment(CommTextContentFeature("距离退休还有↑"))
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            // The font size is added as an instance configured with 42, 30 and 60, unlike the font
            // color feature above it, which is added as a class.
            addFragment(CommFontSizeFeature(42, 30, 60))
            addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(
                        getString(
                            R.string.design_accent_color
                        )
                    )
                )
            )
            build()
        }
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, R.string.design_bg_title),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // This is the same feature whose stored command NetRedPlateWidget.onClick reads with
            // getCmd and launches when it is non-empty.
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            build()
        }
    }
}

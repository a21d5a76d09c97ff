/*
 * Builds the four design tabs for DoraemonWidget, each with an icon and a title. Their feature
 * fragments write the style keys that the widget reads in onUpdateView and onClick. The tabs are
 * added in call order: picture, text, square shape, then touch action.
 */
package com.jalnezo.widget.interesting.doraemon

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class DoraemonWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The picture page holds the head-image picker, the background radius, and a slider whose
        // value the widget applies as padding on the head icon.
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_img)
        )
            .addFragment(
                CommHeadPictureFeature(0).also {
                    // The subtitle is left empty, so only the title is shown for the head picture.
                    it.subtitleText = ""
                    it.titleText = getString(
                        R.string.design_hand_img
                    )
                }
            )
            .addFragmentClass(CommBgRadiusFeature::class.java)
            .addFragment(
                CommTemplateProgress0Feature(
                    false,
                    getString(R.string.design_hand_img_size), 0, 0, 40
                )
            )
            .build()

        // The 26 passed to CommFontSizeFeature matches the fallback font size in DoraemonWidget.
        // The widget also falls back to the app name for the text, just as CommTextContentFeature
        // is given it here.
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        )
            .addFragment(
                CommTextContentFeature(
                    getString(
                        R.string.app_name
                    )
                )
            )
            .addFragment(CommFontSizeFeature(26, 20, 40))
            .build()

        // square shape form
        FeatureBinder.bindFeatures(
            false, addPage(
                R.drawable.ic_tab_shape,
                getString(R.string.design_square_title)
            ),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
        )

        // The touch page holds the launch command that DoraemonWidget.onClick reads;
        // requireNonNull throws if getString returns null.
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            .build()
    }
}

/*
 * Declares a four-page settings screen: background, font, square shape and tap action. Page titles
 * are passed as string resource ids, not as resolved strings. Two pages have no build() call of
 * their own. On the background page, the alpha and radius classes go through FeatureBinder inside
 * apply. The shape page is handed to FeatureBinder together with the flag true and the gravity and
 * padding classes.
 */
package com.jalnezo.widget.interesting.touchfish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class HolidayCountdownDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // bindBgAlphaAndRadius 同时完成本页的构建
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
        }.build()

        // CardTouchFishWidgetDesign makes the same call with false for this flag.
        FeatureBinder.bindFeatures(true, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java)

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // requireNonNull throws NullPointerException if getString returns null, so the launch
            // feature never receives a null label.
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        }.build()
    }
}

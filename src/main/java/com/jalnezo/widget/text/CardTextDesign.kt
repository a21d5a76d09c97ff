/*
 * Builds the settings screen for a text card as five pages, added in this order: background, font,
 * alignment, shape and click action. Each page gets feature fragments either one at a time, with
 * addFragment or addFragmentClass followed by build, or as a group through
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.text

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardTextDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).let {
            it.addFragmentClass(CommBgColorFeature::class.java)
            it.addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(it,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).let {
            it.addFragmentClass(CommFontColorFeature::class.java)
            // This default text matches CardTextMarqueeWidget.DEF_CONTENT_TEXT. The literal is
            // written out in both places, so keep them in step when changing it.
            it.addFragment(CommTextContentFeature("人生太短暂，不要去做一些根本没有人想要的东西。"))
            // Bold and, on the alignment page, text gravity both start at 0. The widgets read
            // these settings back through CommFontBoldFeature.isBold and
            // CommTextGravityFeature.readGravity.
            it.addFragment(CommFontBoldFeature(0))
            it.addFragmentClass(CommFontAlphaFeature::class.java)
            it.addFragmentClass(CommFontSizeFeature::class.java)
            it.build()
        }

        addPage(R.drawable.ic_tab_align, R.string.design_align).let {
            it.addFragment(CommTextGravityFeature(getString(R.string.design_text_gravity), 0))
            it.build()
        }

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).let {
            FeatureBinder.bindFeatures(
                false,
                it,
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java)
        }

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).let {
            // The label comes from a string resource. The command this feature stores is what the
            // widgets' onClick reads with CommLaunchFeature.getCmd to choose between launching it
            // and opening the edit dialog.
            it.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.design_click_action))))
            it.build()
        }
    }
}

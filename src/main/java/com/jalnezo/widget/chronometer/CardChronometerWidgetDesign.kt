/*
 * Builds the stopwatch widget's design screen as four tabbed pages: background, font, timer icon
 * color, and shape. Each page is filled with feature fragments and closed with build(). The
 * features write into the same style JSON that CardChronometerWidget reads. Their defaults match
 * the fallbacks used there, so an unset value looks the same in the editor and on the widget.
 */
package com.jalnezo.widget.chronometer

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.chronometer.feature.IconColorFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardChronometerWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The default phrase is the same string the widget shows when "text_content" is unset.
            addFragment(CommTextContentFeature(getString(R.string.touch_fish_ing)))
            // The color feature starts at alpha 255, the same alpha the widget uses when reading
            // the text color.
            addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(getString(R.string.design_font_color)),
                    true, getString(R.string.design_alpha), 255
                )
            )
            // 30 matches the chronometer text-size fallback in onUpdateView.
            addFragment(
                CommTemplateProgress0Feature(
                    true, Objects.requireNonNull(getString(R.string.design_timer_font_size)),
                    30, 10, 50
                )
            )
            // 14 matches the phrase font-size fallback in onUpdateView.
            addFragment(
                CommFontSizeFeature(
                    14, 0,
                    30, getString(R.string.design_timer_phrase_font_size)
                )
            )
            build()
        }

        addPage(R.drawable.ic_tab_timer, getString(R.string.design_timer)).apply {
            addFragmentClass(IconColorFeature::class.java)
            build()
        }

        // The shape page is bound through FeatureBinder with square gravity and padding, rather
        // than filled with addFragmentClass and build().
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }

}

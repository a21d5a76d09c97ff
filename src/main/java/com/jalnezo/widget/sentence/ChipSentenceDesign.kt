/*
 * Defines the design screen for ChipSentenceWidget as six tabs: background, font, head picture,
 * sentence type with auto-update, alignment with padding, and tap action. Each addPage call
 * returns a page that collects feature fragments in order and ends with build(). The font page
 * ends with FeatureBinder.bindFeatures for the size and bold features instead. The widget reads
 * the settings edited here; for example, onTimeline reads OneAutoUpdateFeature and onClick reads
 * CommLaunchFeature.
 */
package com.jalnezo.widget.sentence

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.sentence.feature.HitokotoTypeFeature
import com.jalnezo.widget.sentence.feature.OneAutoUpdateFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import java.util.Objects

/**
 * 小部件设计入口
 * 配置小部件的样式、Feature
 */
class ChipSentenceDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(
            R.drawable.ic_tab_background,
            R.string.design_bg_title
        ).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            build()
        }
        addPage(
            R.drawable.ic_tab_font,
            R.string.design_font_title
        ).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            FeatureBinder.bindFeatures(this, CommFontSizeFeature::class.java, CommFontBoldFeature::class.java)
        }
        addPage(
            R.drawable.ic_tab_head,
            R.string.design_head
        ).apply {
            addFragmentClass(CommHeadPictureFeature::class.java)
            build()
        }
        addPage(
            R.drawable.ic_tab_type,
            R.string.design_type
        ).apply {
            // The OneAutoUpdateFeature setting decides whether ChipSentenceWidget.onTimeline
            // fetches a new sentence.
            addFragmentClass(HitokotoTypeFeature::class.java)
            addFragmentClass(OneAutoUpdateFeature::class.java)
            build()
        }
        addPage(
            R.drawable.ic_tab_align,
            R.string.design_align
        ).apply {
            addFragmentClass(CommLayoutGravityFeature::class.java)
            addFragmentClass(CommLayoutGravityVerFeature::class.java)
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(
            R.drawable.ic_tab_touch_app,
            R.string.design_touch_event
        ).apply {
            // The feature is built from a label string. The command it stores is the one
            // ChipSentenceWidget launches when head_img is tapped, and requireNonNull throws if
            // getString yields null.
            addFragment(
                CommLaunchFeature(
                    Objects.requireNonNull(getString(R.string.design_click_head_action))
                )
            )
            build()
        }
    }
}

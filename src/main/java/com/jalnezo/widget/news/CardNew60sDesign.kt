/*
 * Builds the customization screen as four tabbed pages (background, font, list settings and
 * shape), each filled with feature editors in display order. Single feature classes go in with
 * addFragmentClass, configured instances go in with addFragment, and grouped ones go through
 * FeatureBinder.bindFeatures. The font and settings pages end with page.build() after their
 * additions.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardNew60sDesign : DefaultDesignFragment() {
    /**
     * Always true, so the base fragment's login-tips check is on for this screen.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).let { page ->
            page.addFragmentClass(CommBgColorFeature::class.java)
            page.addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(
                page,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).let { page ->
            page.addFragmentClass(CommFontColorFeature::class.java)
            page.addFragmentClass(CommFontAlphaFeature::class.java)
            // The 14 passed here equals the font-size fallback that CardDouyinHotWidget.assign
            // gives CommTemplateProgress0Feature.getProgress.
            page.addFragment(
                CommTemplateProgress0Feature(
                    false,
                    getString(R.string.design_font_size),
                    14,
                    6,
                    30
                )
            )
            page.build()
        }

        // The 6 passed here equals the spacing fallback in CardDouyinHotWidget.assign, which
        // converts that value from dp to pixels.
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).let { page ->
            page.addFragment(
                ListItemSpacingFeature(
                    true,
                    getString(R.string.list_item_spacing),
                    6,
                    1,
                    10
                )
            )
            page.build()
        }

        // The square gravity and widget padding editors are bound together as one group on the
        // shape page.
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).let { page ->
            FeatureBinder.bindFeatures(
                false,
                page,
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java
            )
        }
    }
}

/*
 * Builds the designer pages for countdown list style 8: background, font, row settings and shape,
 * added in that order. Pages are filled with feature classes, feature instances or FeatureBinder
 * calls. The defaults passed here match the fallbacks ListTimeStyle8Widget uses when it reads the
 * config, such as a 16 dp font, 8 dp row spacing and the accent colour.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.ListTimeSortFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ListTimeStyle8Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // Colour and picture are added as fragment classes, while alpha and radius are bound to
        // this same page through FeatureBinder; no build() call follows on this page.
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            FeatureBinder.bindFeatures(
                this,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java,
            )
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragment(CommFontSizeFeature(16, 12, 30))
            build()
        }

        addPage(R.drawable.ic_tab_setting, R.string.design_setting).run {
            // The widget reads row spacing back as equal top and bottom padding in dp, with 8 as
            // its fallback, and uses the accent colour to tint each row's day badge and bottom
            // line.
            addFragment(CommTemplateProgress0Feature(false, getString(R.string.list_item_spacing), 8, 0, 20))
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            // The rows are sorted by a comparator built from the same config this page edits.
            addFragment(ListTimeSortFeature())
            build()
        }


        // The shape page is created inline and passed with its two features; this style passes
        // false where Style1TimeDesign passes true.
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

    }
}

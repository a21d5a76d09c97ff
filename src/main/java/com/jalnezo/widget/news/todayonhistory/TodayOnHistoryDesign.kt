/*
 * Sets up the widget's customisation screen as four tabbed pages: background colour, picture,
 * alpha and radius; font colour, alpha and size; icon colour; and square shape, gravity and
 * padding. Each page is filled with feature fragments and then finished. The values these features
 * save are read back by TodayOnHistoryWidget from config.config when it renders.
 */
package com.jalnezo.widget.news.todayonhistory

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class TodayOnHistoryDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        val bg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bg.addFragmentClass(CommBgColorFeature::class.java)
        bg.addFragmentClass(CommBgPictureFeature::class.java)
        // The background page is finished by FeatureBinder.bindFeatures, which also receives the
        // alpha and radius features. The other pages call build() instead.
        FeatureBinder.bindFeatures(
            bg,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java,
        )

        val font = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        font.addFragmentClass(CommFontColorFeature::class.java)
        font.addFragmentClass(CommFontAlphaFeature::class.java)
        font.addFragmentClass(CommFontSizeFeature::class.java)
        font.build()

        val icon = addPage(R.drawable.ic_tab_colors, R.string.design_icon)
        // The colour chosen here is read by the widget through
        // CommTemplateColor0Feature.getColorWidthAlpha and tints the timeline images next to each
        // row.
        icon.addFragment(
            CommTemplateColor0Feature(
                Objects.requireNonNull(
                    getString(R.string.design_icon_color)
                ), false, getString(R.string.design_icon_alpha)
            )
        )

        icon.build()

        // This page takes a resolved string as its title, while the other pages pass a string
        // resource id.
        val square =
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The widget reads these values back with CommSquareFeature.isSquareShapeOr, which
        // defaults to false, and CommAndroidSquareGravityFeature.getSquareGravity, which defaults
        // to top-left.
        square.addFragment(CommSquareFeature(false))
        square.addFragment(CommAndroidSquareGravityFeature())
        square.addFragmentClass(CommWgtPaddingFeature::class.java)
        square.build()
    }

}

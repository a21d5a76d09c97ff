/*
 * Sets up the design editor for the list quick-start widget as four tabbed pages of feature
 * fragments: background, icon style, content features and square layout. Each of the first three
 * pages is filled and then closed with build(). The last page is handed to FeatureBinder together
 * with its two feature classes.
 */
package com.jalnezo.widget.quick.start

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class ListQuickStartWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        // The colour and alpha features on this page are labelled as icon settings, while the
        // widget tints both icons and labels with FontColorUtils.getFontColor.
        addPage(R.drawable.ic_tab_style, getString(R.string.design_icon)).apply {
            addFragment(CommFontColorFeature(getString(R.string.design_icon_color)))
            addFragment(CommFontAlphaFeature(getString(R.string.design_icon_alpha)))
            build()
        }
        // QuickSortFeature holds the id list that getData reads, and GridQuickColNumFeature holds
        // the column count that getLayout reads. The switch decides whether row labels are shown.
        addPage(R.drawable.ic_tab_apps, getString(R.string.design_feat)).apply {
            addFragmentClass(QuickSortFeature::class.java)
            addFragmentClass(GridQuickColNumFeature::class.java)
            addFragment(
                CommTemplateBoolean0Feature(
                    getString(R.string.design_bottom_text),
                    false,
                    true
                )
            )
            // Top padding of the icon area, 0..16 dp. Its default of 8 must match the fallback
            // passed to getProgress in the widget's onUpdateView.
            addFragment(
                CommTemplateProgress0Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.design_top_padding)),
                    def = 8,
                    min = 0,
                    max = 16
                )
            )
            // App-size setting, 0..10, used in dp as icon padding in assign. Its default of 4
            // matches the fallback read there.
            addFragment(
                CommTemplateProgress1Feature(
                    true,
                    Objects.requireNonNull(getString(R.string.design_app_size)),
                    def = 4,
                    min = 0,
                    max = 10
                )
            )
            build()
        }
        FeatureBinder.bindFeatures(
            false, addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }

}

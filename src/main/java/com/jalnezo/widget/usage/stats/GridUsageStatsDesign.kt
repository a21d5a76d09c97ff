/*
 * Builds the settings editor for the grid usage-stats widget as four tabbed pages. Each page comes
 * from addPage with an icon and a title resource and holds feature editors in the listed order.
 * GridUsageStatsWidget names this class in its DesignBinding. When it renders, it reads back
 * several of these settings: show type, picked apps, icon pack, font size and square gravity.
 */
package com.jalnezo.widget.usage.stats

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsGridColFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class GridUsageStatsDesign: DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The permission feature comes first because, without usage access, the widget's data
        // request returns an empty list and the other app options show nothing.
        addPage(R.drawable.ic_tab_apps, R.string.design_app_title).run {
            addFragmentClass(CommAppUsageStatsPermissionFeature::class.java)
            addFragmentClass(AppUsageStatsGridColFeature::class.java)
            addFragmentClass(AppListShowTypeFeatureView::class.java)
            addFragmentClass(CommPickMultipleAppFeature::class.java)
            addFragmentClass(CommAppIconPackFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).run {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            // Corner radius comes from the base class helper here rather than from a feature
            // class.
            addBgRadiusFragment()
            build()
        }

        addPage(R.drawable.ic_tab_font, R.string.design_font_title).run {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).run {
            // Unlike the pages above, this page passes its two features to FeatureBinder with a
            // false flag and does not call build() itself. The widget reads the chosen gravity
            // with a top-left default.
            FeatureBinder.bindFeatures(false, this, CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        }
    }
}

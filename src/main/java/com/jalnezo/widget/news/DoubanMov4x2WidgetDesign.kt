/*
 * Builds the settings screen linked to the widget through DesignBinding, which has three tabs. The
 * background tab sets the corner radius that onUpdateView reads, the shape tab sets square,
 * gravity and padding options, and the info tab shows a source tip.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DefaultDesignFragment

class DoubanMov4x2WidgetDesign : DefaultDesignFragment() {

    /**
     * Returning true asks the design screen to show a login hint, since the widget shows content
     * only when logged in.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {

        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).addFragmentClass(CommBgRadiusFeature::class.java).build()

        // The square feature is built with true, and padding is added by class rather than by
        // instance.
        addPage(
            R.drawable.ic_tab_shape, getString(R.string.design_square_title)
        ).addFragment(
            CommSquareFeature(true)
        ).addFragment(CommAndroidSquareGravityFeature()
        ).addFragmentClass(CommWgtPaddingFeature::class.java).build()

        addPage(
            R.drawable.ic_tab_info, R.string.design_info
        ).addFragment(
            CommWidgetTipFeature(
                getString(R.string.cikeee_source_tips)
            )
        ).build()

    }
}

/*
 * Sets up the design screen for the daily-movie widget. It has one page for corner radius, one for
 * square shape, gravity and padding, and one info page carrying a source tip. Each page is built
 * right after its features are added.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DefaultDesignFragment

//规则配置
class DoubanMovWidgetDesign : DefaultDesignFragment() {
    /**
     * Always asks the base fragment to show its login tips.
     */
    override fun needLoginTips(): Boolean {
        return true
    }

    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()


        addPage(R.drawable.ic_tab_info, R.string.design_info).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.cikeee_source_tips)))
        }.build()

    }

}

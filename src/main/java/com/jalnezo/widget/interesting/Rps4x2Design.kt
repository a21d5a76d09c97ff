/*
 * Builds the design screen that Rps4x2Widget is bound to, with two tabs. The background tab holds
 * colour, picture, alpha and radius features, and the shape tab holds only element padding. No
 * square or gravity feature is added here, so the widget's reads of those settings depend on what
 * the config holds or on the fallbacks it passes.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DefaultDesignFragment

class Rps4x2Design : DefaultDesignFragment(){
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            //元素距离
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}

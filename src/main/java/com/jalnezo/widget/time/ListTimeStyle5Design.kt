/*
 * Builds the editor for a list-style timer widget as four pages in this order: timer, background,
 * font and shape. The timer page holds a title text feature built from two string resources and
 * the list sort feature. The font page holds colour and alpha features plus a size feature created
 * with 14, 6 and 30. The shape page binds gravity and padding features.
 */
package com.jalnezo.widget.time

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.ListTimeSortFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import unnamed.DialogActionHandler

class ListTimeStyle5Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        //定时器
        val pageCommForm = addPage(R.drawable.ic_tab_timer, R.string.design_timer)
        pageCommForm.addFragment(
            CommTextContentFeature(
                getString(R.string.custom_widget_title),
                getString(R.string.count_down)
            )
        )
        //排序方式
        pageCommForm.addFragment(ListTimeSortFeature())
        // The timer and font pages call build() themselves after their features are added, while
        // the background and shape pages are filled through DialogActionHandler.registerTypes and
        // FeatureBinder.bindFeatures instead.
        pageCommForm.build()
        //背景
        val pageBg = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        // The background colour, picture, alpha and radius features are registered on this page by
        // class rather than as instances.
        DialogActionHandler.registerTypes(
            pageBg,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        //字体样式
        val pageFont = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
        pageFont.addFragmentClass(CommFontColorFeature::class.java)
        pageFont.addFragmentClass(CommFontAlphaFeature::class.java)
        pageFont.addFragment(CommFontSizeFeature(14, 6, 30))
        pageFont.build()
        //形状
        val pageSquare = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        FeatureBinder.bindFeatures(
            false,
            pageSquare,
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }
}

/*
 * Builds the design screen of the picture widget as three pages: image, square shape and click
 * behaviour. The image page holds the picture source and scale features plus background alpha and
 * radius, which loadImage and onUpdateView read back from the config. The click page explains the
 * random-change tap and sets the launch command that onClick runs for click_layout.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class PictureWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 图片样式
        var page = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        // NewImageFeature supplies the path and mode that onUpdateView reads, and
        // NewImageScaleFeature supplies the scale type used by loadImage.
        page.addFragmentClass(NewImageFeature::class.java)
        page.addFragmentClass(NewImageScaleFeature::class.java)
        FeatureBinder.bindFeatures(page, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)

        // 正方形
        FeatureBinder.bindFeatures(
            false,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // 点击事件
        page = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        page.addFragment(CommWidgetTipFeature(
            getString(R.string.click_left_picture),
            "执行随机换图动作，仅在「文件夹模式」可用。"
        ))

        // Objects.requireNonNull fails fast if the label string resolves to null.
        page.addFragment(CommLaunchFeature(
            Objects.requireNonNull(getString(R.string.design_click_img_action))
        ))
        // Only this page calls build() directly. The other two pages are handed to
        // FeatureBinder.bindFeatures.
        page.build()
    }
}

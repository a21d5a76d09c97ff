/*
 * Builds the design screen of the 2x2 social album widget as five pages: picture, background,
 * font, square shape and click behaviour. Each page comes from addPage and is finished either with
 * build() inside apply or by FeatureBinder.bindFeatures. Every feature adds its own editable
 * options to the widget config.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.picture.feature.SocialAlbumPhotoFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class SocialAlbum2x2Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // 图片
        addPage(R.drawable.ic_tab_picture, R.string.design_img).apply {
            // The picture page puts a launch-command feature, labelled with the execute_action
            // string, before the photo feature.
            addFragment(
                CommLaunchFeature(
                    Objects.requireNonNull(getString(R.string.execute_action))
                )
            )
            addFragment(SocialAlbumPhotoFeature("相片"))
            build()
        }

        // 背景
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // Background colour, alpha and radius share one page, in that order.
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        // 字体
        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_font, R.string.design_font_title),
            CommFontColorFeature::class.java,
            CommFontSizeFeature::class.java
        )
        // 正方形
        FeatureBinder.bindFeatures(
            true,
            addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )

        // 点击事件
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The click page uses the no-argument CommLaunchFeature, unlike the labelled one on
            // the picture page.
            addFragment(CommLaunchFeature())
            build()
        }
    }
}

/*
 * Builds the design screen for the 4x2 social album as four tab pages: image, background, font and
 * shape. The image page holds the launch-action feature and the photo picker, labelled "相片". The
 * background page holds colour, alpha and radius. The shape page holds only widget padding.
 */
package com.jalnezo.widget.picture

import com.chenying.huawei.dialogwidget.R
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

class SocialAlbum4x2Design : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // Each page is filled and then built; features added after build() are not part of what is
        // shown here.
        val imagePage = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        imagePage.addFragment(
            CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action)))
        )
        imagePage.addFragment(SocialAlbumPhotoFeature("相片"))
        imagePage.build()
        val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
        bgPage.addFragmentClass(CommBgColorFeature::class.java)
        bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
        bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
        bgPage.build()
        // The font page is created and bound in one call with the colour and size features, with
        // no separate build() call.
        FeatureBinder.bindFeatures(
            addPage(R.drawable.ic_tab_font, R.string.design_font_title),
            CommFontColorFeature::class.java, CommFontSizeFeature::class.java
        )
        val shapePage = addPage(R.drawable.ic_tab_shape, R.string.design_square_title)
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build()
    }
}

/*
 * Lays out the settings screen bound to SquareMusicWidget through @DesignBinding as three tabs:
 * music, style and shape. Each page collects its option fragments, either by class or as
 * configured instances, and build() is called after its last option is added.
 */
package com.jalnezo.widget.music

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAllowCustomBgFeature
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBgRunFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

class SquareMusicWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {

        val musicPage = addPage(R.drawable.ic_tab_music, getString(R.string.design_music));
        musicPage.addFragmentClass(MusicPermissionFeature::class.java)
        // 音乐的 背景运行
        musicPage.addFragmentClass(CommBgRunFeature::class.java)

        musicPage.addFragment(MusicAppFeature(getString(R.string.design_pick_music)));
        // The widget reads this toggle back through readBoolean0, which falls back to true, and
        // hides the next control when it is off.
        musicPage.addFragment(
            CommTemplateBoolean0Feature(
                getString(R.string.design_next_btn),
                true,
                true
            )
        )
        musicPage.build()

        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style));

        // 自定义背景
        stylePage.addFragment(CommAllowCustomBgFeature(getString(R.string.use_custom_color)));
        // The custom colour switch added above decides whether the widget draws the blurred cover
        // or keeps the configured background colour.
        stylePage.addFragmentClass(CommBgColorFeature::class.java)
        // 背景透明度
        stylePage.addFragment(CommBgAlphaFeature(getString(R.string.design_bg_alpha)));
        // Uses the same DesignDefaults.DEFAULT_RADIUS that onUpdateView falls back to when it reads
        // the radius.
        stylePage.addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
        stylePage.addFragmentClass(CommFontColorFeature::class.java)
        stylePage.build();
        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title));
        // The widget reads these shape and gravity options through isSquareShapeOr and
        // getSquareGravity to size its background and place its content layout.
        shapePage.addFragment(CommSquareFeature(true))
        shapePage.addFragment(CommAndroidSquareGravityFeature())
        // padding
        shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
        shapePage.build();
    }
}

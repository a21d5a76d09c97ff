/*
 * Builds the widget's design screen as five tabs: music, settings, background, font and square
 * shape. Each run block adds one page and fills it with feature fragments. The music and settings
 * pages call build() directly, while the other three pass their page to DialogActionHandler or
 * FeatureBinder helpers instead. The settings defaults match what MusicWidget reads: album shown
 * by default and button progress 4.
 */
package com.jalnezo.widget.music

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBgRunFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBooleanSwitch0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAlbumShapeFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature

import java.util.Objects

import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import unnamed.FeatureBinder
/**
 * 自定义设计器界面
 *
 */
class MusicWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        run {
            // The music tab holds the permission feature, the background-run feature and the music
            // app picker, in that order.
            val page = addPage(R.drawable.ic_tab_music, getString(R.string.design_music))
            page.addFragmentClass(MusicPermissionFeature::class.java)
            page.addFragmentClass(CommBgRunFeature::class.java)
            page.addFragment(MusicAppFeature(getString(R.string.design_pick_music)))
            page.build()
        }
        run {
            val page = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
            // Album toggle whose default true matches readBoolean0(config, true) in MusicWidget.
            page.addFragment(
                CommTemplateBoolean0Feature(
                    getString(R.string.design_album_image),
                    false,
                    true
                )
            )
            page.addFragment(MusicAlbumShapeFeature())
            page.addFragment(CommTemplateBooleanSwitch0Feature(getString(R.string.design_show_music_app_icon)))
            // The 4 here matches the default progress read in onUpdateView, which gives 4 dp of
            // button padding.
            page.addFragment(
                CommTemplateProgress0Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.btn_size_scale)),
                    4,
                    0,
                    8
                )
            )
            page.build()
        }
        run {
            val page = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
            // The background tab registers its color, picture, alpha and radius features in one
            // call.
            DialogActionHandler.registerTypes(
                page,
                CommBgColorFeature::class.java,
                CommBgPictureFeature::class.java,
                CommBgAlphaFeature::class.java,
                CommBgRadiusFeature::class.java
            )
        }
        run {
            val page =
                addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            page.addFragmentClass(CommFontColorFeature::class.java)
            // The 14 passed here matches the default font size that MusicWidget reads.
            FeatureBinder.addFontSizeFeature(false, 14, 10, 24, page)
        }
        run {
            val page = addPage(
                R.drawable.ic_tab_shape,
                getString(R.string.design_square_title)
            )
            // The gravity feature on this page supplies the value that MusicWidget applies to
            // wgt_view_layout.
            FeatureBinder.bindFeatures(
                false,
                page,
                CommAndroidSquareGravityFeature::class.java,
                CommWgtPaddingFeature::class.java
            )
        }
    }
}

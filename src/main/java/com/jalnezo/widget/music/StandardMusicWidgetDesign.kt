/*
 * Builds the widget's settings screen as four tabbed pages: music source and permission, display
 * options, colours and font, and shape. Each feature writes a value into the config that
 * StandardMusicWidget.onUpdateView reads back. The defaults given here match the fallbacks used
 * there: icon shown, button setting 4, font size 17 and a square shape.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.music.feature.MusicAppFeature
import com.jalnezo.widget.music.feature.MusicPermissionFeature
import java.util.Objects
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults
class StandardMusicWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // This page holds the notification permission, background running and the choice of music
        // app.
        addPage(
            R.drawable.ic_tab_music,
            getString(R.string.design_music)
        ).apply {
            addFragmentClass(MusicPermissionFeature::class.java)
            addFragmentClass(CommBgRunFeature::class.java)
            addFragment(MusicAppFeature(getString(R.string.design_pick_music)))
        }.build()
        addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        ).apply {
            // Read back through readBoolean0, which decides whether the widget loads the music
            // app's icon.
            addFragment(
                CommTemplateBoolean0Feature(
                    getString(R.string.design_show_music_app_icon),
                    true,
                    true
                )
            )
            // The widget turns this value into 8 minus the value in dp of button padding, so the
            // default 4 gives 4 dp.
            addFragment(
                CommTemplateProgress0Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.btn_size_scale)),
                    4,
                    0,
                    8
                )
            )
        }.build()
        addPage(
            R.drawable.ic_tab_style,
            getString(R.string.design_style)
        ).apply {
            addFragment(CommAllowCustomBgFeature(getString(R.string.use_custom_color)))
            addFragmentClass(CommBgColorFeature::class.java)
            addFragment(CommBgAlphaFeature(getString(R.string.design_bg_alpha)))
            addFragment(CommBgRadiusFeature(DesignDefaults.DEFAULT_RADIUS))
            addFragmentClass(CommFontColorFeature::class.java)
            apply {
                // 17 is the same fallback the widget passes to getFontSize, and the tips and
                // artist lines are drawn 5 smaller.
                FeatureBinder.addFontSizeFeature(
                    false,
                    17,
                    10,
                    27,
                    this
                )
            }
        }
        addPage(
            R.drawable.ic_tab_shape,
            getString(R.string.design_square_title)
        ).apply {
            // On by default, matching isSquareShapeOr(config, true). When on, the widget shows the
            // shape view and crops its blurred background to 2.125:1.
            addFragment(CommSquareFeature().apply {
                square = true
                titleRes = R.string.fixed_to_4x2
            })
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }
}

/*
 * Builds the editor for FridayWidget as four tabbed pages: background, font, shape and tap action.
 * Each page is configured inside apply and finished with build(). The font, square, gravity and
 * launch features are the ones FridayWidget reads when rendering and on click.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import java.util.Objects
import unnamed.DefaultDesignFragment

class FridayWidgetDesign : DefaultDesignFragment(){

    override fun onCreateFragment() {
        // Background color, picture, transparency and corner radius are edited here, and the
        // widget's rounded background is drawn from res.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontSizeFeature::class.java)
            addFragmentClass(CommFontColorFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // False as the default matches the false fallback of isSquareShapeOr in FridayWidget,
            // so an unedited widget and its editor agree.
            addFragment(CommSquareFeature(false))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The command edited here is what FridayWidget.onClick reads with
            // CommLaunchFeature.getCmd(style).
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
            build()
        }
    }
}

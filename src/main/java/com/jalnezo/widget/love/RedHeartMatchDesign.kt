/*
 * Builds the design screen for the red heart match widget as five tabbed pages, each created by
 * addPage with an icon and a title string and then filled with feature fragments. The friend page
 * holds a user picker and a tip text. The background page is passed to
 * DialogActionHandler.registerTypes together with its four background features. The font page gets
 * colour and alpha features plus a font size feature from FeatureBinder. The head page holds the
 * left and right head picture features, and the shape page holds the square, gravity and padding
 * features.
 */
package com.jalnezo.widget.love

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.love.feature.RedHeartMatchPickUserFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import unnamed.DialogActionHandler

class RedHeartMatchDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        // The friend tab's title string is also what RedHeartMatchWidget.onClick passes to
        // startDesignActivityCheckTab when the stored status is 2, so both places must use the
        // same string.
        this.addPage(R.drawable.ic_tab_people, this.getString(R.string.design_friend)).also { page ->
            page.addFragmentClass(RedHeartMatchPickUserFeature::class.java)

            val tipsFragment = CommWidgetTipFeature(this.getString(R.string.red_heart_match_tips))
            page.addFragment(tipsFragment)
        }.build()
        DialogActionHandler.registerTypes(
            this.addPage(R.drawable.ic_tab_background, this.getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )
        this.addPage(R.drawable.ic_tab_font, this.getString(R.string.design_font_title)).also { page ->
            page.addFragmentClass(CommFontColorFeature::class.java)
            page.addFragmentClass(CommFontAlphaFeature::class.java)
            FeatureBinder.addFontSizeFeature(true, 12, 8, 18, page)
        }
        this.addPage(R.drawable.ic_tab_head, this.getString(R.string.design_head)).also { page ->
            val leftTitle = this.getString(R.string.design_left_head)
            // Both head features are built the same way, with 0 and an empty subtitle; only the
            // title differs, taken from the left and right head strings.
            val leftHead = CommTemplateHeadPicture0Feature(0)
            leftHead.subtitle = ""
            leftHead.title = leftTitle
            page.addFragment(leftHead)
            val rightTitle = this.getString(R.string.design_right_head)
            val rightHead = CommTemplateHeadPicture1Feature(0)
            rightHead.subtitle = ""
            rightHead.title = rightTitle
            page.addFragment(rightHead)
        }.build()
        this.addPage(R.drawable.ic_tab_shape, this.getString(R.string.design_square_title)).also { page ->
            page.addFragment(CommSquareFeature(true))
            page.addFragment(CommAndroidSquareGravityFeature())
            page.addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
    }

    /**
     * Returning true asks for login tips on this design screen; the widget also shows a login
     * dialog before handling clicks while logged out.
     */
    override fun needLoginTips(): Boolean = true
}

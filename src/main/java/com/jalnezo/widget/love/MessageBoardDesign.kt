/*
 * Builds the settings screen for the message board widget as a series of tabs: friend selection
 * with a tip, background, bubble color and alpha, font, head picture, and shape. addPage creates
 * each page, which is filled with feature fragments, either by class or as configured instances,
 * and then finished with build(). The background features are registered through
 * DialogActionHandler.registerTypes, and the font size option through
 * FeatureBinder.addFontSizeFeature.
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
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.love.feature.MessageBoardPickUserFeature
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
class MessageBoardDesign : DefaultDesignFragment(){
    override fun onCreateFragment() {
        // MessageBoardWidget.onClick passes this same R.string.design_friend title to
        // startDesignActivityCheckTab.
        val addTabFriend = addPage(R.drawable.ic_tab_people,getString(R.string.design_friend))
        addTabFriend.addFragmentClass(MessageBoardPickUserFeature::class.java)
        addTabFriend.addFragment(CommWidgetTipFeature(getString(R.string.message_board_tips)))
        addTabFriend.build()
        val addTabBg = addPage(R.drawable.ic_tab_background,getString(R.string.design_bg_title))
        DialogActionHandler.registerTypes(addTabBg, CommBgColorFeature::class.java,CommBgPictureFeature::class.java,CommBgAlphaFeature::class.java,CommBgRadiusFeature::class.java)
        val addTabBubble = addPage(R.drawable.ic_tab_palette,getString(R.string.design_bubble))
        addTabBubble.addFragment(CommTemplateColor0Feature(getString(R.string.bubble_color),true,getString(R.string.bubble_alpha)))
        addTabBubble.build()
        val addTabFont = addPage(R.drawable.ic_tab_font,getString(R.string.design_font_title))
        addTabFont.addFragmentClass(CommFontColorFeature::class.java)
        addTabFont.addFragmentClass(CommFontAlphaFeature::class.java)
        // The 14 here matches the fallback font size that MessageBoardWidget passes to
        // CommFontSizeFeature.getFontSize.
        FeatureBinder.addFontSizeFeature(true,14,10,20,addTabFont)
        val addTabHead = addPage(R.drawable.ic_tab_head, getString(R.string.design_head))
        addTabHead.addFragmentClass(CommHeadPictureFeature::class.java)
        addTabHead.build()
        val addTabSquare = addPage(R.drawable.ic_tab_shape,getString(R.string.design_square_title))
        // The true given here matches the true fallback that the widget passes to
        // CommSquareFeature.isSquareShapeOr.
        addTabSquare.addFragment(CommSquareFeature(true))
        addTabSquare.addFragment(CommAndroidSquareGravityFeature())
        addTabSquare.addFragmentClass(CommWgtPaddingFeature::class.java)
        addTabSquare.build()
    }

    /**
     * This is always true for this screen. It matches the widget's onClick, which sends logged-out
     * users to the login dialog before doing anything else.
     */
    override fun needLoginTips(): Boolean {
        return true
    }
}

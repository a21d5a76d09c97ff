/*
 * Builds the widget's design screen as five tabs: notifications, background, font, layout and
 * info. The notifications tab holds the listener permission feature, the app picker whose choices
 * onUpdateView pushes to the listener service, and the colour feature whose value tints the row
 * images. Its title string is also the tab name that the widget's onClick opens when access is
 * off. The layout tab's CommSquareFeature(false) and the square gravity feature are read back in
 * onUpdateView with matching defaults, not square and top-left. Every tab but background finishes
 * with build(), while the background features are added through DialogActionHandler.registerTypes.
 */
package com.jalnezo.widget.notification.box

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler

internal class NotificationBoxWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_notifications, getString(R.string.design_notifications)).apply {
            addFragmentClass(CommBindNotificationListenerPermissionFeature::class.java)
            // Picker index 0, with a notification-specific title. The chosen apps are read by
            // getPickedApps in onUpdateView.
            addFragment(CommPickMultipleAppFeature(0).apply {
                title = this@NotificationBoxWidgetDesign.getString(R.string.design_pick_app_notifications)
            })
            // Supplies the colour and alpha that getColorWidthAlpha reads to tint the round and
            // line images.
            addFragment(CommTemplateColor0Feature(
                    getString(R.string.design_notifications_icon_color),
                    false,
                    getString(R.string.design_notifications_icon_color_alpha)
            ))
            build()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            DialogActionHandler.registerTypes(
                    this,
                    CommBgColorFeature::class.java,
                    CommBgPictureFeature::class.java,
                    CommBgAlphaFeature::class.java,
                    CommBgRadiusFeature::class.java
            )
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            addFragmentClass(CommFontSizeFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).apply {
            // false matches the default that onUpdateView passes to isSquareShapeOr.
            addFragment(CommSquareFeature(false))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_info, getString(R.string.design_info)).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.design_notifications_tip)))
            build()
        }
    }
}

/*
 * Renders a 2×1 shortcut widget for a payment app in one of five layouts, chosen by a saved style
 * number. Each layout attaches Intents that carry an _action extra: styles 0 and 1 make the whole
 * widget a single button, and the others split it into two boxes. onClick compares that extra with
 * the same localized strings used when rendering. It opens the scan or payment-code URL, or
 * launches the app package when nothing matches.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartUpwallet2x14Binding

import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.HandPayWidget
import unnamed.ScanQrcodeWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@DesignBinding(UpWalletQuickStart2x1WidgetDesign::class)
@WidgetMeta(
    widgetId = 113,
    widgetName = "云闪付快捷启动#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1
)
class UpWalletQuickStart2x1Widget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * The preview uses a fixed radius of 15 and centered content, regardless of any saved
     * configuration.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val viewBind = AppwidgetQuickStartUpwallet2x14Binding.inflate(LayoutInflater.from(res.context))
        viewBind.payBgImg.setImageResource(ClickTracker.getRoundDrawableRes(15))
        viewBind.wgtViewLayout.setGravity(Gravity.CENTER)
        return viewBind.root
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The extra holds localized text, so a match needs the same strings at render and click
        // time; a null or unmatched action falls through to launching the app.
        val action = intent.getStringExtra("_action")
        if (action == context.getString(R.string.scan_the_code)) {
            StartActivityUtils.startUrlView(context, "upwallet://native/scanCode", null)
        } else if (action == context.getString(R.string.payment_code)) {
            StartActivityUtils.startUrlView(context, "upwallet://native/codepay", null)
        }else{
            LaunchUtils.launch(context, "com.unionpay")
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Style 0 is the fallback; values 0 to 3 each pick their own layout, and any other value
        // takes the else branch.
        val style = config.getTyped(0, Int::class.java, "upwallet_2x1_style") as Int
        val contentGravityId = CommLayoutGravityVerFeature.readGravityStyle(config)

        val action_1 = context.getString(R.string.scan_the_code)
        val action_2 = context.getString(R.string.payment_code)
        val wgt = when (style) {
            0 -> {
                val widget = HandPayWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x1_1), 2)
                widget.parentLayout.setOnClickListener(Intent().putExtra("_action", action_1))
                widget
            }
            1 -> {
                val widget = HandPayWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x1_2), 3)
                widget.parentLayout.setOnClickListener(Intent().putExtra("_action", action_2))
                widget
            }
            2 -> {
                // Two-box styles give the parent ClickDispatcher's empty listener and put the
                // actions on the boxes: the first box scans, and the second shows the payment
                // code.
                val widget = ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x1_3), 3)
                ClickDispatcher.setEmptyClickListener(widget.parentLayout)
                widget.firstBox.setOnClickListener(Intent().putExtra("_action", action_1))
                widget.secondBox.setOnClickListener(Intent().putExtra("_action", action_2))
                widget
            }
            3 -> {
                val widget = ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x1_4), 4)
                ClickDispatcher.setEmptyClickListener(widget.parentLayout)
                widget.firstBox.setOnClickListener(Intent().putExtra("_action", action_1))
                widget.secondBox.setOnClickListener(Intent().putExtra("_action", action_2))
                widget
            }
            else -> {
                // Unlike styles 2 and 3, this layout binds scanning to the second box and the
                // payment code to the first.
                val widget = ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x1_5), 5)
                ClickDispatcher.setEmptyClickListener(widget.parentLayout)
                widget.secondBox.setOnClickListener(Intent().putExtra("_action", action_1))
                widget.firstBox.setOnClickListener(Intent().putExtra("_action", action_2))
                widget
            }
        }
        // The fallback of 16 matches CommBgRadiusFeature(16) on the design page; the radius
        // selects a rounded drawable resource for pay_bg_img.
        val bgRadius = CommBgRadiusFeature.getRadius(config, 16)
        wgt.root.setImageViewResource(
            R.id.pay_bg_img,
            ClickTracker.getRoundDrawableRes(bgRadius)
        )
        // The vertical gravity read above is applied to the content layout in all five styles.
        wgt.root.setGravity(R.id.wgt_view_layout, contentGravityId)
        return wgt.root
    }
}

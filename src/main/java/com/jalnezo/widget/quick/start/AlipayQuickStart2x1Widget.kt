/*
 * Renders a 2x1 quick-start widget in one of five layouts picked by a stored style index, and
 * turns taps into deep links. onUpdateView picks the layout and gives each tappable view an Intent
 * whose "_action" extra holds the localized scan or payment label. It then applies the configured
 * corner radius and vertical gravity through the ids pay_bg_img and wgt_view_layout. onClick reads
 * that extra back and compares it with the same string resources, so both methods must keep using
 * R.string.scan_the_code and R.string.payment_code. onItemPreviewView ignores the config and
 * inflates a binding with a fixed radius of 15, centered.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartAlipay2x14Binding
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.HandPayWidget
import unnamed.WidgetRenderResource
import unnamed.ScanQrcodeWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetItem
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews

@WidgetMeta(
    widgetId = 92,
    widgetName = "支付宝快捷启动#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 1)
@DesignBinding(AlipayQuickStart2x1WidgetDesign::class)
class AlipayQuickStart2x1Widget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId){

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val binding = AppwidgetQuickStartAlipay2x14Binding.inflate(LayoutInflater.from(res.context))
        binding.payBgImg.setImageResource(ClickTracker.getRoundDrawableRes(15))
        binding.wgtViewLayout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        return binding.root
    }
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // The value is read under the key alipay_2x1_style. Values 0 to 3 each select their own
        // layout, and any other value, negative or above 3, falls to the else branch and layout
        // _5.
        val which = config.getTyped(0, Int::class.java, "alipay_2x1_style") as Int
        val gravity = CommLayoutGravityVerFeature.readGravityStyle(config)
        val scanName = context.getString(R.string.scan_the_code)
        val payName = context.getString(R.string.payment_code)
        // Styles 0 and 1 have one tap target, the whole parentLayout, bound to scan or to payment.
        // Styles 2 and up split the widget into two boxes, one for each action.
        val widgetItem: WidgetItem = when (which) {
            0 -> {
                val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x1_1)
                val authItem = HandPayWidget(remoteViews, 0)
                val intentLaunch = Intent().putExtra("_action", scanName)
                authItem.parentLayout.setOnClickListener(intentLaunch)
                authItem
            }
            1 -> {
                val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x1_2)
                val authItem = HandPayWidget(remoteViews, 1)
                val intentLaunch = Intent().putExtra("_action", payName)
                authItem.parentLayout.setOnClickListener(intentLaunch)
                authItem
            }
            2 -> {
                val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x1_3)
                val authItem = ScanQrcodeWidget(remoteViews, 0)
                // The parent gets ClickDispatcher's empty listener and the actions go on the two
                // boxes. firstBox and secondBox must be RVLinearLayout wrappers in this layout, or
                // the casts throw ClassCastException.
                ClickDispatcher.setEmptyClickListener(authItem.parentLayout)
                (authItem.firstBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", scanName))
                (authItem.secondBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", payName))
                authItem
            }
            3 -> {
                val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x1_4)
                val authItem = ScanQrcodeWidget(remoteViews, 1)
                ClickDispatcher.setEmptyClickListener(authItem.parentLayout)
                (authItem.firstBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", scanName))
                (authItem.secondBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", payName))
                authItem
            }
            else -> {
                val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x1_5)
                val authItem = ScanQrcodeWidget(remoteViews, 2)
                // Unlike styles 2 and 3, this layout binds scan to secondBox and payment to
                // firstBox.
                ClickDispatcher.setEmptyClickListener(authItem.parentLayout)
                (authItem.secondBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", scanName))
                (authItem.firstBox as RVLinearLayout)
                    .setOnClickListener(Intent().putExtra("_action", payName))
                authItem
            }
        }
        // The radius falls back to 16, the same value the design page passes to
        // CommBgRadiusFeature, and ClickTracker maps it to a drawable. Every layout above must
        // contain pay_bg_img and wgt_view_layout, because these calls address those ids directly
        // on the chosen root.
        val widgetRadius = CommBgRadiusFeature.getRadius(config, 16)
        val payBgResId = ClickTracker.getRoundDrawableRes(widgetRadius)
        widgetItem.root.setImageViewResource(R.id.pay_bg_img, payBgResId)
        widgetItem.root.setGravity(R.id.wgt_view_layout, gravity)
        return widgetItem.root
    }

    /**
     * Dispatch depends only on the "_action" extra, not on viewId. The scan and payment labels
     * open their URIs through StartActivityUtils.startUrlView. A missing or unmatched extra falls
     * through to launching the app by its package name.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val action = intent.getStringExtra("_action")
        if(action == context.getString(R.string.scan_the_code)){
            val uri = "alipayqr://platformapi/startapp" +
                    "?saId=10000007" +
                    "&sourceId=shortcut" +
                    "&source=shortcut"
            StartActivityUtils.startUrlView(context, uri, null)
        }
        else if(action == context.getString(R.string.payment_code)){
            val uri = "alipays://platformapi/startapp?appId=20000056"
            StartActivityUtils.startUrlView(context, uri, null)
        }
        else LaunchUtils.launch(context,"com.eg.android.AlipayGphone")
    }
}

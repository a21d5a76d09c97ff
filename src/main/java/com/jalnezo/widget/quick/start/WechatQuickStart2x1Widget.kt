/*
 * Renders a one-row quick-start widget for a messaging app in one of five layouts, picked by a
 * stored style number, and handles its taps. Each layout gets its click intents inside its own
 * branch. The shared background radius and vertical gravity are applied afterwards to whichever
 * root was built. Taps carry an "_action" extra that onClick matches against the scan and pay-code
 * strings, launching the app otherwise. The preview inflates a view binding with fixed values
 * instead of reading the config.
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
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartWechat2x14Binding
import unnamed.DesignBinding
import unnamed.HandPayWidget
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.WidgetItem
import unnamed.ScanQrcodeWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(widgetId = 91, widgetName = "微信快捷启动#1", widgetDescription = "", previewWidth = 2, previewHeight = 1)
@DesignBinding(WechatQuickStart2x1WidgetDesign::class)
class WechatQuickStart2x1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * A missing or unrecognized action falls through to launching the app package.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val action = intent.getStringExtra("_action")
        when (action) {
            context.getString(R.string.scan_the_code) -> {
                StartActivityUtils.openWechatScan(context)
            }

            context.getString(R.string.payment_code) -> {
                StartActivityUtils.openWechatPayCode(context)
            }

            else -> {
                LaunchUtils.launch(context, "com.tencent.mm")
            }
        }
    }

    /**
     * The preview ignores the config: radius is always 15 and gravity centered, while the live
     * widget uses the stored radius and gravity.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val binding = AppwidgetQuickStartWechat2x14Binding.inflate(LayoutInflater.from(res.context))
        binding.apply {
            payBgImg.setImageResource(ClickTracker.getRoundDrawableRes(15))
            wgtViewLayout.gravity = Gravity.CENTER
        }
        return binding.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Styles 0 and 1 make the whole layout one button (scan and pay code respectively), and 2
        // and 3 give two boxes with scan first. Any other value, negatives included, uses the
        // fifth layout with the boxes' actions swapped.
        val style = config.getTyped(0, Int::class.java, "wechat_2x1_style") as Int
        val gravity = CommLayoutGravityVerFeature.readGravityStyle(config)
        // Both action strings are read once, shared by every branch, and must equal the strings
        // onClick compares against.
        val scanAction = context.getString(R.string.scan_the_code)
        val payCodeAction = context.getString(R.string.payment_code)
        val view: WidgetItem = when (style) {
            0 -> HandPayWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x1_1), 4.toByte()).apply {
                parentLayout.setOnClickListener(Intent().putExtra("_action", scanAction))
            }

            1 -> HandPayWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x1_2), 5.toByte()).apply {
                parentLayout.setOnClickListener(Intent().putExtra("_action", payCodeAction))
            }

            2 -> ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x1_3), 6.toByte()).apply {
                ClickDispatcher.setEmptyClickListener(parentLayout)
                (firstBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", scanAction))
                (secondBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", payCodeAction))
            }

            3 -> ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x1_4), 7.toByte()).apply {
                ClickDispatcher.setEmptyClickListener(parentLayout)
                (firstBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", scanAction))
                (secondBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", payCodeAction))
            }

            else -> ScanQrcodeWidget(StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x1_5), 8.toByte()).apply {
                ClickDispatcher.setEmptyClickListener(parentLayout)
                (secondBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", scanAction))
                (firstBox as RVLinearLayout).setOnClickListener(Intent().putExtra("_action", payCodeAction))
            }
        }
        // The radius read uses 16 as its second argument, the same value the design page gives the
        // radius feature. Because the image and gravity are set on the root after the when block,
        // every style layout must contain pay_bg_img and wgt_view_layout ids.
        val radius = CommBgRadiusFeature.getRadius(config, 16)
        view.getRoot().setImageViewResource(R.id.pay_bg_img, ClickTracker.getRoundDrawableRes(radius))
        view.getRoot().setGravity(R.id.wgt_view_layout, gravity)
        return view.getRoot()
    }
}

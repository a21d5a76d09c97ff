/*
 * Renders a 2x2 quick-start widget with one box for the scan action and one for the payment
 * action, over a tinted rounded background. onUpdateView reads radius, square shape and square
 * gravity from the config and builds the background through RadiusImageWidget. It then creates
 * view wrappers down the chain parent_layout, wgt_view_layout, square, bg_layout and box_scan, all
 * sharing one registry keyed by view id. onClick matches the "_action" extra against the same
 * string resources that label the box intents.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.FeatureDialogHandler
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.RVView
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews

@WidgetMeta(
    widgetId = 94,
    widgetName = "支付宝快捷启动#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2)
@DesignBinding(AlipayQuickStart2x2WidgetDesign::class)
class AlipayQuickStart2x2Widget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId){

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Calls CommBgRadiusFeature.apply with 0 on the preview config, then defers to SDKWidget's
        // default preview.
        CommBgRadiusFeature.apply(res.config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        val widgetRadius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        // Square shape falls back to true here, as the design page's CommSquareFeature(true) does,
        // and gravity falls back to top-left.
        val squareShape = CommSquareFeature.isSquareShapeOr(config, true)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config, Gravity.TOP or Gravity.LEFT)

        val radiusItem = RadiusImageWidget(res, true, true)
        val bgImage = radiusItem.imageView

        val payBgResId = ClickTracker.getRoundDrawableRes(widgetRadius)
        bgImage.setImageResource(payBgResId)
        // The rounded drawable is tinted with appwidget_quick_start_alipay_color, so the
        // background color comes from resources, not from the config.
        bgImage.setColorFilter(context.getColor(R.color.appwidget_quick_start_alipay_color))

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_alipay_2x2)
        val registry = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)

        // Each helper takes the previous view's id and wrapper plus the shared registry, so each
        // call needs the wrapper returned by the one before it.
        val layout0 = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, registry, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, registry, layout0, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, registry, square, remoteViews, R.id.bg_layout)
        val boxScan = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, registry, bgLayout, remoteViews, R.id.box_scan)
        // box_scan and box_qrcode are put into the registry by hand before attachTopLayout
        // receives it, along with the top frame, bg_layout and the radius background.
        registry[R.id.box_scan] = boxScan
        val boxQrcode = RVLinearLayout(remoteViews, R.id.box_qrcode)
        registry[R.id.box_qrcode] = boxQrcode
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, registry,
            RVFrameLayout(remoteViews, R.id.wgt_top_layout), bgLayout, radiusItem)

        // Square gravity places the content inside wgt_view_layout. The square view is shown only
        // when square shape is on, and otherwise is GONE and takes no space.
        layout0.setGravity(squareGravity)

        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        // The parent's Intent carries no "_action". When it reaches onClick, it takes the fallback
        // branch and launches the app package.
        parentLayout.setOnClickListener(Intent())

        boxScan.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.scan_the_code)))
        boxQrcode.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.payment_code)))

        return remoteViews
    }

    /**
     * As in the 2x1 widget, viewId is ignored. Scan and payment labels open their URIs, and
     * anything else launches the package.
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

/*
 * Draws a 2x2 quick-start widget whose two boxes open a payment app's scan and payment-code
 * screens, and handles the taps that follow. onUpdateView reads radius, square shape and gravity
 * from the config, builds a tinted rounded background, wires the view tree and tags each box's
 * intent with an "_action" extra that holds a localized string. onClick reads that extra back and
 * compares it with the same strings to choose a deep link, and launches the app when nothing
 * matches. The preview path applies a zero radius and then defers to the base class.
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.ParseException
import java.util.concurrent.ExecutionException
import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.ClickTracker
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(widgetId = 112, widgetName = "云闪付快捷启动#2", widgetDescription = "", previewWidth = 2, previewHeight = 2)
@DesignBinding(UpwalletQuickStart2x2WidgetDesign::class)
class UpWalletQuickStart2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Matching uses context.getString at click time, so the action strings must come from the same
     * resources used in onUpdateView. A null action, which the bare parent intent sends, reaches
     * the else branch.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val action = intent.getStringExtra("_action")
        when (action) {
            context.getString(R.string.scan_the_code) -> {
                StartActivityUtils.startUrlView(context, "upwallet://native/scanCode", null)
            }

            context.getString(R.string.payment_code) -> {
                StartActivityUtils.startUrlView(context, "upwallet://native/codepay", null)
            }

            else -> {
                LaunchUtils.launch(context, "com.unionpay")
            }
        }
    }

    /**
     * Applies radius 0 to the config before the base class builds the preview.
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        CommBgRadiusFeature.apply(config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // The second arguments match the values the design page registers for these features; LEFT
        // or TOP combines to 3 | 48 = 51.
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val square = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val rvImage = RadiusImageWidget(res, true, true)
        val rvRes = ClickTracker.getRoundDrawableRes(radius)
        val imageView: RVImageView = rvImage.imageView
        imageView.setImageResource(rvRes)
        imageView.setColorFilter(context.getColor(R.color.appwidget_quick_start_upwallet_color))
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_upwallet_2x2)

        run {
            // views are collected by id while the layout tree is built
            val map = HashMap<Int, RVView>()
            val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
            // Each FeatureDialogHandler call gets the parent id, the shared map, the parent view
            // and the child id, and returns the child that the next call uses as its parent, so
            // these lines only work in this order.
            val wgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayout, remoteViews, R.id.wgt_view_layout)
            val squareView: RVImageView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, wgtViewLayout, remoteViews, R.id.square)
            val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, map, squareView, remoteViews, R.id.bg_layout)
            val boxScan: RVView = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, map, bgLayout, remoteViews, R.id.box_scan)
            map[R.id.box_scan] = boxScan
            val boxQrcode: RVView = RVLinearLayout(remoteViews, R.id.box_qrcode)
            map[R.id.box_qrcode] = boxQrcode
            FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, map, RVFrameLayout(remoteViews, R.id.wgt_top_layout), bgLayout, rvImage)

            wgtViewLayout.setGravity(gravity)
            // With square false the square image is GONE, otherwise VISIBLE.
            squareView.setVisibility(if (square) View.VISIBLE else View.GONE)

            // Only the boxes carry an action, so taps elsewhere on the parent arrive with none and
            // launch the app.
            parentLayout.setOnClickListener(Intent())
            boxScan.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.scan_the_code)))
            boxQrcode.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.payment_code)))
        }
        return remoteViews
    }

}

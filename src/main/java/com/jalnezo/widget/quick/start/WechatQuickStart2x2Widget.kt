/*
 * Draws a 2x2 quick-start widget for a messaging app with a scan box and a payment-code box, and
 * dispatches their taps. onUpdateView turns the config's radius, square flag and gravity into a
 * tinted rounded background and a wired view tree. It attaches to each box an intent whose
 * "_action" extra is a localized string. onClick matches that string against the same resources to
 * open the scan or pay-code screen, or launches the app for anything else. Its preview applies a
 * zero radius before calling the base implementation.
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

@WidgetMeta(widgetId = 93, widgetName = "微信快捷启动#2", widgetDescription = "", previewWidth = 2, previewHeight = 2)
@DesignBinding(WechatQuickStart2x2WidgetDesign::class)
class WechatQuickStart2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * An empty or unknown action, including the null one from the parent's bare intent, ends in
     * the launch branch. Both string comparisons depend on the same resources used when the
     * intents were built.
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
     * Radius 0 goes into the config before the base preview is built.
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        CommBgRadiusFeature.apply(config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val square = CommSquareFeature.isSquareShapeOr(config, true)
        // Default gravity is LEFT or TOP, which gives 3 | 48 = 51. The radius and square fallbacks
        // equal the values the design page registers.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // The background image must exist before attachTopLayout, which takes it as its last
        // argument.
        val rvImage = RadiusImageWidget(res, true, true)
        val rvRes = ClickTracker.getRoundDrawableRes(radius)
        val imageView: RVImageView = rvImage.imageView
        imageView.setImageResource(rvRes)
        imageView.setColorFilter(context.getColor(R.color.appwidget_quick_start_wechat_color))
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_wechat_2x2)

        run {
            // views are collected by id while the layout tree is built
            val map = HashMap<Int, RVView>()
            val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
            // Each handler call takes the previous view as parent, plus its id, the map and the
            // new id, so the chain breaks if these lines move.
            val wgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayout, remoteViews, R.id.wgt_view_layout)
            val squareView: RVImageView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, wgtViewLayout, remoteViews, R.id.square)
            val bgLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, map, squareView, remoteViews, R.id.bg_layout)
            val boxScan: RVView = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, map, bgLayout, remoteViews, R.id.box_scan)
            map[R.id.box_scan] = boxScan
            val boxQrcode: RVView = RVLinearLayout(remoteViews, R.id.box_qrcode)
            map[R.id.box_qrcode] = boxQrcode
            FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, map, RVFrameLayout(remoteViews, R.id.wgt_top_layout), bgLayout, rvImage)

            wgtViewLayout.setGravity(gravity)
            // With square false, the square image is hidden with GONE.
            squareView.setVisibility(if (square) View.VISIBLE else View.GONE)

            // The parent's intent has no extra, which gives a null action in onClick.
            parentLayout.setOnClickListener(Intent())
            boxScan.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.scan_the_code)))
            boxQrcode.setOnClickListener(Intent().putExtra("_action", context.getString(R.string.payment_code)))
        }
        return remoteViews
    }

}

/*
 * Renders a one-line widget with a head image and bold text giving the usage time of either one
 * picked app or all apps together, as chosen through UsageStatsTypeFeature. onUpdateView wraps the
 * render resource in DispatchHandler and casts its second value to ScanQrcodeWidget to reach the
 * head image, the parent layout and the remote views to return. The text comes from
 * getDisplayText. onClick checks usage-access permission and whether an app is picked, then
 * refreshes with notifyWidget or launches the picked app, and otherwise opens the design screen on
 * its app tab.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature
import unnamed.AppTimeUtils
import unnamed.ClickDispatcher
import unnamed.DesignBinding
import unnamed.DispatchHandler
import unnamed.ImageUrl
import unnamed.JsonStore
import unnamed.Logger
import unnamed.ScanQrcodeWidget
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.UsageAccessChecker

@DesignBinding(ChipUsageStatsDesign::class)
@WidgetMeta(
    widgetId = 13,
    widgetName = "APP使用时间统计#4",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1
)
class ChipUsageStatsWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context,widgetSerialId) {

    /**
     * The checks go in this order. No permission gives the permission message, and single-app mode
     * with no package gives the not-picked tip. A null usage keeps the no-data tip; otherwise the
     * duration is formatted into the style's "text_format" template, which defaults to "已使用%s". A
     * null style reaching the !! or a template that String.format rejects ends in "format error".
     */
    private fun getDisplayText(style: JsonStore?): String {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            return context.getString(R.string.not_has_app_usage_stats_permissions)
        }
        var usage: AppTimeUtils.PackageUsage? = null
        var text: String = context.getString(R.string.not_data_tip)
        if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
            val appPackageName = UsageStatsTypeFeature.getAppPackageName(style)
            if (!TextUtils.isEmpty(appPackageName)) {
                usage = AppTimeUtils.getUsageOf(context, appPackageName!!)
            } else {
                text = context.getString(R.string.not_pick_app_tip)
            }
        } else {
            usage = AppTimeUtils.getTotalUsage(context)
        }
        if (usage != null) {
            try {
                // This local shadows the style parameter and holds the template string.
                val style = style!!.getTyped("已使用%s", String::class.java, "text_format")
                text = String.format(style, UsageAccessChecker.formatDuration(context, usage.duration))
            } catch (e: Exception) {
                text = "format error"
            }
        }
        return text
    }


    /**
     * Without permission, every tap stops here with a toast and opens the design app tab.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            toast("未获得【APP 使用情况访问】权限")
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            return
        }
        val style = style
        // On a card tap, single-app mode with no picked package opens the design app tab;
        // otherwise notifyWidget refreshes the text.
        if (viewId == R.id.parent_layout) {
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && TextUtils.isEmpty(
                    UsageStatsTypeFeature.getAppPackageName(style)
                )
            ) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (!UsageAccessChecker.hasUsagePermission(context)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            notifyWidget()
        } else if (viewId == R.id.head_img) {
            val pkg = UsageStatsTypeFeature.getAppPackageName(style)
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && TextUtils.isEmpty(pkg)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (UsageStatsTypeFeature.isStatsSingleApp(style) && !TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg)
            } else {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val dispatchHandler = DispatchHandler(res)
        val data = dispatchHandler.second as ScanQrcodeWidget
        // Only when isAppHead is true: single-app mode loads the picked app's icon, blocking, at
        // override size 250 and centre-cropped, and logs any failure without setting an image.
        // Total mode uses a fixed count icon.
        if (UsageStatsTypeFeature.isStatsSingleApp(style)) {
            if (ShowHeadTypeFeature.isAppHead(style)) {
                try {
                    val bitmap = Glide.with(context).asBitmap().placeholder(R.drawable.img_avatar_12).override(250)
                        .centerCrop().load(ImageUrl(UsageStatsTypeFeature.getAppPackageName(style), CommAppIconPackFeature.getPackName(style)))
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    val `object` = data.firstBox as RVImageView?
                    `object`!!.setImageBitmap(bitmap)
                } catch (th: Throwable) {
                    Logger.error("ChipUsageStatsWidget", "error", th)
                }
            }
        } else if (ShowHeadTypeFeature.isAppHead(style)) {
            (data.firstBox as RVImageView?)!!.setImageResource(R.drawable.appwidget_app_box_ic_app_usage_count)
        }
        dispatchHandler.setBoldText(getDisplayText(style))
        // The parent gets an empty click listener and the head image a bare Intent; onClick
        // branches on their view ids.
        ClickDispatcher.setEmptyClickListener(data.parentLayout)
        (data.firstBox as RVImageView).setOnClickListener(Intent())
        return data.context
    }
}

/*
 * Renders a bubble widget whose text shows how long one chosen app, or all apps together, has been
 * used, with an optional head image. onUpdateView takes its rule from res.config, sets the head
 * image, fills the text through getDisplayText and sets click listeners on the layout and the
 * image. onClick calls startDesignActivityCheckTab with the design_app tab whenever usage access
 * is missing or single-app mode has no app picked. Otherwise an image tap in single-app mode
 * launches that app, and a background tap or an image tap in total mode calls notifyWidget.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature
import unnamed.AppTimeUtils
import com.jalnezo.comm.widget.global.remoteviews.BubbleRemoteViews
import unnamed.DesignBinding
import unnamed.ImageUrl
import unnamed.JsonStore
import unnamed.Logger
import unnamed.WidgetRenderResource
import unnamed.UsageAccessChecker
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews

/**
 * APP使用时长统计
 */
@WidgetMeta(
    widgetId = 56,
    widgetName = "APP使用时间统计#3",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 1,
)
@DesignBinding(BubbleUsageStatsDesign::class)
class BubbleUsageStatsWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * Checks run in this order. No usage access gives the permission message, and single-app mode
     * without a package gives the pick-an-app tip. Otherwise usage is looked up, and a null result
     * leaves the no-data tip.
     */
    private fun getDisplayText(rule: JsonStore): String {
        // 没有权限
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            return context.getString(R.string.not_has_app_usage_stats_permissions)
        }
        var packageUsage: AppTimeUtils.PackageUsage? = null
        var text: String = context.getString(R.string.not_data_tip)
        if (UsageStatsTypeFeature.isStatsSingleApp(rule)) {
            val pkgName = UsageStatsTypeFeature.getAppPackageName(rule)
            if (!TextUtils.isEmpty(pkgName)) {
                packageUsage = AppTimeUtils.getUsageOf(context, pkgName)
            } else {
                text = context.getString(R.string.not_pick_app_tip)
            }
        } else {
            packageUsage = AppTimeUtils.getTotalUsage(context)
        }

        if (packageUsage != null) {
            try {
                // The text_format value must hold exactly one %s for the formatted duration. A
                // format such as "%s %s" or "%d" makes String.format throw, and the text becomes
                // format_error instead of failing the render.
                val formatString = rule.getTyped("已使用%s", String::class.java, "text_format")
                text = String.format(
                    formatString,
                    UsageAccessChecker.formatDuration(context, packageUsage.duration)
                )
            } catch (e: Exception) {
                text = "format_error"
            }
        }
        return text
    }

    /**
     * The permission check runs before viewId is looked at, so any tap without usage access shows
     * the toast and calls startDesignActivityCheckTab.
     */
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            toast(R.string.not_has_app_usage_stats_permissions)
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            return
        }

        // Clicks read the rule from style, while onUpdateView uses res.config.
        val rule = style
        if (viewId == R.id.parent_layout) {
            if (UsageStatsTypeFeature.isStatsSingleApp(rule) && TextUtils.isEmpty(UsageStatsTypeFeature.getAppPackageName(rule))) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            if (!UsageAccessChecker.hasUsagePermission(context)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            notifyWidget()
        } else if (viewId == R.id.chat_img) {
            val appPackName = UsageStatsTypeFeature.getAppPackageName(rule)
            if (UsageStatsTypeFeature.isStatsSingleApp(rule) && TextUtils.isEmpty(appPackName)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
            // Only an image tap in single-app mode with a picked package launches that app. In
            // total mode the image acts like the background and calls notifyWidget.
            if (UsageStatsTypeFeature.isStatsSingleApp(rule) && !TextUtils.isEmpty(appPackName)) {
                LaunchUtils.launch(context, appPackName)
            } else {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val rule = res.config
        val remoteViews = BubbleRemoteViews(res,4)
        val isStatsSingleApp = UsageStatsTypeFeature.isStatsSingleApp(rule)
        if (!isStatsSingleApp) {
            // In total mode the head becomes a fixed drawable, and only when isAppHead is true.
            // Otherwise chatImage is not touched.
            if (ShowHeadTypeFeature.isAppHead(rule) ) {
                remoteViews.chatImage.setImageResource(R.drawable.appwidget_app_box_ic_app_usage_count)
            }
        } else if (ShowHeadTypeFeature.isAppHead(rule) ) {
            // The chosen app's icon is loaded with the icon pack taken from the rule, as a
            // 250-pixel bitmap, and get() blocks until it is ready. On any error the failure is
            // logged and chatImage is left unchanged, so rendering continues.
            try {
                val imgUrl = ImageUrl(UsageStatsTypeFeature.getAppPackageName(rule), CommAppIconPackFeature.getPackName(rule))
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.img_raccoon_circle)
                    .override(250)
                    .load(imgUrl)
                    .submit()
                    .get()
                remoteViews.chatImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Logger.error("BubbleUsageStatsWidget", "error", e)
            }
        }
        // The text is computed after the image, so a failed icon load still leaves valid text.
        val appDisplayText = getDisplayText(rule)
        remoteViews.setChatText(appDisplayText)
        // The listeners carry empty Intents, and onClick tells the two views apart only by viewId.
        remoteViews.parentLayout.setOnClickListener(Intent())
        remoteViews.chatImage.setOnClickListener(Intent())
        return remoteViews
    }
}

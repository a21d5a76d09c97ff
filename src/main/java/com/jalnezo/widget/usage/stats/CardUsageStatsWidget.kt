/*
 * Shows installed apps ranked by usage time in a scrolling widget list, with a tinted header, a
 * refresh button and an empty view for missing permission or data. onUpdateView builds the card
 * frame and binds the list to the adapter name "app_usage". onCreateRemoteViewsFactory hands back
 * a MyAdapter; its onDataSetChanged pulls rows through requestItemData and loadAppInfo, and its
 * assign renders one row per position. Card and refresh taps check usage-access permission first
 * and, if it is missing, open the design screen on its app tab. A row tap launches the package
 * stored in that row's "pkg" extra, and the design preview drives the same adapter through
 * PreviewRemoteViewsAdapter.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Collections
import java.util.LinkedList
import unnamed.AppTimeUtils
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.ImageUrl
import unnamed.InstalledAppQuery
import unnamed.JsonStore
import unnamed.Logger
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.SortableUsage
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.UsageAccessChecker

@DesignBinding(CardUsageStatsDesign::class)
@WidgetMeta(
    widgetId = 62,
    widgetName = "APP使用时间统计#1",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
class CardUsageStatsWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context,widgetSerialId) {
    /**
     * A card tap only does something when the permission is missing: it shows the toast and opens
     * the app tab of the design screen. A refresh tap with permission calls notifyWidget to
     * rebuild the widget, and without permission it behaves like the card tap. Other view ids are
     * ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            if (!UsageAccessChecker.hasUsagePermission(context)) {
                toast(R.string.not_has_app_usage_stats_permissions)
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
                return
            }
        } else if (viewId == R.id.refresh_data_btn) {
            if (UsageAccessChecker.hasUsagePermission(context)) {
                notifyWidget()
            } else {
                toast(R.string.not_has_app_usage_stats_permissions)
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            }
        }
    }

    /**
     * adapterName is not checked, so every list that asks gets a new MyAdapter, including the one
     * bound as "app_usage" in onUpdateView.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val contentView = super.onDesignPreviewView(res)
        val listView = contentView.findViewById<ListView>(R.id.app_usage_list)
        // The preview runs the same adapter and loads data through load() before the ListView
        // gets it.
        val previewRemoteViewsAdapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        previewRemoteViewsAdapter.load()
        listView.adapter = previewRemoteViewsAdapter
        return contentView
    }

    /**
     * The package comes from the per-row Intent built in MyAdapter.assign; if the extra is missing
     * or empty, nothing is launched.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.parent_layout) {
            val pkg = intent.getStringExtra("pkg")
            if (!TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val itemView = ScalableImageView(res.context)
        itemView.setScalableType(ScalableType.CENTER_TOP_CROP)
        // When res.dirty is set the night preview image is used, otherwise the light one.
        itemView.setImageResource(
            if (res.dirty) R.drawable.appwidget_app_box_img_card_preview_night
            else R.drawable.appwidget_app_box_img_card_preview_light
        )
        itemView.scaleType = ImageView.ScaleType.CENTER_CROP
        return itemView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Falls back to a non-square shape and top-left gravity when the config holds no value.
        val square = CommSquareFeature.isSquareShapeOr(config,false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config,Gravity.TOP or Gravity.LEFT)
        val radiusImageWidget = RadiusImageWidget(res,false,true)
        radiusImageWidget.imageView.setBackground(res)
        val views = StyleRemoteViews(res, R.layout.appwidget_app_box_card)
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, radiusImageWidget)
        views.setGravity(R.id.wgt_view_layout, gravity)
        views.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)
        val textColor = FontColorUtils.getFontColor(config, res.lastWidth)
        // The OR forces the alpha byte to 0xFF so the colour filter is opaque, and the real alpha
        // is applied separately by setImageAlpha; for example, textColor 0x80FFFFFF gives the
        // filter 0xFFFFFFFF and an image alpha of 128.
        val textColorA = 255 shl 24  or textColor
        views.setColorFilter(R.id.app_usage_img, textColorA)
        views.setImageAlpha(R.id.app_usage_img, Color.alpha(textColor))
        views.setTextColor(R.id.app_usage_title, textColor)
        views.setColorFilter(R.id.refresh_data_btn, textColorA)
        views.setImageAlpha(R.id.refresh_data_btn, Color.alpha(textColor))
        // On every update the list scrolls back to the top, is bound to the "app_usage" adapter,
        // and notifyWidgetListView is then called for this widget's list.
        views.setScrollPosition(R.id.app_usage_list, 0)
        views.setListAdapter(R.id.app_usage_list, "app_usage")
        notifyWidgetListView(res.widgetId,R.id.app_usage_list)
        // The empty view shows whenever the adapter returns no rows. requestItemData returns an
        // empty list without permission, so the tip text below tells that case apart from a load
        // that produced nothing.
        views.setEmptyView(R.id.app_usage_list, R.id.empty_layout)
        views.setTextColor(R.id.tips_tv, textColor)
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            views.setTextViewText(R.id.tips_tv, context.getString(R.string.not_has_app_usage_stats_permissions))
        } else {
            views.setTextViewText(R.id.tips_tv, context.getString(R.string.widget_list_load_fail_tip))
        }
        // Bare Intents make both views clickable, and onClick tells them apart by viewId.
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.refresh_data_btn, Intent())
        return views
    }

    inner class MyAdapter : WidgetListAdapter<SortableUsage>() {
        override fun assign(res: WidgetRenderResource, pos: Int, item: SortableUsage): WidgetRemoteViews {
            // Builds one row per position. The font size defaults to 14 and is applied in dip to
            // the name, usage and rank texts alike.
            val views = WidgetRemoteViews(res, R.layout.appwidget_app_box_card_item, pos)
            val itemTextColor = FontColorUtils.getFontColor(res)
            val config = res.config
            val fontSize = CommFontSizeFeature.getFontSize(config,14)
            views.setTextColor(R.id.app_name_tv, itemTextColor)
            views.setTextColor(R.id.app_usage_tv, itemTextColor)
            views.setTextColor(R.id.ranking_num_tv, itemTextColor)
            views.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            views.setTextViewTextSize(R.id.app_usage_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            views.setTextViewTextSize(R.id.ranking_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            val appName = item.name
            // label holds the package name, because loadAppInfo builds each SortableUsage as
            // (name, pkg, duration).
            val pkg = item.label
            val usage = item.duration
            views.setTextViewText(R.id.app_name_tv, appName)
            // Positions 0 to 2 use the three medal images, which keeps the index inside
            // rankingResIds. From position 3 on, the rank is printed one-based, so pos 3 shows
            // "4".
            if (pos < 3) {
                views.setImageViewResource(R.id.ranking_num_img, rankingResIds[pos])
                views.setViewVisibility(R.id.ranking_num_img, View.VISIBLE)
                views.setViewVisibility(R.id.ranking_num_tv, View.GONE)
            } else {
                views.setViewVisibility(R.id.ranking_num_img, View.GONE)
                views.setTextViewText(R.id.ranking_num_tv, "" + (pos + 1))
                views.setViewVisibility(R.id.ranking_num_tv, View.VISIBLE)
            }
            // A duration of -1 shows the no-data tip instead of a formatted time.
            if (usage != -1L) {
                views.setTextViewText(R.id.app_usage_tv, UsageAccessChecker.formatDuration(this@CardUsageStatsWidget.context, usage))
            } else {
                views.setTextViewText(R.id.app_usage_tv, this@CardUsageStatsWidget.context.getString(R.string.not_data_tip))
            }
            val iconPack = CommAppIconPackFeature.getPackName(config)
            try {
                // submit().get() blocks the calling thread until Glide delivers the icon at its
                // source size. On any exception the error is logged and the icon bitmap is set to
                // null.
                val bitmap = Glide.with(this@CardUsageStatsWidget.context).asBitmap().load(ImageUrl(pkg, iconPack))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                views.setImageViewBitmap(R.id.app_icon_img, bitmap)
            } catch (e: Exception) {
                Logger.error("CardUsageStatsWidget", "error", e)
                views.setImageViewBitmap(R.id.app_icon_img, null)
            }
            // The package goes into the row's click Intent so that onItemClick can launch it.
            views.setOnClickListener(R.id.parent_layout, Intent().putExtra("pkg", pkg))
            return views
        }

        /**
         * Each data refresh rebuilds the whole list from the current config.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): List<SortableUsage> {
            return requestItemData(this@CardUsageStatsWidget.context, res.config)
        }
    }

    class PreviewItem {
        var icon: Int = 0
        var name: String = ""
        var time: Long = 0

        constructor(icon: Int, name: String, time: Long) {
            this.icon = icon
            this.name = name
            this.time = time
        }
    }

    companion object {
        /**
         * Medal images for the first three rows, indexed by list position.
         */
        private val rankingResIds: IntArray = intArrayOf(
            R.drawable.appwidget_usage_stats_ic_gold_medal_no1,
            R.drawable.appwidget_usage_stats_ic_gold_medal_no2,
            R.drawable.appwidget_usage_stats_ic_gold_medal_no3
        )
    }

    /**
     * Returns an empty list without permission, which makes the empty view show. Show type 1 loads
     * user apps, while 0 and any other value load all apps. A non-empty pick list narrows the
     * result to the picked packages, in the order they were picked: picks [b, a] over installed
     * [a, b, c] give [b, a].
     */
    private fun requestItemData(context: Context, style: JsonStore): List<SortableUsage> {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            return ArrayList()
        }
        val showType = AppListShowTypeFeatureView.getAppShowType(style)
        val list: List<ResolveInfo>
        when (showType) {
            0 -> list = InstalledAppQuery.getAllApps(context)
            1 -> list = InstalledAppQuery.getUserApps(context)
            else -> list = InstalledAppQuery.getAllApps(context)
        }
        var l = list
        val pickedApps = CommPickMultipleAppFeature.getPickedApps(style)
        // With nothing picked, the full list for the show type is used as it is.
        if (!pickedApps.isEmpty()) {
            val pickedList: MutableList<ResolveInfo> = ArrayList()
            for (info in list) {
                if (pickedApps.contains(info.activityInfo.packageName)) {
                    pickedList.add(info)
                }
            }
            // Keep the order in which the apps were picked; packages not found go last
            val comparePackageOrder = { info1: ResolveInfo, info2: ResolveInfo ->
                var index1 = pickedApps.indexOf(info1.activityInfo.packageName)
                if (index1 == -1) index1 = Int.MAX_VALUE
                var index2 = pickedApps.indexOf(info2.activityInfo.packageName)
                if (index2 == -1) index2 = Int.MAX_VALUE
                index1 - index2
            }
            Collections.sort(pickedList, comparePackageOrder)
            l = pickedList
        }
        return loadAppInfo(context, style, l)
    }

    /**
     * Usage is fetched once for the whole list and then looked up per package. A package with no
     * record gets PackageUsage(0, ""), so every ResolveInfo still yields exactly one row, and a
     * package listed twice yields two rows. Rows end up in SortableUsage's own sort order.
     */
    private fun loadAppInfo(context: Context, style: JsonStore, packageInfoList: List<ResolveInfo>): List<SortableUsage> {
        val itemList: MutableList<SortableUsage> = LinkedList()
        val usageList = AppTimeUtils.getUsageForResolves(context, packageInfoList)
        for (info in packageInfoList) {
            val pkg = info.activityInfo.applicationInfo.packageName
            var usage = AppTimeUtils.findUsage(usageList, pkg)
            if (usage == null) {
                usage = AppTimeUtils.PackageUsage(0, "")
            }
            val name = InstalledAppQuery.getAppLabel(context, pkg)
            val item = SortableUsage(name, pkg, usage.duration)
            itemList.add(item)
        }
        itemList.sort()
        return itemList
    }
}

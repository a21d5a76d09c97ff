/*
 * Renders a widget that shows app usage durations in a grid. onUpdateView builds the outer layout
 * and binds the grid to the "app_usage" list adapter, and MyAdapter fills that adapter from
 * requestItemData. requestItemData picks user, system or all apps, narrows them to the picked apps
 * and hands them to loadAppInfo, which sorts them and puts a totals row first. assign draws that
 * totals row with a fixed icon and gets every other row's icon through Glide. Usage access is
 * checked on each render and click; without it the grid stays empty, and taps open the design
 * screen on the apps tab.
 */
package com.jalnezo.widget.usage.stats

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import com.bumptech.glide.Glide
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
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import unnamed.AppTimeUtils
import unnamed.ClickTracker
import unnamed.DesignDefaults
import unnamed.DesignBinding
import unnamed.ImageUrl
import unnamed.InstalledAppQuery
import unnamed.JsonStore
import unnamed.Logger
import unnamed.PreviewRemoteViewsAdapter
import unnamed.SortableUsage
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.UsageAccessChecker

@WidgetMeta(
    widgetId = 25,
    widgetName = "APP\u4f7f\u7528\u65f6\u95f4\u7edf\u8ba1#2", widgetDescription = "", previewWidth = 4, previewHeight = 2)
/**
 * Ties this widget to GridUsageStatsDesign, whose pages supply the settings read below.
 */
@DesignBinding(GridUsageStatsDesign::class)
class GridUsageStatsWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        // Packages missing from the picked list are ordered last
        @JvmStatic
        private fun comparePackagesByOrder(list: List<String>, o1: ResolveInfo, o2: ResolveInfo): Int {
            var index1: Int = list.indexOf(o1.activityInfo.packageName)
            if (index1 == -1) {
                index1 = Int.MAX_VALUE
            }
            var index2: Int = list.indexOf(o2.activityInfo.packageName)
            if (index2 == -1) {
                index2 = Int.MAX_VALUE
            }
            return index1 - index2
        }
    }

    /**
     * Every adapter name gets a fresh MyAdapter; onUpdateView registers the grid under
     * "app_usage".
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }
    /**
     * A column setting of 1 picks the one-column layout; any other value, such as 2 or 3, picks
     * the two-column layout.
     */
    private fun getLayoutId(colNum: Int) : Int {
        return when (colNum)  {
            1 -> R.layout.appwidget_app_box_grid_col_1
            else -> R.layout.appwidget_app_box_grid_col_2
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        // The !! makes a null grid_col result throw here, so this value must be readable before
        // any view is built.
        val colNum : Int = style.getTyped(2, Int::class.java, "grid_col")!!
        val views = StyleRemoteViews(res, getLayoutId(colNum))
        views.setGravity(R.id.wgt_view_layout, gravity)
        views.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        // Each update scrolls the grid back to the top and rebinds it. empty_layout shows whenever
        // the adapter has no rows, as happens when usage access is missing.
        views.setScrollPosition(R.id.app_usage_list, 0)
        views.setListAdapter(R.id.app_usage_list, "app_usage")
        views.setEmptyView(R.id.app_usage_list, R.id.empty_layout)
        notifyWidgetListView(res.widgetId, R.id.app_usage_list)

        views.setColorBackground(R.id.usage_bg_img, res, DesignDefaults.DEFAULT_RADIUS)
        // The tip text separates a missing usage-access permission from a load failure with access
        // granted.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            views.setTextViewText(R.id.tips_tv, context.getString(R.string.not_has_app_usage_stats_permissions))
        } else {
            views.setTextViewText(R.id.tips_tv, context.getString(R.string.widget_list_load_fail_tip))
        }
        // A click on the outer layout reaches onClick with parent_layout as the view id.
        views.setOnClickListener(R.id.parent_layout, Intent())

        return views
    }

    /**
     * Usage for all given apps is fetched in one call and then looked up per package, and apps
     * without a record count as zero. Rows are sorted by SortableUsage's own ordering. For
     * example, two apps at 5 and 3 yield a first row of 8, followed by the two apps.
     */
    private fun loadAppInfo(context: Context, style: JsonStore,  packageInfoList: List<ResolveInfo>): List<SortableUsage> {
        var totalUsage : Long = 0
        val list : MutableList<SortableUsage> = LinkedList<SortableUsage>()
        val pkgUsage = AppTimeUtils.getUsageForResolves(context, packageInfoList)

        for (info in packageInfoList) {
            val packageName = info.activityInfo.applicationInfo.packageName
            var usage = AppTimeUtils.findUsage(pkgUsage, packageName)
            if (usage == null) {
                usage = AppTimeUtils.PackageUsage(0, "")
            }
            totalUsage += usage!!.duration
            val label = InstalledAppQuery.getAppLabel(context, packageName)
            list.add(SortableUsage(label, packageName, usage!!.duration))

        }
        list.sort()
        // The totals row is inserted after sorting so the sort cannot move it. Its empty package
        // name keeps an icon tap on it from launching anything.
        list.add(0, SortableUsage(context.getString(R.string.use_totals), "", totalUsage))
        return list
    }

    private fun requestItemData(context: Context, style: JsonStore): List<SortableUsage> {
        // Without usage access this returns an empty list, so even the totals row is left out.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            return ArrayList()
        }
        val showType: Int = AppListShowTypeFeatureView.getAppShowType(style)
        var packageInfoList : List<ResolveInfo>
        // Show type 0 lists installed apps, 1 lists system apps, and any other value lists all
        // apps.
        when(showType) {
            0 -> packageInfoList = InstalledAppQuery.getUserApps(context)
            1 -> packageInfoList = InstalledAppQuery.getSystemApps(context)
            else -> packageInfoList = InstalledAppQuery.getAllApps(context)
        }

        val pickedApps: List<String> = CommPickMultipleAppFeature.getPickedApps(style)
        // An empty pick list means no filtering. Otherwise only picked apps are kept, reordered to
        // the pick order: picks [b, a] over resolved [a, c, b] give [b, a].
        if (!pickedApps.isEmpty()) {
            val newInfoList = ArrayList<ResolveInfo>()
            for (info in packageInfoList) {
                if (pickedApps.contains(info.activityInfo.packageName)) {
                    newInfoList.add(info)
                }
            }
            val function : (ResolveInfo, ResolveInfo) -> Int = { o1, o2 -> comparePackagesByOrder(pickedApps, o1, o2) }
            Collections.sort(newInfoList) { o1, o2 -> function(o1, o2) }
            packageInfoList = newInfoList
        }
        return loadAppInfo(context, style, packageInfoList)
    }

    /**
     * Returns a fixed, center-cropped drawable rather than rendering live data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.appwidget_app_box_img_gridusagestatswidget_25_preview)
        return imageView
    }

    /**
     * Fills the design preview's grid from a locally loaded MyAdapter, so it shows the same rows
     * the widget would get. load() runs before the adapter is attached.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val view = super.onDesignPreviewView(res)
        val gridView = view.findViewById<GridView>(R.id.app_usage_list)
        val previewRemoteViewsAdapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        previewRemoteViewsAdapter.load()
        gridView.adapter = previewRemoteViewsAdapter
        return view
    }

    /**
     * Acts only on an outer-layout click without usage access, opening the design screen on the
     * apps tab; with access it does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            if (!UsageAccessChecker.hasUsagePermission(context)) {
                startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            }
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        // The permission check comes first, so without access any row tap shows a toast and opens
        // the apps tab.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            toast(R.string.not_has_app_usage_stats_permissions)
            startDesignActivityCheckTab(context, context.getString(R.string.design_app))
            return
        }
        // With access, a tap on the row body refreshes the widget, and a tap on the icon launches
        // the package from the "pkg" extra.
        if (viewId == R.id.parent_layout) {
            notifyWidget()
            return
        }
        if (viewId == R.id.app_icon_img) {
            val packageName = intent.getStringExtra("pkg")
            if (!TextUtils.isEmpty(packageName)) {
                LaunchUtils.launch(context, packageName!!)
            }
            return
        }
    }

    /**
     * Inner class so it can read the widget's context and call requestItemData. onDataSetChanged
     * supplies the rows, and assign builds each row's views.
     */
    inner class MyAdapter : WidgetListAdapter<SortableUsage>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<SortableUsage> {
            val context: Context = context
            val style = res.config
            return requestItemData(context, style)
        }

        override fun assign(res: WidgetRenderResource, position: Int, item: SortableUsage): WidgetRemoteViews {
            val views = StyleRemoteViews(res, R.layout.appwidget_app_box_grid_item, position)
            views.setColorBackground(R.id.bg_img, res, 8)

            val style = res.config
            val fontColor = FontColorUtils.getFontColor(style, res.lastWidth)
            // Both text lines share the font color. The usage line is 2 dip smaller than the name:
            // the default 14 gives 12.
            val fontSize = CommFontSizeFeature.getFontSize(style, 14)
            views.setTextColor(R.id.app_name_tv, fontColor)
            views.setTextColor(R.id.app_usage_tv, fontColor)

            val label = item.label
            val pkg = item.name
            views.setTextViewText(R.id.app_name_tv, label)
            views.setTextViewTextSize(R.id.app_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            views.setTextViewTextSize(R.id.app_usage_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 2).toFloat())

            // A duration of -1 shows the no-data tip instead of a formatted time. Apps without a
            // usage record carry 0 here, not -1.
            if (item.duration != -1L) {
                views.setTextViewText(R.id.app_usage_tv, UsageAccessChecker.formatDuration(context, item.duration))
            } else {
                views.setTextViewText(R.id.app_usage_tv, context.getString(R.string.not_data_tip))
            }
            // Position 0 always holds the totals row from loadAppInfo, so it gets the fixed
            // usage-count icon.
            if (position == 0) {
                views.setImageViewResource(R.id.app_icon_img, R.drawable.appwidget_app_box_ic_app_usage_count)
            } else {
                val iconPackName = CommAppIconPackFeature.getPackName(style)
                try {
                    // Loads the bitmap for the package and chosen icon pack at original size,
                    // since Int.MIN_VALUE is Glide's SIZE_ORIGINAL. get() blocks until it is
                    // ready, because the row must be complete when assign returns.
                    val future = Glide.with(context).asBitmap()
                        .load(ImageUrl(pkg, iconPackName))
                        .submit(
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                        )
                    val icon = future.get()
                    views.setImageViewBitmap(R.id.app_icon_img, icon)
                } catch (e: Exception) {
                    Logger.error("GridUsageStatsWidget", "error", e)
                    views.setImageViewBitmap(R.id.app_icon_img, null)
                }
            }
            // Both intents route taps back to onItemClick; only the icon's intent carries the
            // package name.
            views.setOnClickListener(R.id.parent_layout, Intent())
            views.setOnClickListener(R.id.app_icon_img, Intent().putExtra("pkg", pkg))
            return views
        }
    }
}

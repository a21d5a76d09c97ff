/*
 * Renders a home-screen widget that shows a grid of launchable apps and opens the tapped one.
 * onUpdateView builds the frame from the JSON config (a background, an optional square marker,
 * gravity, and a grid layout chosen by column count), then attaches the list adapter and asks for
 * the list to refresh. MyAdapter supplies the cells: onDataSetChanged loads the apps through
 * loadItemData, and assign builds each cell with an icon, an optional title and a click intent
 * carrying the package name. onItemClick reads that package back and launches it. The designer
 * preview reuses onUpdateView and fills the grid directly.
 */
package com.jalnezo.widget.app.box

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView
import unnamed.AppBoxItem
import unnamed.AppContextHolder
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.InstalledAppQuery
import unnamed.JsonStore
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.ArrayList
import java.util.Collections
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(
    widgetId = 52,
    widgetName = "APP文件夹#2",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["大文件夹", "盒子"]
)
@DesignBinding(AppBoxDesign::class)
class AppBoxWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * The adapter name is ignored, so every adapter request gets a new MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * The column count comes from app_box_col, default 3. Values 1 through 12 pick the layout with
     * that many columns; any other value, such as 0 or 15, falls back to the 3-column layout.
     */
    private fun getGridViewId(config: JsonStore): Int {
        val col: Int = config.getTyped(
            3,
            Int::class.java,
            "app_box_col"
        )
        val layoutId: Int
        when (col) {
            1 -> {
                layoutId = R.layout.appwidget_app_box_1_col
            }
            2 -> {
                layoutId = R.layout.appwidget_app_box_2_col
            }
            3 -> {
                layoutId = R.layout.appwidget_app_box_3_col
            }
            4 -> {
                layoutId = R.layout.appwidget_app_box_4_col
            }
            5 -> {
                layoutId = R.layout.appwidget_app_box_5_col
            }
            6 -> {
                layoutId = R.layout.appwidget_app_box_6_col
            }
            7 -> {
                layoutId = R.layout.appwidget_app_box_7_col
            }
            8 -> {
                layoutId = R.layout.appwidget_app_box_8_col
            }
            9 -> {
                layoutId = R.layout.appwidget_app_box_9_col
            }
            10 -> {
                layoutId = R.layout.appwidget_app_box_10_col
            }
            11 -> {
                layoutId = R.layout.appwidget_app_box_11_col
            }
            12 -> {
                layoutId = R.layout.appwidget_app_box_12_col
            }
            else -> {
                layoutId = R.layout.appwidget_app_box_3_col
            }
        }
        return layoutId
    }

    inner class MyAdapter: WidgetListAdapter<AppBoxItem>() {
        override fun onDataSetChanged(config: WidgetRenderResource): List<AppBoxItem> {
            return loadItemData(context, config.config)
        }

        override fun assign(
            config: WidgetRenderResource,
            position: Int,
            data: AppBoxItem
        ): WidgetRemoteViews {
            val remoteViews = WidgetRemoteViews(config, R.layout.appwidget_app_box_item, position)
            val textColor = FontColorUtils.getFontColor(config)
            val json = config.config
            // The title is hidden unless app_box_show_title is set, and the font size falls back
            // to 14 sp.
            val isShowTitle: Boolean = json.getTyped(
                false,
                Boolean::class.java,
                "app_box_show_title"
            )
            val fontSize = CommFontSizeFeature.getFontSize(json, 14)
            remoteViews.setTextViewText(R.id.app_title_tv, data.appName)
            remoteViews.setTextColor(R.id.app_title_tv, textColor)
            remoteViews.setViewVisibility(
                R.id.app_title_tv,
                if (isShowTitle) View.VISIBLE else View.GONE
            )
            remoteViews.setTextViewTextSize(R.id.app_title_tv, TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            remoteViews.setImageViewBitmap(R.id.app_icon_img, data.icon)
            // The pkg extra set here is what onItemClick reads to launch the app.
            remoteViews.setOnClickListener(
                R.id.parent_layout,
                Intent().putExtra("pkg", data.pkg)
            )
            return remoteViews
        }
    }

    /**
     * The app source follows the show type. When any apps were picked, the list is narrowed to the
     * picked packages and ordered by pick order; with no picks, the whole source list is kept in
     * its query order.
     */
    private fun loadItemData(context: Context, style: JsonStore): List<AppBoxItem> {
        var data: List<ResolveInfo>
        val appListShowType = AppListShowTypeFeatureView.getAppShowType(style)
        // 0 means installed apps, 1 means system apps, and any other value means all apps.
        when (appListShowType) {
            0 -> {
                data = InstalledAppQuery.getUserApps(context)
            }
            1 -> {
                data = InstalledAppQuery.getSystemApps(context)
            }
            else -> {
                data = InstalledAppQuery.getAllApps(context)
            }
        }
        val selectedPackageArray: List<String> = CommPickMultipleAppFeature.getPickedApps(style)
        if (!selectedPackageArray.isEmpty()) {
            val resultList: MutableList<ResolveInfo> = ArrayList()
            // A package that was picked but is not present in the source list is simply absent
            // from the result.
            for (item in data) {
                val pn = item.activityInfo.packageName
                if (selectedPackageArray.contains(pn)) {
                    resultList.add(item)
                }
            }
            // 按选择顺序排序，未在列表中的排到最后
            val compareFunction = { o1: ResolveInfo, o2: ResolveInfo ->
                val index1 = selectedPackageArray.indexOf(o1.activityInfo.packageName)
                val index2 = selectedPackageArray.indexOf(o2.activityInfo.packageName)
                (if (index1 == -1) Int.MAX_VALUE else index1) - (if (index2 == -1) Int.MAX_VALUE else index2)
            }
            // Every item kept has a picked package, so each index is found. Example: picks [b, a]
            // and source [a, c, b] give [a, b] after filtering, then [b, a] after sorting. Several
            // entries with one package share an index and, since the sort is stable, keep their
            // source order.
            Collections.sort(resultList, compareFunction)
            data = resultList
        }
        // The ordered entries are turned into items by GridAppBoxWidget.loadAppInfo using the same
        // style.
        return GridAppBoxWidget.loadAppInfo(context, style, data)
    }

    override fun onUpdateView(config: WidgetRenderResource): WidgetRemoteViews {
        val json = config.config
        val squareMode = CommSquareFeature.isSquareShapeOr(json, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(json, 51)
        val bgLayout = RadiusImageWidget(config, false, true)
        // Square mode shows the square view and passes 1f instead of -1f to setBackground.
        bgLayout.imageView.setBackground(config, if (squareMode) 1f else -1f)
        val rv = StyleRemoteViews(config, getGridViewId(json))
        // bg_layout is cleared first so that only the background built in this pass is in it.
        rv.removeAllViews(R.id.bg_layout)
        rv.addView(R.id.bg_layout, bgLayout)
        rv.setViewVisibility(R.id.square, if (squareMode) View.VISIBLE else View.GONE)
        rv.setGravity(R.id.wgt_view_layout, gravity)
        // The grid gets its cells from the adapter named appbox and shows empty_layout when it has
        // none.
        rv.setListAdapter(R.id.app_box_grid_view, "appbox")
        rv.setEmptyView(R.id.app_box_grid_view, R.id.empty_layout)
        // Asks for the grid of this widget id to be refreshed after each update.
        notifyWidgetListView(config.widgetId, R.id.app_box_grid_view)
        // onClick is empty, so this plain intent on the frame starts no action here.
        rv.setOnClickListener(R.id.parent_layout, Intent())
        return rv
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        // Only taps on an item's parent_layout launch an app. TextUtils.isEmpty is true for null,
        // so the !! is reached only with a non-empty package.
        if (viewId == R.id.parent_layout) {
            val pkg = intent.getStringExtra("pkg")
            if (!TextUtils.isEmpty(pkg)) {
                LaunchUtils.launch(context, pkg!!)
            }
        }
    }

    // 设计器中的预览
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // The preview inflates the same views as the widget, then swaps in a
        // PreviewRemoteViewsAdapter around a fresh MyAdapter, loading it before it is attached to
        // the grid.
        val remoteViews = onUpdateView(res)
        val view = remoteViews.apply(context, null)
        val gridView: GridView = view.findViewById<View>(R.id.app_box_grid_view) as GridView
        val previewAdapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        previewAdapter.load()
        gridView.setAdapter(previewAdapter)
        return view
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(AppContextHolder.getContext())
        // A dirty resource selects the night variant of the grid image.
        imageView.setImageResource(
            if (res.dirty) R.drawable.appwidget_app_box_2_img_preview_grid_night else
                R.drawable.appwidget_app_box_2_img_preview_grid
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }
}

/*
 * Renders a grid of app shortcuts whose cells launch the chosen app. onUpdateView picks a layout
 * from the configured column count, draws the background and padding, and binds the quick_list
 * grid to the "quick_start" adapter. onCreateRemoteViewsFactory answers with a MyAdapter, which
 * reloads shortcuts through getData and builds one cell per item in assign. Each cell carries its
 * AppShortcut as JSON under the "data" extra, and onItemClick decodes that extra to launch the
 * app.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartListCol1Binding
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.AppContextHolder
import unnamed.AppShortcut
import unnamed.ClickTracker
import unnamed.DeviceUtils
import unnamed.DimensionUtils
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.MiniAppCache
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetName = "一键启动#2",
    widgetId = 10,
    previewWidth = 2,
    previewHeight = 2,
    widgetDescription = ""
)
@DesignBinding(ListQuickStartWidgetDesign::class)
class ListQuickStartWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Returns a new MyAdapter for any adapter name, null included, so every list this widget binds
     * is filled by the same shortcut adapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * Splits the comma-separated id string saved by QuickSortFeature and looks the ids up in
     * MiniAppCache; dropLastWhile drops only trailing empty pieces, so "3,7," becomes ["3","7"].
     * When the lookup finds nothing, every cached item is used instead, so the grid is empty only
     * if the cache is.
     */
    private fun getData(config: JsonStore): List<AppShortcut> {
        val ids = QuickSortFeature.getQuickIds(config)
        val list = MiniAppCache.getByIds(
            *ids.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray())
        // no configured apps: fall back to the default set
        return if (list.isEmpty()) MiniAppCache.getAllItems() else list
    }

    /**
     * Columns 1, 2, 4 and 5 have their own layouts; any other value, 3 included, falls to the
     * three-column layout, so an out-of-range count still renders.
     */
    private fun getLayout(col: Int): Int {
        return when (col) {
            1 -> R.layout.appwidget_quick_start_list_col_1
            2 -> R.layout.appwidget_quick_start_list_col_2
            5 -> R.layout.appwidget_quick_start_list_col_5
            4 -> R.layout.appwidget_quick_start_list_col_4
            else -> R.layout.appwidget_quick_start_list_col_3
        }
    }

    /**
     * onDataSetChanged reruns getData on every refresh, so changes to the saved ids show up after
     * the next notifyDataSetChanged in onUpdateView.
     */
    inner class MyAdapter : WidgetListAdapter<AppShortcut>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<AppShortcut> {
            return getData(res.config)
        }

        override fun assign(
            res: WidgetRenderResource,
            pos: Int,
            item: AppShortcut,
        ): WidgetRemoteViews {
            val textColor = FontColorUtils.getFontColor(res)
            val config = res.config
            // App-size setting in dp (default 4, design range 0..10), converted to pixels and used
            // as padding around the icon.
            val size = DimensionUtils.dpToPx(
                this@ListQuickStartWidget.context,
                CommTemplateProgress1Feature.getProgress(config, 4)
            )
            val views = StyleRemoteViews(res, R.layout.appwidget_quick_start_list_item, pos)
            val map = HashMap<Int, RVView>()
            val quickStartItemLayout: RVView = RVLinearLayout(views, R.id.quick_item_layout)
            map[R.id.quick_item_layout] = quickStartItemLayout
            val quickStartItemIconImg = RVImageView(views, R.id.quick_start_item_icon_img)
            // registers the icon view in the map and creates the name view
            val quickStartItemNameTv: RVTextView = FeatureDialogHandler.newTextAfterImage(
                R.id.quick_start_item_icon_img,
                map,
                quickStartItemIconImg,
                views,
                R.id.quick_start_item_name_tv
            )
            map[R.id.quick_start_item_name_tv] = quickStartItemNameTv

            quickStartItemIconImg.apply {
                setImageResource(item.iconRes)
                // Tints the icon with the same colour used for the label text.
                setColorFilterWidthAlpha(textColor)
                setPadding(size)
            }
            quickStartItemNameTv.apply {
                quickStartItemNameTv.setText(item.label)
                quickStartItemNameTv.setTextColor(textColor)
                // The label is shown unless the bottom-text switch is turned off; with no saved
                // value it stays visible.
                quickStartItemNameTv.setVisibility(
                    if (CommTemplateBoolean0Feature.readBoolean0(config, true)) View.VISIBLE else View.GONE
                )
            }
            // Stores the whole AppShortcut as Gson JSON under "data"; onItemClick reads back the
            // same key and type, so both sides must change together.
            quickStartItemLayout.setOnClickListener(
                Intent().putExtra(
                    "data",
                    Gson().toJson(item)
                )
            )
            return views
        }
    }

    /**
     * Editor preview: binds the default preview view as the one-column layout and fills its
     * quick_list with a fresh MyAdapter loaded from res, so the preview shows the current
     * configuration's shortcuts.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val contentView = super.onDesignPreviewView(res)
        val binding: AppwidgetQuickStartListCol1Binding =
            AppwidgetQuickStartListCol1Binding.bind(contentView)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        binding.quickList.adapter = adapter
        return contentView
    }

    /**
     * Static thumbnail that uses the night grid drawable when res.dirty is true and the normal one
     * otherwise.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val gridView = ImageView(AppContextHolder.getContext())
        gridView.setImageResource(
            when (res.dirty) {
                true -> R.drawable.appwidget_quick_start_preview_grid_night
                else -> R.drawable.appwidget_quick_start_preview_grid
            }
        )
        gridView.scaleType = ImageView.ScaleType.CENTER_CROP
        return gridView
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int,
    ) {
        // Only taps on a cell's quick_item_layout are handled; if the "data" extra is missing,
        // Gson returns null and nothing is launched.
        when (viewId) {
            R.id.quick_item_layout -> run {
                val json = intent.getStringExtra("data")
                val data = Gson().fromJson(json, AppShortcut::class.java) as AppShortcut?
                if (data != null) {
                    DeviceUtils.launchApp(context, data)
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val layout = getLayout(GridQuickColNumFeature.getColNum(config))
        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        // Background image whose shape argument is 1 for the square shape and 0 otherwise.
        val radiusImageWidget = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res, if (squareShape) 1f else 0f)
        }
        val views = StyleRemoteViews(res, layout)
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(views, R.id.parent_layout)
        // each step registers the previous view in the map and creates the next one
        val wgtViewLayout: RVRelativeLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, map, parentLayout, views, R.id.wgt_view_layout
        )
        val square: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, map, wgtViewLayout, views, R.id.square
        )
        val bgLayout: RVView = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, map, square, views, R.id.bg_layout
        )
        map[R.id.bg_layout] = bgLayout
        val quickIconLayout: RVView = RVFrameLayout(views, R.id.quick_icon_layout)
        map[R.id.quick_icon_layout] = quickIconLayout
        val quickList = RVGridView(views, R.id.quick_list)
        map[R.id.quick_list] = quickList
        val refreshBtn = RVButton(views, R.id.refresh_btn)
        map[R.id.refresh_btn] = refreshBtn
        val wgtTopLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = wgtTopLayout

        // bg_layout is emptied before the background is added, so repeated updates leave a single
        // background child.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        wgtViewLayout.setGravity(gravity)
        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        // Padding is 8 dp on the left, right and bottom; the top comes from the top-padding
        // setting, which defaults to 8 dp.
        quickIconLayout.apply {
            val size = DimensionUtils.dpToPx(context, 8f)
            val size1 = DimensionUtils.dpToPx(
                context,
                CommTemplateProgress0Feature.getProgress(config, 8)
            )
            setPadding(size, size1, size, size)
        }

        // Scrolls back to the first row, binds the "quick_start" adapter and shows refresh_btn
        // whenever the grid has no items. The final notify makes MyAdapter reload its shortcuts.
        quickList.apply {
            setScrollPosition(0)
            setListAdapter("quick_start")
            setEmptyView(refreshBtn)
            notifyDataSetChanged()
        }

        parentLayout.setOnClickListener(Intent())
        return views
    }
}

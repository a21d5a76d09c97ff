/*
 * Renders a user-chosen grid of app shortcuts and launches the one tapped. onUpdateView reads from
 * the config the font color, alpha and size, the cell padding, the column and row counts, and the
 * ordered shortcut ids. It looks those ids up in MiniAppCache and hands the results to
 * AutoScalingGridLayout2, which calls renderGridCell for each slot. Each cell stores its
 * AppShortcut in its click Intent under "data". onClick reads it back only for cell_parent_layout,
 * so the key and the view id must stay matched between the two methods.
 */
package com.jalnezo.widget.quick.start

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature
import com.jalnezo.widget.quick.start.feature.QuickSortFeature
import unnamed.AppContextHolder
import unnamed.AppShortcut
import unnamed.FontColorUtils
import unnamed.DeviceUtils
import unnamed.DesignBinding
import unnamed.DimensionUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.MiniAppCache
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import java.util.HashMap
import unnamed.FeatureDialogHandler

@WidgetMeta(widgetId = 66, widgetName = "一键启动#1",
    widgetDescription = "", previewWidth = 2, previewHeight = 2)
@DesignBinding(GridQuickStartWidgetDesign::class)
class GridQuickStartWidget(context: Context, widgetSerialId: String)
    : SDKWidget(context, widgetSerialId){

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The picker preview is a static image, switched to the night drawable when res.dirty is
        // set, not a rendering of the config.
        val imageView = ImageView(AppContextHolder.getContext())
        val previewId =
            if (res.dirty) R.drawable.appwidget_quick_start_preview_grid_night
            else R.drawable.appwidget_quick_start_preview_grid
        imageView.setImageResource(previewId)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Builds one grid cell and returns null when the slot has no shortcut. Each call makes its own
     * RemoteViews and registry, so cells share no wrapper state.
     */
    private fun renderGridCell(res: WidgetRenderResource
                               , color: Int, alpha: Int, padding: Int, textSize: Int
                               , position: Int, item: AppShortcut?): RemoteViews? {
        if (item == null)
            return null

        val remote = StyleRemoteViews(res, R.layout.appwidget_quick_start_grid_cell)
        val registry = HashMap<Int, RVView>()
        val cellLayout = RVLinearLayout(remote, R.id.cell_parent_layout).also {
            registry[R.id.cell_parent_layout] = it
        }
        val iconImage = RVImageView(remote, R.id.quick_start_item_icon_img)
        val appNameView = FeatureDialogHandler.newTextAfterImage(R.id.quick_start_item_icon_img
            , registry, iconImage, remote, R.id.quick_start_item_name_tv)
        registry[R.id.quick_start_item_name_tv] = appNameView

        iconImage.setImageResource(item.iconRes)
        // OR-ing in 0xff000000 makes the tint opaque, so 0x40336699 becomes 0xFF336699. The icon's
        // transparency comes only from setImageAlpha, while the label's text color below keeps the
        // color's own alpha.
        iconImage.setColorFilter(0xff000000.toInt() or color)
        iconImage.setImageAlpha(alpha)
        cellLayout.setPadding(padding)
        appNameView.setText(item.label)
        appNameView.setTextColor(color)
        appNameView.setTextSize(textSize)
        // The whole AppShortcut travels in the Intent as a Parcelable extra, which onClick reads
        // back with getParcelableExtra.
        cellLayout.setOnClickListener(Intent().also { it.putExtra("data", item) })
        return remote
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // styleIndex holds the font color, which is passed down as both the icon tint and the
        // label color of every cell.
        val styleIndex = FontColorUtils.getFontColor(res)
        val alpha = CommFontAlphaFeature.getFontAlpha(config, 0xFF)
        val textSize = CommFontSizeFeature.getFontSize(config, 10)
        // Padding is a dp value from the template progress slider, with fallback 4, converted to
        // pixels. The design page sets up that slider with 4, 0 and 12.
        val padding = DimensionUtils.dpToPx(context, CommTemplateProgress0Feature.getProgress(config, 4))

        val colNum = GridQuickColNumFeature.getColNum(config)
        // Rows come from the quick_row key and columns from GridQuickColNumFeature, and both size
        // the AutoScalingGridLayout2 below.
        val rowNum = config.getTyped(3, Int::class.java, "quick_row") as Int

        val squareShape = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            config, Gravity.TOP or Gravity.LEFT)

        // trailing empty entries are dropped, as with Java's String.split
        val quickIds = QuickSortFeature.getQuickIds(config).split(",".toRegex()).dropLastWhile { it.isEmpty() }
        // Empty entries inside the list survive the split: "a,,b" gives a, an empty id and b, all
        // passed to getByIds in their stored order.
        val quickCache = MiniAppCache.getByIds(*quickIds.toTypedArray())

        val radiusItem = RadiusImageWidget(res, false, true)
        val bgImage = radiusItem.imageView

        // Square mode passes 1f to setBackground, and otherwise the one-argument form is used.
        if (squareShape) bgImage.setBackground(res, 1f)
        else bgImage.setBackground(res)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_quick_start_grid)
        val registry = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)

        // These wrappers follow the layout's nesting, from parent_layout through wgt_view_layout,
        // square, bg_layout and content to wgt_top_layout. Each helper takes the previous view's
        // id and wrapper plus the shared registry.
        val gridLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, registry, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, registry, gridLayout, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, registry, square, remoteViews, R.id.bg_layout)
        val contentLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, registry, bgLayout, remoteViews, R.id.content)
        val topImage = FeatureDialogHandler.newFrameAfterFrame(R.id.content, registry, contentLayout, remoteViews, R.id.wgt_top_layout).also {
            registry[R.id.wgt_top_layout] = it
        }

        gridLayout.setGravity(squareGravity)
        square.setVisibility(if (squareShape) View.VISIBLE else View.GONE)

        // bg_layout and content are each cleared before the add. Each update therefore leaves
        // exactly one child in each: the radius background and the grid.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusItem)

        // The lambda forwards each slot to renderGridCell with the styling computed above, and a
        // null item yields no cell. fillItems then supplies the cached shortcuts.
        val adapter = AutoScalingGridLayout2(res, { position: Int, item: AppShortcut? ->
            renderGridCell(res, styleIndex, alpha, padding, textSize, position, item)
        }, colNum, rowNum).also {
            it.fillItems(quickCache)
        }

        contentLayout.removeAllViews()
        contentLayout.addView(adapter)

        // This Intent has no "data" extra. onClick acts on no view id but cell_parent_layout, so
        // taps outside the cells do nothing.
        parentLayout.setOnClickListener(Intent())

        return remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.cell_parent_layout -> {
                val item = intent.getParcelableExtra<AppShortcut>("data")
                // A missing or unreadable "data" extra is skipped instead of launching.
                if (item != null) {
                    DeviceUtils.launchApp(context, item)
                }
            }
        }
    }
}

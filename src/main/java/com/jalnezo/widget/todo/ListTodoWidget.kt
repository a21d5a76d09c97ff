package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.annotation.IdRes
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSortFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.bean.ToDoItemBean
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import unnamed.ClickTracker
import unnamed.DeviceUtils
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.TodoAddDialogFragment
import unnamed.TodoEditDialogFragment
import unnamed.ItemStoreTool
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.Date
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetName = "待办清单", widgetDescription = "", widgetId = 7,
        previewHeight = 2, previewWidth = 4, tags = ["TODO"])
@DesignBinding(ListTotoWidgetDesign::class)
class ListTodoWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        @JvmField
        var TodoStoreTool: ItemStoreTool<ToDoItemBean, String> =
            object : ItemStoreTool<ToDoItemBean, String>("todo_list") {}
    }

    override fun onClick(context: Context, intent: CyIntent, @IdRes viewId: Int) {
        if (viewId == R.id.todo_item_refresh_btn) {
            forceRefreshWidget()
        }else if (viewId == R.id.todo_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoAddDialogFragment::class.java)
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory = MyAdapter()

    /**
     * The item id comes from the "id" extra that assign puts on each row's click intents.
     */
    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        @IdRes listViewId: Int,
        @IdRes viewId: Int,
        pos: Int
    ) {
        if (viewId == R.id.todo_item_status_icon) {
            val item = TodoStoreTool.findById(store, intent.getStringExtra("id"))
            item?.let {
                // Status 0 means open and any other value counts as done. Finishing stamps
                // finishTime with the current millis and reopening clears it to 0, which is the
                // pair of fields onTimeline tests.
                if (item.status == 0) {
                    item.status = 1
                    item.finishTime = System.currentTimeMillis()
                } else {
                    item.status = 0
                    item.finishTime = 0
                }
                TodoStoreTool.update(store, item)
            }
            // Runs even when no item matched the id, so the list redraws either way.
            notifyWidget()
        } else if (viewId == R.id.todo_content_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoEditDialogFragment::class.java)
        }
    }

    /**
     * A clearType of 0, also the default when unset, skips the pass, 1 deletes and any other value
     * reopens. Only done items with a nonzero finishTime outside today are touched; with clearType
     * 2, an item finished yesterday goes back to status 0 and finishTime 0, while one finished
     * this morning is kept. The !! throws if getTyped returns null.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        val clearType = res.config.getTyped(0, Int::class.java, "todo_auto_del")!!
        if (clearType != 0) {
            val list = TodoStoreTool.getAllData(store)
            for (item in list) {
                if (item.status != 0 && item.finishTime != 0L) {
                    if (!DateUtils.isToday(item.finishTime)) {
                        if (clearType == 1) { // 直接删除
                            TodoStoreTool.delete(store, item)
                        } else { // 重置状态
                            item.status = 0
                            item.finishTime = 0
                            TodoStoreTool.update(store, item)
                        }

                    }
                }
            }
        }
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val isDesignerMode = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        // A fresh background widget replaces whatever bg_layout held, so repeated updates do not
        // stack backgrounds.
        val bgWidget = RadiusImageWidget(res, false, true)
        bgWidget.setBackground(bgWidget.viewId, res)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_todo_list)
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, bgWidget)
        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isDesignerMode) View.VISIBLE else View.GONE)

        // One font colour, chosen with the last known width, tints the header icon, the title, the
        // empty text and both buttons.
        val color = FontColorUtils.getFontColor(config, res.lastWidth)
        remoteViews.setColorFilter(R.id.todo_img, color)
        remoteViews.setTextColor(R.id.todo_title, color)
        remoteViews.setTextColor(R.id.empty_tv, color)
        remoteViews.setColorFilter(R.id.todo_item_refresh_btn, color)
        remoteViews.setColorFilter(R.id.todo_item_add_btn, color)

        val title = config.getTyped(context.getString(R.string.todo), String::class.java, "text_content")
        remoteViews.setTextViewText(R.id.todo_title, title)
        // Each frame update scrolls the list back to its first row.
        remoteViews.setScrollPosition(R.id.todo_list, 0)
        // While the adapter has no items, the empty text is shown in the list's place.
        remoteViews.setEmptyView(R.id.todo_list, R.id.empty_tv)
        remoteViews.setListAdapter(R.id.todo_list, "todo")
        // Notifies this widget id's list view so its rows are refreshed together with the frame.
        notifyWidgetListView(res.widgetId, R.id.todo_list)
        // Empty intents are registered for the parent layout and both buttons; the two button ids
        // are the ones onClick compares.
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        remoteViews.setOnClickListener(R.id.todo_item_refresh_btn, Intent())
        remoteViews.setOnClickListener(R.id.todo_item_add_btn, Intent())
        return remoteViews
    }

    /**
     * Two sample items stamped with the current time, the second marked done with status 1, so the
     * preview shows both row styles.
     */
    private fun getPreviewData(): List<ToDoItemBean> {
        val list: MutableList<ToDoItemBean> = ArrayList()
        val item1 = ToDoItemBean()
        item1.createTime = Date().time
        item1.title = "雷碧"
        list.add(item1)
        val item2 = ToDoItemBean()
        item2.createTime = Date().time
        item2.title = "阔落"
        item2.status = 1
        list.add(item2)
        return list
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ScalableImageView(res.context).also {
            it.setScalableType(ScalableType.CENTER_TOP_CROP)
            // A false res.dirty selects appwidget_todo_img_list_preview and a true one selects the
            // _night variant.
            it.setImageResource(if (!res.dirty) R.drawable.appwidget_todo_img_list_preview else R.drawable.appwidget_todo_img_list_preview_night)
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Unlike the live widget, this fills the list directly through PreviewRemoteViewsAdapter,
     * using res.getStoredData() and the same priority sort that onDataSetChanged applies.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        val isDesignerMode = CommSortFeature.isSortAscending(config)
        val previewView = super.onDesignPreviewView(res)
        val listview = previewView.findViewById<ListView>(R.id.todo_list)
        val myAdapter = MyAdapter()
        val previewAdapter = PreviewRemoteViewsAdapter(res, myAdapter)
        var stored = TodoStoreTool.getAllData(res.getStoredData())
        if (stored.isEmpty()) {
            stored = getPreviewData()
        }
        DeviceUtils.sortByPriority(stored, isDesignerMode)
        previewAdapter.setData(stored)
        listview.adapter = previewAdapter
        return previewView
    }

    /**
     * Serves both the live list through onCreateRemoteViewsFactory and the design preview.
     */
    inner class MyAdapter() : WidgetListAdapter<ToDoItemBean>() {

        /**
         * Re-reads every stored item on each data change; the sort direction comes from
         * CommSortFeature applied to style.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<ToDoItemBean>? {
            val isDesignerMode = CommSortFeature.isSortAscending(style)
            val list = TodoStoreTool.getAllData(store)
            DeviceUtils.sortByPriority(list, isDesignerMode)
            return list
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: ToDoItemBean): WidgetRemoteViews? {
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_todo_list_item, pos)
            val tintColor = FontColorUtils.getFontColor(res)
            val config = res.config
            let {
                // 已完成的条目使用半透明颜色
                var tint = tintColor
                // Worked example: 0xFF336699 has alpha 255 > 127 and becomes 0x7F336699. A colour
                // already at alpha 0x40 is left unchanged, so done rows are never more opaque than
                // open ones.
                if (Color.alpha(tintColor) > 0x7F) {
                    tint = (tintColor and 0xFFFFFF) or 0x7F000000
                }

                // Font size falls back to 14, and spacing falls back to 12 dp, which is converted
                // to pixels and applied as both top and bottom padding of the row.
                val progress = CommFontSizeFeature.getFontSize(config, 14)
                val dp = DimensionUtils.dpToPx(context, ListItemSpacingFeature.getProgress(config, 12))
                remoteViews.setViewPadding(R.id.todo_item_root_layout, 0, dp, 0, dp)

                remoteViews.setTextViewText(R.id.todo_item_title, item.title)
                remoteViews.setTextViewText(R.id.del_line_tv, item.title)
                remoteViews.setTextViewTextSize(R.id.todo_item_title, TypedValue.COMPLEX_UNIT_DIP, progress.toFloat())
                remoteViews.setTextViewTextSize(R.id.del_line_tv, TypedValue.COMPLEX_UNIT_DIP, progress.toFloat())
                // Open items get the full tint, an empty box and a hidden del_line_tv. Done items
                // get the faded tint and a checked box, and del_line_tv is shown with the same
                // title and size and a background in the faded tint.
                if (item.status == 0) {
                    remoteViews.setTextColor(R.id.todo_item_title, tintColor)
                    remoteViews.setColorFilter(R.id.todo_item_status_icon, tintColor)
                    remoteViews.setImageAlpha(R.id.todo_item_status_icon, Color.alpha(tintColor))
                    remoteViews.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp)
                    remoteViews.setViewVisibility(R.id.del_line_tv, View.GONE)
                } else {
                    remoteViews.setTextColor(R.id.todo_item_title, tint)
                    remoteViews.setColorFilter(R.id.todo_item_status_icon, tint)
                    remoteViews.setImageAlpha(R.id.todo_item_status_icon, Color.alpha(tint))
                    remoteViews.setImageViewResource(R.id.todo_item_status_icon, R.drawable.appwidget_todo_ic_check_box_black_24dp)
                    remoteViews.setViewVisibility(R.id.del_line_tv, View.VISIBLE)
                    remoteViews.setBackgroundColor(R.id.del_line_tv, tint)
                }
                // Both click intents carry item.id, which onItemClick reads back to find the item.
                remoteViews.setOnClickListener(R.id.todo_item_status_icon, Intent().putExtra("id", item.id))
                remoteViews.setOnClickListener(R.id.todo_content_layout, Intent().putExtra("id", item.id))

            }
            return remoteViews
        }

    }

}

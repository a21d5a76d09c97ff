/*
 * Shows a scrollable list of saved clipboard entries under a title bar that has a refresh button
 * and an add button. The entries are kept in the shared StoreTool under "clipboard__list". Both
 * the live list adapter (MyAdapter.onDataSetChanged) and the design preview load them from there
 * and sort them newest first by createTime. onUpdateView builds the frame, wraps each view id in
 * an RV wrapper, and binds the list to the "clipboard" adapter, whose rows are built by
 * MyAdapter.assign. Taps on the header buttons arrive in onClick; taps on parts of a row arrive in
 * onItemClick, which either copies the entry or opens the edit dialog.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.tool.data.ClipboardItem
import java.util.Collections
import unnamed.AddClipboardItemFragment
import unnamed.AlphaConverter
import unnamed.ClickTracker
import unnamed.ClipboardEditFragment
import unnamed.DesignBinding
import unnamed.ItemStoreTool
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(
    widgetName = "粘贴板",
    widgetDescription = "",
    widgetId = 16,
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(ListClipboardWidgetDesign::class)
class ListClipboardWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        @JvmField
        var StoreTool: ItemStoreTool<ClipboardItem, String> =
            object : ItemStoreTool<ClipboardItem, String>("clipboard__list") {}

        /**
         * Returns 0 for equal times and otherwise compares b to a, so the larger createTime sorts
         * first. For example, times 5 and 9 sort as 9, then 5. Collections.sort is stable, so
         * items with equal times keep their stored order.
         */
        private fun compareCreateTimeDesc(a: ClipboardItem, b: ClipboardItem): Int {
            return if (a.createTime == b.createTime) {
                0
            } else {
                b.createTime.compareTo(a.createTime)
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Refresh only redraws the widget through notifyWidget, then returns so the add branch is
        // not checked.
        if (viewId == R.id.refresh_btn) {
            notifyWidget()
            return
        }
        if (viewId == R.id.add_btn) {
            // The add button opens AddClipboardItemFragment as a dialog, passing along the click
            // intent.
            SDKFunctionActivity.launchDialogFragment(context, intent, AddClipboardItemFragment::class.java)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Without stored settings, the widget is not square and its content is aligned to the
        // top-left.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        
        // The background is drawn by a separate RadiusImageWidget, which is placed into bg_layout
        // further down.
        val clipboardBgWidget = RadiusImageWidget(res, false, true)
        clipboardBgWidget.imageView.setBackground(res, isSquare)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_tool_clipboard_list)
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val viewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = viewLayout
        val square = RVImageView(remoteViews, R.id.square)
        views[R.id.square] = square
        val bgLayout = RVView(remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        views[R.id.action_layout] = RVRelativeLayout(remoteViews, R.id.action_layout)
        val icon = RVImageView(remoteViews, R.id.icon)
        views[R.id.icon] = icon
        val title = RVTextView(remoteViews, R.id.title)
        views[R.id.title] = title
        val refreshBtn = RVImageButton(remoteViews, R.id.refresh_btn)
        views[R.id.refresh_btn] = refreshBtn
        val addBtn = RVImageButton(remoteViews, R.id.add_btn)
        views[R.id.add_btn] = addBtn
        views[R.id.dividing_line] = RVFrameLayout(remoteViews, R.id.dividing_line)
        val listView = RVListView(remoteViews, R.id.list)
        views[R.id.list] = listView
        views[R.id.wgt_top_layout] = RVFrameLayout(remoteViews, R.id.wgt_top_layout)

        // Clearing bg_layout first means it holds only this render's background widget.
        bgLayout.removeAllViews()
        bgLayout.addView(clipboardBgWidget)
        
        viewLayout.setGravity(gravity)
        // The square view is shown only in square mode; otherwise it is GONE and takes no space.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // 标题
        val textColor = FontColorUtils.getFontColor(res)
        title.setTextColor(textColor)
        // The title comes from text_content and falls back to the pasteboard string, the same
        // default the design page passes.
        title.setText(config.getTyped(context.getString(R.string.pasteboard), String::class.java, "text_content"))
        // 操作按钮
        icon.setColorFilterWidthAlpha(textColor)
        refreshBtn.setColorFilterWidthAlpha(textColor)
        addBtn.setColorFilterWidthAlpha(textColor)
        // On every update the list scrolls back to the top and uses the refresh button as its
        // empty view, so an empty store shows the refresh button in place of rows. The list is
        // then bound to the adapter named "clipboard" and asked to reload its data.
        listView.also {
            it.setScrollPosition(0)
            it.setEmptyView(refreshBtn)
            it.setListAdapter("clipboard")
            it.notifyDataSetChanged()
        }

        // Empty intents only register the clicks; onClick distinguishes them by viewId.
        parentLayout.setOnClickListener(Intent())
        refreshBtn.setOnClickListener(Intent())
        addBtn.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * Returns a new MyAdapter whatever adapterName is.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * For the design preview, the rows are loaded and sorted here and set directly on the ListView
     * found in the base preview view, using a PreviewRemoteViewsAdapter around a MyAdapter.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val view = super.onDesignPreviewView(res)
        val hostListView = view.findViewById<ListView>(R.id.list)
        PreviewRemoteViewsAdapter(res, MyAdapter()).also {
            val all = StoreTool.getAllData(store)
            sort(all)
            it.setData(all)
            hostListView.adapter = it
        }
        return view
    }

    /**
     * viewId tells which part of the row was tapped, and the intent carries the extras that assign
     * attached to that part.
     */
    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        when (viewId) {
            // The content area's intent carries the item's "id" extra, which reaches
            // ClipboardEditFragment through the passed intent.
            R.id.clipboard_content_layout -> {
                // 编辑/删除
                SDKFunctionActivity.launchDialogFragment(context, intent, ClipboardEditFragment::class.java)
            }
            R.id.clipboard_item_status_icon -> {
                // 复制
                val content = intent.getStringExtra("content")
                AlphaConverter.copyToClipboard(context, content)
                toast("已复制")
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Sets the background radius to 0 on the config before the base item preview is built.
        CommBgRadiusFeature.apply(res.config, 0)
        return super.onItemPreviewView(res)
    }

    /**
     * Sorts the given list in place, newest first; callers use the same list object afterwards.
     */
    private fun sort(data: MutableList<ClipboardItem>) {
        val comparator = { a: ClipboardItem, b: ClipboardItem -> compareCreateTimeDesc(a, b) }
        Collections.sort(data, comparator)
    }

    /**
     * Declared inner so it can reach the widget's store and its sort method.
     */
    inner class MyAdapter : WidgetListAdapter<ClipboardItem>() {
        override fun assign(res: WidgetRenderResource, pos: Int, item: ClipboardItem): WidgetRemoteViews {
            // pos is passed along with the row layout, so each row's views are built for its own
            // position.
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_tool_clipboard_list_item, pos)
            val views = HashMap<Int, Any>()
            val statusIcon = RVImageView(remoteViews, R.id.clipboard_item_status_icon)
            views[R.id.clipboard_item_status_icon] = statusIcon
            val contentLayout = RVView(remoteViews, R.id.clipboard_content_layout)
            views[R.id.clipboard_content_layout] = contentLayout
            val itemTitle = RVTextView(remoteViews, R.id.clipboard_item_title)
            views[R.id.clipboard_item_title] = itemTitle
            val itemTextColor = FontColorUtils.getFontColor(res)
            statusIcon.setColorFilterWidthAlpha(itemTextColor)
            itemTitle.setText(item.content)
            itemTitle.setTextColor(itemTextColor)
            // Each clickable part carries its own extra: the status icon carries the text to copy,
            // and the content area carries the id to edit. onItemClick reads them back by viewId.
            statusIcon.setOnClickListener(
                Intent().putExtra("content", item.content)
            )
            contentLayout.setOnClickListener(
                Intent().putExtra("id", item.id)
            )
            return remoteViews
        }

        /**
         * Reloads the whole store on every data change and sorts it newest first. An empty store
         * gives an empty list, and the refresh button then shows as the empty view.
         */
        override fun onDataSetChanged(res: WidgetRenderResource): MutableList<ClipboardItem> {
            return StoreTool.getAllData(store).also {
                sort(it)
            }
        }
    }
}

/*
 * Shows clipboard entries from the shared StoreTool store as a home-screen list widget.
 * onUpdateView builds the frame, title and list, binds the list to the "clipboard" adapter and
 * calls notifyDataSetChanged. That call makes MyAdapter re-read the store, sort it newest first
 * and build each row in assign. Clicks on a row come back through onItemClick with the extras that
 * assign attached, and header button clicks come through onClick. The design preview reads the
 * same store with the same sort, so the preview order matches the live order.
 */
package com.jalnezo.widget.clipboard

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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clipboard.data.ClipboardItem

import java.util.Collections

import kotlin.jvm.JvmField

import unnamed.WidgetListAdapter
import unnamed.ItemStoreTool
import unnamed.ClipboardEditFragment
import unnamed.AddClipboardItemFragment
import unnamed.WidgetRemoteViews
import unnamed.u526
import unnamed.WidgetMeta
import unnamed.u7ca
import unnamed.u7e3
import unnamed.PreviewRemoteViewsAdapter
import unnamed.WidgetRenderResource
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.DesignBinding
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FontColorUtils
import unnamed.AlphaConverter

@WidgetMeta(
    widgetId = 16,
    searchId = 1016,
    widgetName = "粘贴板",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2,
)
/**
 * The design fragment named here holds the background radius and square gravity options that
 * onItemPreviewView and onUpdateView read from res.config.
 */
@DesignBinding(ListClipboardWidgetDesign::class)
class ListClipboardWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * Sorts in place with the newest time first. The list passed in must be mutable, or
     * Collections.sort throws.
     */
    private fun sort(data: List<ClipboardItem>) {
        // Comparing o2 to o1 reverses the natural order. For o1.time 5 and o2.time 9, the
        // comparator returns a positive value, so 9 is placed first. Collections.sort is stable,
        // so entries with equal times keep their store order.
        Collections.sort(data, { o1, o2 -> o2.time.compareTo(o1.time) })
    }

    /**
     * Only the refresh and add buttons are handled here; any other viewId does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_btn) {
            notifyWidget()
            return
        }

        if (viewId == R.id.add_btn) {
            // The incoming intent is passed on unchanged, so the dialog receives whatever extras
            // came with the click.
            SDKFunctionActivity.launchDialogFragment(context, intent, AddClipboardItemFragment::class.java)
            return
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        // The content area opens a dialog, while the status icon copies the "content" extra that
        // assign attaches.
        if (viewId == R.id.clipboard_content_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, ClipboardEditFragment::class.java)
            return
        }

        if (viewId == R.id.clipboard_item_status_icon) {
            // Copies the item text and confirms with a toast.
            AlphaConverter.copyToClipboard(context, intent.getStringExtra("content"))
            toast("已复制")
        }
    }

    /**
     * The same adapter is returned for any adapterName. onUpdateView registers it as "clipboard".
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory? {
        // Each call builds a new MyAdapter. It has no fields of its own and reads the store in
        // onDataSetChanged.
        return MyAdapter()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // This runs before super, so the config that the base preview renders from has already
        // gone through CommBgRadiusFeature.
        CommBgRadiusFeature.Ͱ(res.config)
        return super.onItemPreviewView(res)
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val previewView = super.onDesignPreviewView(res)
        // The preview layout must contain a ListView with id list; otherwise the null result fails
        // this non-null declaration.
        val listView: ListView = previewView.findViewById(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        // The preview reads and sorts the store directly, in the same order the live adapter uses.
        val data = StoreTool.getAllData(getStore())
        sort(data)
        adapter.setData(data)
        listView.adapter = adapter
        return previewView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // squareValue defaults to false. It decides both the square background and the visibility
        // of rvs.ͳ below.
        val squareValue = CommSquareFeature.ͱ(style, false)
        // When no gravity is stored, the content aligns to the top-left.
        val gravity = CommAndroidSquareGravityFeature.Ͱ(style, Gravity.TOP or Gravity.LEFT)
        val previewView = RadiusImageWidget(res, false, true)
        previewView.Ͳ.setBackground(res, squareValue)
        val rv = StyleRemoteViews(res, R.layout.appwidget_clipboard_list)
        val rvs = u7e3(rv)

        // 正方形背景
        rvs.Ͷ.removeAllViews()
        // Old children are cleared first, so repeated updates leave a single background view
        // instead of stacking new ones.
        rvs.Ͷ.addView(previewView)

        // 对齐方式
        rvs.Ͳ.setGravity(gravity)

        // 标题
        rvs.ͳ.setVisibility(if (squareValue) View.VISIBLE else View.GONE)
        // The same font color is used for the title and all three icons here, and again for each
        // row in assign, so they all match.
        val textColor = FontColorUtils.getFontColor(res)
        rvs.Ϗ.setTextColor(textColor)
        rvs.Ϗ.setText(
            style.ͱ(context.getString(R.string.pasteboard), String::class.java, "text_content")
        )
        // 按钮
        rvs.Ϳ.setColorFilterWidthAlpha(textColor)
        // 空提示
        rvs.Ϣ.setColorFilterWidthAlpha(textColor)
        rvs.ϣ.setColorFilterWidthAlpha(textColor)

        // Each update scrolls back to the top. notifyDataSetChanged then makes the adapter re-read
        // the store.
        rvs.ϥ.setScrollPosition(0)
        // The empty hint appears when the store has no items.
        rvs.ϥ.setEmptyView(rvs.Ϣ)
        rvs.ϥ.setListAdapter("clipboard")
        rvs.ϥ.notifyDataSetChanged()

        u526.Ϗ(rvs.ͱ)
        // Both views get an intent without extras, unlike the row intents built in assign.
        rvs.Ϣ.setOnClickListener(Intent())
        rvs.ϣ.setOnClickListener(Intent())
        return rvs.Ͱ
    }

    companion object {
        @JvmField
        var StoreTool: ItemStoreTool<ClipboardItem, String> = object : ItemStoreTool<ClipboardItem, String>(
            "clipboard__list",
        ) {}
    }

    inner class MyAdapter : WidgetListAdapter<ClipboardItem>() {

        override fun onDataSetChanged(res: WidgetRenderResource): List<ClipboardItem> {
            // The data is re-read and re-sorted on every refresh, so new entries appear at the
            // top.
            val data = StoreTool.getAllData(getStore())
            sort(data)
            return data
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: ClipboardItem): WidgetRemoteViews {
            val rv = StyleRemoteViews(res, R.layout.appwidget_clipboard_list_item, pos)
            val rvs = u7ca(rv, 1)
            val textColor = FontColorUtils.getFontColor(res)
            // rvs.Ͳ takes the font color and later the "content" extra, which onItemClick copies
            // when the status icon is clicked.
            rvs.Ͳ.setColorFilterWidthAlpha(textColor)
            (rvs.ͳ as RVTextView).setText(item.content)
            (rvs.ͳ as RVTextView).setTextColor(textColor)

            // item 点击事件
            rvs.Ͳ.setOnClickListener(Intent().putExtra("content", item.content))
            (rvs.Ͷ as RVFrameLayout).setOnClickListener(Intent().putExtra("id", item.id))
            // The "id" extra set on rvs.Ͷ reaches the intent that onItemClick hands to the edit
            // dialog.
            return rvs.ͱ
        }

    }
}

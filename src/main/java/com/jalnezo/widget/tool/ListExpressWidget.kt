/*
 * Shows a scrollable list of parcel tracking entries that are kept as one JSON array in the
 * widget's store under "express_list". onUpdateView builds the frame (background, gravity, theme
 * colours and title), attaches the list adapter by the name "express" and requests a list refresh.
 * MyAdapter then reloads the entries through getData and binds each row. Each row gets two click
 * intents: one carries the entry's number as "_num" and the other its id as "_id". onItemClick
 * reads those extras back to open a web query page or the edit dialog. The companion functions
 * read or rewrite the whole list at once, with no partial updates.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.tool.bean.ExpressItem
import java.text.ParseException
import java.util.concurrent.ExecutionException
import unnamed.AddExpressDialog
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.EditExpressDialog
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.StyleStore
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

/**
 * 桌面快递
 */
@WidgetMeta(widgetId = 39, widgetName = "桌面快递#2",
    previewWidth = 4, previewHeight = 2, widgetDescription = "")
/**
 * The design fragment bound here supplies the font size, title text and shape settings that
 * onUpdateView and MyAdapter read from res.config.
 */
@DesignBinding(ListExpressWidgetDesign::class)
public class ListExpressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Returns a centre-cropped static image rather than a rendered widget, using the night
     * drawable when res.dirty is true and the normal one otherwise.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(
            if (res.dirty) R.drawable.appwidget_tool_img_preview_night else R.drawable.appwidget_tool_img_preview
        )
        return imageView
    }

    /**
     * adapterName is ignored, so every request, including the "express" name set in onUpdateView,
     * gets a fresh MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * Builds the base preview through super, then fills its list with rows produced by a new
     * MyAdapter wrapped for preview. load() is called before the adapter is attached, and the
     * declared exceptions are those this method may pass on.
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val previewView = super.onDesignPreviewView(res)
        val listView = previewView.findViewById<ListView>(R.id.express_list)
        val previewAdapter = PreviewRemoteViewsAdapter( res, MyAdapter())
        previewAdapter.load()
        listView.adapter = previewAdapter
        return previewView
    }

    /**
     * Views are told apart only by viewId. Any other id, including parent_layout registered in
     * onUpdateView, does nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.express_item_refresh_btn) {
            notifyWidget()
        } else if (viewId == R.id.express_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(context, intent, AddExpressDialog::class.java)
        }
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.express_item_layout) {
            // The "_num" extra put on the row intent in assign fills the %s of the query URL. The
            // string resource is passed as the message for when no page can be opened.
            StartActivityUtils.openWebPage(context, String.format(
                "https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx",
                intent.getStringExtra("_num")
            ), context.getString(R.string.browser_launch_failed))
        } else if (viewId == R.id.edit_express_btn) {
            // The edit dialog receives the entry id under "id", copied from the "_id" extra set in
            // assign.
            intent.putExtra("id", intent.getStringExtra("_id"))
            SDKFunctionActivity.launchDialogFragment(context, intent, EditExpressDialog::class.java)
        }
    }

    /**
     * Rows are reloaded from the store each time the data set changes, so entries written by
     * appendItem or saveData appear only after the next refresh.
     */
    inner class MyAdapter : WidgetListAdapter<ExpressItem>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<ExpressItem?> {
            return getData(store)
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: ExpressItem): WidgetRemoteViews {
            val itemCr = StyleRemoteViews(res, R.layout.appwidget_tool_list_item, pos)
            val themeColor = FontColorUtils.getFontColor(res)
            // Falls back to 14 when no size is configured. The number line is drawn two units
            // smaller, so 14 gives a 14 dp title and a 12 dp number.
            val fontSize = CommFontSizeFeature.getFontSize(res.config, 14)
            itemCr.setTextColor(R.id.express_title_tv, themeColor)
            itemCr.setTextViewTextSize(R.id.express_title_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            itemCr.setTextColor(R.id.express_num_tv, themeColor)
            itemCr.setTextViewTextSize(R.id.express_num_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 2).toFloat())
            itemCr.setColorFilter(R.id.edit_express_btn, themeColor)
            itemCr.setTextViewText(R.id.express_title_tv, item.remark)
            itemCr.setTextViewText(R.id.express_num_tv, item.num)
            // Separate intents for the row body and the edit button let onItemClick tell the
            // clicks apart by viewId and read the matching extra.
            val numIntent = Intent()
            numIntent.putExtra("_num", item.num)
            itemCr.setOnClickListener(R.id.express_item_layout, numIntent)
            val idIntent = Intent()
            idIntent.putExtra("_id", item.id)
            itemCr.setOnClickListener(R.id.edit_express_btn, idIntent)
            return itemCr
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // Without a configured value, the widget is not square and its content is aligned to the
        // top left.
        val square = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val imageWidget = RadiusImageWidget(res, false, true)
        imageWidget.setBackground(imageWidget.viewId, res)
        val cr = StyleRemoteViews(res, R.layout.appwidget_tool_list)
        // Clearing bg_layout before adding the new background keeps repeated updates from stacking
        // background views.
        cr.removeAllViews(R.id.bg_layout)
        cr.addView(R.id.bg_layout, imageWidget)
        cr.setGravity(R.id.wgt_view_layout, square)
        cr.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        val themeColor = FontColorUtils.getFontColor(res)
        cr.setColorFilter(R.id.express_img, themeColor)
        cr.setTextColor(R.id.express_title, themeColor)
        cr.setColorFilter(R.id.express_item_refresh_btn, themeColor)
        cr.setColorFilter(R.id.express_item_add_btn, themeColor)
        // The title is looked up in config under the design_express string, which is the same text
        // that ListExpressWidgetDesign passes to CommTextContentFeature, so both must stay in
        // step.
        cr.setTextViewText(R.id.express_title, config.getTyped(context.getString(R.string.design_express), String::class.java, "text_content"))
        cr.setScrollPosition(R.id.express_list, 0)
        // When the list has no entries, the refresh button stands in as its empty view.
        cr.setEmptyView(R.id.express_list, R.id.express_item_refresh_btn)
        cr.setListAdapter(R.id.express_list, "express")
        // Called on every update, so each redraw of the frame also asks for the list rows to be
        // rebuilt.
        notifyWidgetListView(res.widgetId, R.id.express_list)
        // Empty intents only make these views clickable. onClick decides what to do from the view
        // id.
        cr.setOnClickListener(R.id.parent_layout, Intent())
        cr.setOnClickListener(R.id.express_item_refresh_btn, Intent())
        cr.setOnClickListener(R.id.express_item_add_btn, Intent())
        return cr
    }

    public companion object {
        /**
         * 添加数据
         */
        @JvmStatic
        public fun appendItem(store: StyleStore, item: ExpressItem) {
            // The whole list is read, extended and written back. Duplicates are not checked, so
            // the same entry can be stored twice.
            val data = getData(store)
            data.add(item)
            saveData(store, data)
        }

        /**
         * 获取数据
         */
        @JvmStatic
        public fun getData(store: StyleStore): MutableList<ExpressItem> {
            // The key is absent until the first save. Gson returns null for null input, so that
            // case falls through to the new empty list below.
            val dataListJson = store.getString("express_list", null)
            // The anonymous TypeToken subclass keeps the generic List<ExpressItem> type, so Gson
            // builds ExpressItem objects rather than maps.
            val token = object : TypeToken<List<ExpressItem>>() {}
            var list = Gson().fromJson<MutableList<ExpressItem>>(dataListJson, token.getType())
            if (list == null) {
                return java.util.ArrayList<ExpressItem>()
            }
            return list!!
        }

        /**
         * 保存数据
         */
        @JvmStatic
        public fun saveData(store: StyleStore, data: List<ExpressItem>) {
            // Replaces the stored array entirely. An empty list is saved as "[]", which getData
            // reads back as an empty list.
            store.putString("express_list", Gson().toJson(data))
        }
    }
}

/*
 * Shows a scrollable list of saved parcels, each with a remark and a number, inside a styled frame
 * with a title, a refresh button and an add button. The whole list is kept as one JSON array under
 * a single key in the widget's StyleStore. The companion reads, appends and rewrites that array.
 * MyAdapter rereads it on each data-set change and builds one row per item. onUpdateView builds
 * the frame and binds the list. onClick handles the frame buttons, and onItemClick handles row and
 * edit taps using extras the adapter put on each row's intent.
 */
package com.jalnezo.widget.express

import android.content.Context
import android.content.Intent
import android.util.TypedValue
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
import com.jalnezo.widget.express.bean.ExpressItem

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import unnamed.WidgetListAdapter
import unnamed.EditExpressDialog
import unnamed.StyleStore
import unnamed.JsonStore
import unnamed.WidgetRemoteViews
import unnamed.WidgetMeta
import unnamed.PreviewRemoteViewsAdapter
import unnamed.WidgetRenderResource
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.AddExpressDialog
import unnamed.DesignBinding
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.StartActivityUtils
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 39,
    searchId = 1039,
    widgetDescription = "",
    widgetName = "桌面快递#2",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2
)
@DesignBinding(ListExpressWidgetDesign::class)
class ListExpressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Refresh re-renders through notifyWidget, and add opens AddExpressDialog with the incoming
     * intent. Any other view id, including parent_layout, is ignored here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.express_item_refresh_btn) {
            notifyWidget()
            return
        }
        if (viewId == R.id.express_item_add_btn) {
            SDKFunctionActivity.launchDialogFragment(context, intent, AddExpressDialog::class.java)
        }
    }

    /**
     * adapterName is ignored; each call returns a new MyAdapter bound to this widget.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory = MyAdapter()

    /**
     * The list in the inflated design preview is filled by wrapping MyAdapter in
     * PreviewRemoteViewsAdapter. load() is called before the adapter is attached to the ListView.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        return super.onDesignPreviewView(res).also {
            val lv = it.findViewById<ListView>(R.id.express_list)

            val mockAdapter = PreviewRemoteViewsAdapter(res, MyAdapter())
            mockAdapter.load()
            lv.adapter = mockAdapter
        }
    }

    /**
     * This is an inner class so it can reach the widget's getStore(). It keeps no list of its own
     * and reparses the stored JSON on each onDataSetChanged.
     */
    inner class MyAdapter : WidgetListAdapter<ExpressItem>() {

        override fun onDataSetChanged(res: WidgetRenderResource?): MutableList<ExpressItem> {
            return getData(getStore())
        }

        /**
         * Builds one row. The number line is 2 smaller than the title: a font size of 14 gives a
         * 14 dip title and a 12 dip number.
         */
        override fun assign(res: WidgetRenderResource, pos: Int, item: ExpressItem): WidgetRemoteViews {
            val viewBack = StyleRemoteViews(res, R.layout.appwidget_express_list_item, pos)

            val textColor: Int = FontColorUtils.getFontColor(res)
            val textSizePx = CommFontSizeFeature.getFontSize(res.config, 14).toFloat()
            val textSizeNumPx = textSizePx - 2

            viewBack.setTextColor(R.id.express_title_tv, textColor)
            viewBack.setTextViewTextSize(R.id.express_title_tv, TypedValue.COMPLEX_UNIT_DIP, textSizePx)
            viewBack.setTextColor(R.id.express_num_tv, textColor)
            viewBack.setTextViewTextSize(R.id.express_num_tv, TypedValue.COMPLEX_UNIT_DIP, textSizeNumPx)
            // The edit icon is tinted with the same color as the text.
            viewBack.setColorFilter(R.id.edit_express_btn, textColor)

            viewBack.setTextViewText(R.id.express_title_tv, item.remark)
            viewBack.setTextViewText(R.id.express_num_tv, item.num)

            // Each row stores its number under "_num" and its id under "_id". onItemClick reads
            // these keys back, so the two places must use the same names.
            val intentDes = Intent()
            intentDes.putExtra("_num", item.num)
            viewBack.setOnClickListener(R.id.express_item_layout, intentDes)

            val intentEdit = Intent()
            intentEdit.putExtra("_id", item.id)
            viewBack.setOnClickListener(R.id.edit_express_btn, intentEdit)

            return viewBack
        }
    }

    /**
     * The thumbnail in the widget list is a static image; the night variant is chosen when
     * res.dirty is true.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(res.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(if (res.dirty) R.drawable.appwidget_express_img_preview_night else R.drawable.appwidget_express_img_preview)
        return imageView
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.express_item_layout) {
            StartActivityUtils.openWebPage(
                context,
                String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", intent.getStringExtra("_num")),
                context.getString(R.string.browser_launch_failed)
            )
        } else if (viewId == R.id.edit_express_btn) {
            // The id is moved from "_id" to the "id" extra on the same intent before
            // EditExpressDialog is launched with it.
            intent.putExtra("id", intent.getStringExtra("_id"))
            SDKFunctionActivity.launchDialogFragment(context, intent, EditExpressDialog::class.java)
        }
    }

    /**
     * The frame is rendered in this order: background, gravity and square marker, tinted icons and
     * title, list binding, then click targets.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        val isSquare = CommSquareFeature.ͱ(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.Ͱ(style, 51)

        val bgView = RadiusImageWidget(res, false, true)
        bgView.setBackground(bgView.ͱ, res)

        val view = StyleRemoteViews(res, R.layout.appwidget_express_list)
        // Clearing bg_layout before adding the new background stops repeated updates from stacking
        // background views.
        view.removeAllViews(R.id.bg_layout)
        view.addView(R.id.bg_layout, bgView)
        view.setGravity(R.id.wgt_view_layout, squareGravity)
        // The square view is shown only when the square feature is on; it defaults to off.
        view.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        val textColor: Int = FontColorUtils.getFontColor(res)

        view.setColorFilter(R.id.express_img, textColor)
        view.setTextColor(R.id.express_title, textColor)

        view.setColorFilter(R.id.express_item_refresh_btn, textColor)
        view.setColorFilter(R.id.express_item_add_btn, textColor)

        val textContent = style.ͱ(getContext().getString(R.string.design_express), String::class.java, "text_content")
        view.setTextViewText(R.id.express_title, textContent)

        // Each update scrolls the list back to its first row.
        view.setScrollPosition(R.id.express_list, 0)

        // When there are no items, the refresh button serves as the list's empty view.
        view.setEmptyView(R.id.express_list, R.id.express_item_refresh_btn)

        // The list is bound under the "express" adapter name, and then the list for this widget id
        // is notified so its rows are rebuilt.
        view.setListAdapter(R.id.express_list, "express")
        notifyWidgetListView(res.widgetId, R.id.express_list)

        // These intents are empty; onClick tells them apart by viewId only.
        view.setOnClickListener(R.id.parent_layout, Intent())
        view.setOnClickListener(R.id.express_item_refresh_btn, Intent())
        view.setOnClickListener(R.id.express_item_add_btn, Intent())

        return view
    }

    companion object {

        /**
         * This one key holds the whole list, and every save replaces it.
         */
        private const val KEY_DATA: String = "express_list"

        @JvmStatic
        fun appendItem(store: StyleStore, item: ExpressItem) {
            val data = getData(store)
            data.add(item)
            saveData(store, data)
        }

        @JvmStatic
        fun getData(store: StyleStore): MutableList<ExpressItem> {
            // A missing key yields null, Gson returns null for null input, and the elvis operator
            // turns that into a new ArrayList. A store that has never been saved therefore gives
            // an empty mutable list.
            val resStr = store.getString(KEY_DATA, null)
            return Gson().fromJson(resStr, object : TypeToken<MutableList<ExpressItem?>?>() {}.type)
                ?: ArrayList()
        }

        @JvmStatic
        fun saveData(store: StyleStore, data: List<ExpressItem>) {
            // The full list is serialised, so saving an empty list stores "[]" and the key stays
            // in place.
            store.ͱ(KEY_DATA, Gson().toJson(data))
        }

    }

}

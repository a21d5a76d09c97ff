/*
 * Shows a list of historical events for the current day in a home-screen widget, caching the rows
 * as JSON in the widget's store. Timeline ticks and taps on the empty view call requestData. It
 * skips the network when cached rows exist and the stored update time falls today; otherwise it
 * fetches through the API, reverses the rows, saves them and asks the widget to redraw.
 * onUpdateView switches between the list and an empty-state message according to whether getData
 * returns rows, and MyAdapter turns each cached Item into a row. Each row carries its title in an
 * intent extra, which onItemClick turns into a web search.
 */
package com.jalnezo.widget.today.on.history

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import retrofit2.Callback
import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.WidgetListAdapter
import unnamed.BrowserLauncher
import unnamed.InflatedLayout
import unnamed.LayoutHelper
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.ViewHelper
import unnamed.WidgetRenderResource
import unnamed.DesignBinding
import unnamed.WidgetMeta
import retrofit2.Call
import retrofit2.Response
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.AppContextHolder
import unnamed.FontColorUtils

@DesignBinding(TodayOnHistoryDesign::class)
@WidgetMeta(
    widgetId = 57,
    widgetName = "历史上的今天",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    needWidth = 4,
    needHeight = 2,
    searchId = 1057
)
/**
 * Widget host class; it shares the store-backed Item list among rendering, the list adapter and
 * the network refresh.
 */
class TodayOnHistoryWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A tap on the view with id empty asks for data with user feedback on, so a success or
        // failure toast appears. The cache check in requestData still applies, but it passes only
        // when rows already exist.
        if (viewId == R.id.empty) {
            requestData(true)
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        // Every request gets a fresh MyAdapter, which reads getData itself, so no adapter state
        // outlives a call.
        return MyAdapter()
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        // The "_word" extra is the item title that assign puts on the row's click intent. It is
        // URL-encoded as UTF-8 and sent as the wd query of a search URL. The failure string is
        // passed to the launcher for use when no browser can open it.
        if (viewId == R.id.item_parent_layout) {
            try {
                val encode = URLEncoder.encode(intent?.getStringExtra("_word"), "utf-8")
                BrowserLauncher.launch(
                    context,
                    "https://www.baidu.com/s?wd=$encode",
                    context.getString(R.string.browser_launch_failed)
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // Periodic ticks refresh quietly with showToast false, so only API error messages are
        // shown, not success or network-failure toasts.
        requestData(false)
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): StyleRemoteViews {
        val style = res.config
        val isSquare = CommSquareFeature.isSquare(style, false)
        // Top-left is the fallback when the config gives no square gravity.
        val gravity = CommAndroidSquareGravityFeature.gravity(res.config, Gravity.TOP or Gravity.LEFT)

        val overlay = BaseBgRemoteViews(res, false, true)
        overlay.bgImage.setBackground(res)

        val ui = InflatedLayout(StyleRemoteViews(res, R.layout.appwidget_today_on_history))
        // Clearing the container first keeps each render from adding another background overlay on
        // top of the previous one.
        ui.container.removeAllViews()
        ui.container.addView(overlay)
        ui.gravityLayout.setGravity(gravity)

        ui.squareLayer.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // An empty cache hides the list and shows a tips title and a hint to log in. Its text and
        // icon tint come from the font-color and template-color settings, with teal_500 passed as
        // the fallback color.
        if (getData().isEmpty()) {
            ui.listView.setViewGone()
            ui.emptyState.group.setViewVisible()
            ui.emptyState.title.setText(context.getString(R.string.tips))
            ui.emptyState.hint.setText(context.getString(R.string.not_data_try_login))

            val tintColor = CommFontColorFeature.color(res.config, res.lastWidth)
            val colorStyleColor =
                CommTemplateColor0Feature.alpha(
                    res.config,
                    context.resources.getColor(R.color.teal_500),
                    255
                )
            ui.emptyState.title.setTextColor(tintColor)
            ui.emptyState.hint.setTextColor(tintColor)
            ui.emptyState.icon.setColorFilterWidthAlpha(colorStyleColor)
            ui.emptyState.iconShadow.setColorFilterWidthAlpha(colorStyleColor)
            ui.emptyState.iconRing.setColorFilterWidthAlpha(colorStyleColor)
        } else {
            ui.listView.setViewVisible()
            ui.emptyState.group.setViewGone()
        }

        // The list is bound and notified in both branches, so an empty list still gets its refresh
        // call when data later arrives.
        ui.listView.setListAdapter("today_on_history")

        notifyWidgetListView(res.widgetId, R.id.history_list)

        LayoutHelper.attachOverlay(ui.overlay)
        ViewHelper.refresh(ui.emptyState.group)

        return ui.remoteViews
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // The RemoteViews are applied into a real view tree, and the ListView is then filled
        // directly by a PreviewRemoteViewsAdapter over MyAdapter, loaded at once.
        val ui = onUpdateView(res).apply(context, null)
        val listView = ui.findViewById<ListView>(R.id.history_list)
        listView.adapter =  PreviewRemoteViewsAdapter(res, MyAdapter()).apply { load() }
        return ui
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(AppContextHolder.getContext())
        // When res.dirty is true, the night-style preview image is used.
        imageView.setImageResource(if(res.dirty) R.drawable.appwidget_today_on_history_img_preview_night else R.drawable.appwidget_today_on_history_img_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Builds one row per cached Item, using the outer widget's context and getData.
     */
    inner class MyAdapter : WidgetListAdapter<Item>() {

        override fun onDataSetChanged(config: WidgetRenderResource?): List<Item> {
            return getData()
        }

        /**
         * Fetches the row layout for this position and wraps each child view so that color, size,
         * text and click can be set on it.
         */
        override fun assign(config: WidgetRenderResource, pos: Int, item: Item): StyleRemoteViews {
            val ui = StyleRemoteViews(config, R.layout.appwidget_today_on_history_item, pos)
            val views = HashMap<Int, RVView>()

            val layout = RVLinearLayout(ui, R.id.item_parent_layout)
            views[R.id.item_parent_layout] = layout
            val tvDate = RVTextView(ui, R.id.history_date_tv)
            views[R.id.history_date_tv] = tvDate
            val linearLayout = RVLinearLayout(ui, R.id.history_icon_layout)
            views[R.id.history_icon_layout] = linearLayout
            val lineStartImg = RVImageView(ui, R.id.line_start_img)
            views[R.id.line_start_img] = lineStartImg
            val round = RVImageView(ui, R.id.round_img)
            views[R.id.round_img] = round
            val imgHistoryHuaweiImage = RVImageView(ui, R.id.history_icon_img)
            views[R.id.history_icon_img] = imgHistoryHuaweiImage
            val lineEndImg = RVImageView(ui, R.id.line_end_img)
            views[R.id.line_end_img] = lineEndImg
            val tvTitle = RVTextView(ui, R.id.history_title)
            views[R.id.history_title] = tvTitle

            val defaultColor = FontColorUtils.getFontColor(config)
            val colorStyleColor =
                CommTemplateColor0Feature.alpha(
                    config.config,
                    context.resources.getColor(R.color.teal_500),
                    255
                )

            // The font size falls back to 14. The date is drawn two units smaller, so the default
            // is 12 for the date and 14 for the title.
            val fontSize = CommFontSizeFeature.getFontSize(config.config, 14)

            tvDate.setTextColor(defaultColor)
            tvDate.setTextSize(fontSize - 2)
            // The Chinese year, month and day markers become a line break, a slash and nothing.
            // For example, "1949年10月1日" becomes "1949" over "10/1". A null date shows as empty.
            tvDate.setText(
                item.date
                    .orEmpty()
                    .replace("年", "\n")
                    .replace("月", "/")
                    .replace("日", "")
            )

            tvTitle.setText(item.title)
            tvTitle.setTextColor(defaultColor)
            tvTitle.setTextSize(fontSize)


            round.setColorFilterWidthAlpha(colorStyleColor)
            lineStartImg.setColorFilterWidthAlpha(colorStyleColor)
            lineEndImg.setColorFilterWidthAlpha(colorStyleColor)

            // The title travels in the click intent under "_word", which onItemClick reads back.
            val intent = Intent()
            intent.putExtra("_word", item.title)
            layout.setOnClickListener(intent)

            return ui
        }
    }

    /**
     * Fetches fresh rows unless cached rows exist and the stored timestamp is today. showToast
     * controls the success and network-failure toasts.
     */
    private fun requestData(showToast: Boolean) {
        val data = getData()
        val long = store.getLong(LOCAL_DATA_UPDATE_TIME, 0)
        if (data.isNotEmpty() && DateUtils.isToday(long)) {
            if (showToast) toast(R.string.data_update_success)
            return
        }

        // The Retrofit call runs asynchronously, so this method returns before the data is saved.
        // The redraw happens later, through notifyWidget in onResponse.
        TodayOnHistoryAPI.getApi().todayOnHistory()!!.enqueue(object : Callback<TodayOnHistoryResp> {
            override fun onFailure(call: Call<TodayOnHistoryResp>, t: Throwable) {
                if (showToast) toast(R.string.data_update_fail)
            }

            override fun onResponse(
                call: Call<TodayOnHistoryResp>,
                response: Response<TodayOnHistoryResp>
            ) {
                try {
                    // A null body throws here and falls into the catch, which prints the stack
                    // trace and toasts the exception text.
                    val resp = response.body()!!
                    // Only code 0 counts as success. Any other code toasts the server msg whatever
                    // showToast is, and leaves the cache untouched.
                    if (resp.code == 0) {
                        val resultData = ArrayList<Item>()
                        for (e in resp.data) {
                            resultData += Item().apply {
                                date = e.date
                                title = e.title
                                eid = e.eid
                            }
                        }
                        // The API's order is reversed before saving, and the list shows rows in
                        // the saved order.
                        resultData.reverse()  // 时间顺序反转
                        saveData(resultData)
                        // Saving comes before the redraw, so onUpdateView and MyAdapter read the
                        // new rows through getData.
                        notifyWidget()

                        if (showToast) toast(R.string.data_update_success)
                    } else {
                        toast(resp.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(e.toString())
                }
            }

        })
    }

    companion object {
        /**
         * Store keys: LOCAL_DATA holds the JSON item list, and LOCAL_DATA_UPDATE_TIME is the key
         * read for the freshness check.
         */
        private const val LOCAL_DATA = "data"
        private const val LOCAL_DATA_UPDATE_TIME = "data_update_time"
    }

    /**
     * Never returns null. If nothing is stored, Gson yields null and an empty list comes back. If
     * the stored JSON cannot be parsed, the key is cleared and an empty list is returned.
     */
    fun getData(): List<Item> {
        var list: List<Item>? = null
        store.getString(LOCAL_DATA, null).let {
            try {
                val type = object : TypeToken<List<Item>>() {}.type
                list = Gson().fromJson(it, type)
            } catch (e: Exception) {
                store.putString(LOCAL_DATA, null)
            }
        }
        return list ?: ArrayList()
    }

    /**
     * Writes a timestamp and the JSON form of the list. A null list is serialized by Gson as
     * "null", which getData reads back as empty.
     */
    fun saveData(list: List<Item>?) {
        store.putLong(System.currentTimeMillis(), LOCAL_DATA_UPDATE_TIME)
        store.putString(LOCAL_DATA, Gson().toJson(list))
    }
}

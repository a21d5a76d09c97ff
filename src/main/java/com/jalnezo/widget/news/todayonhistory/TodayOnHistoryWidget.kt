/*
 * Runs a home-screen widget that lists the events of today's date in history. It fetches them from
 * TodayOnHistoryAPI, caches them as JSON in the widget store and renders them through a remote
 * list. A timeline tick or a tap on the empty view calls requestData, which skips the network when
 * the cache is non-empty and was written today. A successful response is converted to Item
 * objects, reversed, saved and followed by notifyWidget. onUpdateView chooses between the list and
 * an empty placeholder by whether getData returns anything, and MyAdapter reads the same cache to
 * build each row.
 */
package com.jalnezo.widget.news.todayonhistory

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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder
import retrofit2.Call
import unnamed.ClickTracker
import unnamed.DesignBinding
import retrofit2.Response
import unnamed.Logger
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import retrofit2.Callback
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

/**
 * DesignBinding ties this widget to TodayOnHistoryDesign, whose pages write the settings that
 * onUpdateView and MyAdapter read back from config.config.
 */
@DesignBinding(TodayOnHistoryDesign::class)
@WidgetMeta(
    widgetId = 57,
    widgetName = "历史上的今天",
    previewWidth = 4,
    previewHeight = 2,
    widgetDescription = ""
)
class TodayOnHistoryWidget : SDKWidget {
    constructor(context: Context, widgetSerialId: String) : super(context, widgetSerialId)

    /**
     * The timestamp is stored under data_update_time before the list. requestData compares it with
     * today to decide whether to fetch again.
     */
    fun saveData(data: List<Item>) {
        getStore().putLong(System.currentTimeMillis(), "data_update_time")
        getStore().put("data", Gson().toJson(data))
    }

    /**
     * Parses the cached JSON back into Items. A parse failure clears the stored data, and a
     * missing or unparsable value yields a new empty list, so callers never get null.
     */
    fun getData(): List<Item> {
        val str = getStore().getString("data", null)
        var data: List<Item>? = null
        try {
            data = Gson().fromJson(str, object : TypeToken<List<Item>>() {}.type)
        } catch (exception: Exception) {
            getStore().put("data", null)
        }
        return data ?: ArrayList()
    }

    /**
     * Each timeline tick starts a quiet refresh with no toasts, then defers to the base behaviour.
     */
    override fun onTimeline(config: WidgetRenderResource): Boolean {
        requestData(false)
        return super.onTimeline(config)
    }

    /**
     * tips controls whether the outcome is toasted; only the tap handled in onClick passes true.
     */
    private fun requestData(tips: Boolean) {
        val data = getData()
        val updateTime = getStore().getLong("data_update_time", 0)
        // The cache counts as fresh only when it holds items and was written on the current day.
        // The default update time of 0 is used when nothing was saved, and it is not today, so a
        // first run fetches.
        if (data.isNotEmpty() && DateUtils.isToday(updateTime)) {
            if (tips) toast(R.string.data_update_success)
            return
        }
        val call = TodayOnHistoryAPI.api.todayOnHistory()
        // enqueue is asynchronous, so the widget keeps showing the old data until onResponse saves
        // the new list and calls notifyWidget.
        call.enqueue(object : Callback<TodayOnHistoryResp> {
            override fun onResponse(
                call: Call<TodayOnHistoryResp>,
                response: Response<TodayOnHistoryResp>
            ) {
                try {
                    // A missing body makes !! throw. That exception, like any other error here,
                    // lands in the catch below, is logged and is shown as a toast.
                    val data = response.body()!!
                    val code = data.code
                    // Only code 0 counts as success. Any other code toasts the server's msg and
                    // leaves the cache unchanged.
                    if (code == 0) {
                        val list = ArrayList<Item>()
                        for (datum in data.data) {
                            val item = Item()
                            item.date = datum.date
                            item.title = datum.title
                            item.eid = datum.eid
                            list.add(item)
                        }
                        // The list is saved in reverse of the response order; for example, events
                        // A, B, C arrive and are shown as C, B, A.
                        Collections.reverse(list)
                        saveData(list)
                        notifyWidget()
                        if (tips) toast(R.string.data_update_success)
                    } else {
                        toast(data.msg)
                    }
                } catch (exception: Exception) {
                    Logger.error("TodayOnHistoryWidget", "error", exception)
                    toast(exception.toString())
                }
            }

            // A network failure leaves the cache untouched and tells the user only when tips is
            // set.
            override fun onFailure(call: Call<TodayOnHistoryResp>, t: Throwable) {
                if (tips) toast(R.string.data_update_fail)
            }
        })
    }

    /**
     * Every adapter request gets a new MyAdapter. All of them read the same store, so they show
     * the same data.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * Applies the remote views into a real view hierarchy for the design screen. The ListView is
     * filled through a PreviewRemoteViewsAdapter that wraps MyAdapter and is loaded before it is
     * attached.
     */
    override fun onDesignPreviewView(config: WidgetRenderResource): View {
        val view = onUpdateView(config)
        val inflate = view.apply(context, null)
        val historyList = inflate.findViewById<ListView>(R.id.history_list)
        val adapter = PreviewRemoteViewsAdapter(config, MyAdapter())
        adapter.load()
        historyList.adapter = adapter
        return inflate
    }

    override fun onItemPreviewView(config: WidgetRenderResource): View {
        // When config.dirty is true the night preview image is used; otherwise the day image is
        // used.
        val imageView = ImageView(AppContextHolder.getContext())
        imageView.setImageResource(
            if (config.dirty) R.drawable.appwidget_news_today_on_history_img_preview_night
            else R.drawable.appwidget_news_today_on_history_img_preview
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Builds the rows of history_list. onDataSetChanged returns getData(), so each data-set change
     * reflects the latest saved list.
     */
    inner class MyAdapter : WidgetListAdapter<Item>() {

        override fun onDataSetChanged(config: WidgetRenderResource): List<Item> {
            return getData()
        }

        override fun assign(config: WidgetRenderResource, pos: Int, item: Item): WidgetRemoteViews {
            val views = StyleRemoteViews(config, R.layout.appwidget_news_today_on_history_item, pos)
            val itemMap = HashMap<Int, Any>()
            // The chain of FeatureDialogHandler calls wraps each view id of the row layout in a
            // remote-view helper. Each call takes the previous helper and itemMap, in the same
            // order as the placeholder row in onUpdateView.
            val item_parent_layout = RVLinearLayout(views, R.id.item_parent_layout)
            val history_date_tv =
                FeatureDialogHandler.newTextAfterLinear(R.id.item_parent_layout, itemMap, item_parent_layout, views, R.id.history_date_tv)
            val line_start_img = FeatureDialogHandler.newImageAfterLinear(
                R.id.history_icon_layout, itemMap,
                FeatureDialogHandler.newLinearAfterText(R.id.history_date_tv, itemMap, history_date_tv, views, R.id.history_icon_layout),
                views, R.id.line_start_img
            )
            val round_img = FeatureDialogHandler.newImageAfterImage(R.id.line_start_img, itemMap, line_start_img, views, R.id.round_img)
            val history_icon_img = FeatureDialogHandler.newImageAfterImage(R.id.round_img, itemMap, round_img, views, R.id.history_icon_img)
            val line_end_img = FeatureDialogHandler.newImageAfterImage(R.id.history_icon_img, itemMap, history_icon_img, views, R.id.line_end_img)
            val history_title = FeatureDialogHandler.newTextAfterImage(R.id.line_end_img, itemMap, line_end_img, views, R.id.history_title)
            itemMap[R.id.history_title] = history_title

            // The date and title use the font colour from config. The line and dot images are
            // tinted with the icon colour from the design's icon page, with teal_500 and 255
            // passed in.
            val textColor = FontColorUtils.getFontColor(config)
            val themeColor = context.resources.getColor(R.color.teal_500)
            val colorInt = CommTemplateColor0Feature.getColorWidthAlpha(
                config.config, themeColor, 255
            )
            // The font size defaults to 14, and the date is drawn two units smaller, giving 14 for
            // the title and 12 for the date.
            val textSize = CommFontSizeFeature.getFontSize(config.config, 14)

            // Turns a date such as 1949年10月1日 into two lines, 1949 and 10/1. A null date becomes
            // an empty string.
            history_date_tv.setText(
                item.date.orEmpty()
                    .replace("年", "\n").replace("月", "/").replace("日", "")
            )
            history_date_tv.setTextColor(textColor)
            history_date_tv.setTextSize(textSize - 2)
            history_title.setText(item.title)
            history_title.setTextColor(textColor)
            history_title.setTextSize(textSize)

            // history_icon_img is not tinted; only the line and dot images around it are.
            line_start_img.setColorFilterWidthAlpha(colorInt)
            round_img.setColorFilterWidthAlpha(colorInt)
            line_end_img.setColorFilterWidthAlpha(colorInt)

            // The title travels in the _word extra, and onItemClick reads it back to build the
            // search query.
            val clickIntent = Intent()
            clickIntent.putExtra("_word", item.title)
            item_parent_layout.setOnClickListener(clickIntent)
            return views
        }
    }

    /**
     * Builds the outer widget: the background, an optional square image, the list, and an
     * empty-state row that reuses the item view ids. Whether the list or the empty row is visible
     * depends on whether cached data exists at render time.
     */
    override fun onUpdateView(config: WidgetRenderResource): WidgetRemoteViews {
        val jsonStore = config.config
        val isSquare = CommSquareFeature.isSquareShapeOr(jsonStore, false)
        // The gravity positions content inside wgt_view_layout and defaults to top-left. The
        // square image shows only when the square setting is on, and that setting defaults to off.
        val square_gravity = CommAndroidSquareGravityFeature.getSquareGravity(jsonStore, Gravity.TOP or Gravity.LEFT)

        val wgtRadiusImage = RadiusImageWidget(config, false, true)
        wgtRadiusImage.imageView.setBackground(config)

        val views = StyleRemoteViews(config, R.layout.appwidget_news_today_on_history)
        val viewMap = HashMap<Int, Any>()

        val parent_layout = RVRelativeLayout(views, R.id.parent_layout)
        val wgt_view_layout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parent_layout, views, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgt_view_layout, views, R.id.square)
        val bg_layout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, square, views, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bg_layout

        // These wrap the placeholder row in the main layout, which shares ids with the item
        // layout. It is filled with tip text when there is no data.
        val itemMap = HashMap<Int, Any>()
        val item_parent_layout = RVLinearLayout(views, R.id.item_parent_layout)
        val history_date_tv =
            FeatureDialogHandler.newTextAfterLinear(R.id.item_parent_layout, itemMap, item_parent_layout, views, R.id.history_date_tv)
        val line_start_img = FeatureDialogHandler.newImageAfterLinear(
            R.id.history_icon_layout, itemMap,
            FeatureDialogHandler.newLinearAfterText(R.id.history_date_tv, itemMap, history_date_tv, views, R.id.history_icon_layout),
            views, R.id.line_start_img
        )
        val round_img = FeatureDialogHandler.newImageAfterImage(R.id.line_start_img, itemMap, line_start_img, views, R.id.round_img)
        val history_icon_img = FeatureDialogHandler.newImageAfterImage(R.id.round_img, itemMap, round_img, views, R.id.history_icon_img)
        val line_end_img = FeatureDialogHandler.newImageAfterImage(R.id.history_icon_img, itemMap, history_icon_img, views, R.id.line_end_img)
        val history_title = FeatureDialogHandler.newTextAfterImage(R.id.line_end_img, itemMap, line_end_img, views, R.id.history_title)
        // empty wraps R.id.empty, which is shown in place of the list. onClick checks its id to
        // start a refresh.
        val empty = FeatureDialogHandler.newLinearAfterText(R.id.history_title, itemMap, history_title, views, R.id.empty)


        val list_view = RVListView(views, R.id.history_list)
        viewMap[R.id.history_list] = list_view

        // attachTopLayout receives the top frame together with the background frame and the
        // rounded background image set up above.
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout, viewMap, RVFrameLayout(views, R.id.wgt_top_layout), bg_layout, wgtRadiusImage
        )

        // 显示、隐藏区域
        wgt_view_layout.setGravity(square_gravity)
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // With no cached data, the list is hidden and the placeholder shows tip text. Tapping it
        // calls requestData(true).
        if (getData().isEmpty()) {
            list_view.setViewGone()
            empty.setViewVisible()
            history_date_tv.setText(context.getString(R.string.tips))
            history_title.setText(context.getString(R.string.not_data_try_login))

            // Unlike MyAdapter, this path takes the font colour from CommFontColorFeature, passing
            // the widget's last width.
            val textColor = CommFontColorFeature.getFontColor(jsonStore, config.lastWidth)
            val themeColor = context.resources.getColor(R.color.teal_500)
            val colorInt = CommTemplateColor0Feature.getColorWidthAlpha(
                config.config, themeColor, 255
            )

            history_date_tv.setTextColor(textColor)
            history_title.setTextColor(textColor)

            round_img.setColorFilterWidthAlpha(colorInt)
            line_start_img.setColorFilterWidthAlpha(colorInt)
            line_end_img.setColorFilterWidthAlpha(colorInt)

        } else {
            list_view.setViewVisible()
            empty.setViewGone()
        }
        // The adapter is bound in both branches, so once data arrives notifyWidget can redraw the
        // list.
        list_view.setListAdapter("today_on_history")

        // Asks the list to reload, so MyAdapter's onDataSetChanged picks up the current cache.
        notifyWidgetListView(config.widgetId, R.id.history_list)
        // The empty intents mark both views as clickable, and their clicks reach onClick by view
        // id.
        parent_layout.setOnClickListener(Intent())
        empty.setOnClickListener(Intent())
        return views
    }

    /**
     * Only the empty placeholder reacts, with a refresh that toasts its outcome. Taps on
     * parent_layout do nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, id: Int) {
        if (id == R.id.empty) {
            requestData(true)
        }
    }

    /**
     * A row tap opens a web search for the row's title, UTF-8 URL-encoded so that, for example,
     * spaces become plus signs. An encoding error is only logged.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, id: Int, position: Int) {
        when (id) {
            R.id.item_parent_layout -> try {
                WidgetUtils.openRssItem(
                    context,
                    "https://www.baidu.com/s?wd=" + URLEncoder.encode(intent.getStringExtra("_word"), "utf-8"),
                    context.getString(R.string.browser_launch_failed)
                )
            } catch (e: UnsupportedEncodingException) {
                Logger.error("TodayOnHistoryWidget", "error", e)
            }
        }
    }

}

/*
 * Renders an RSS feed card as a home-screen list widget. onUpdateView builds the frame with fixed
 * header text, the current time and a list bound to the "rss" adapter, and MyAdapter turns each
 * entry from getData into one row. Each row carries a fill-in intent with title, description and
 * url. onItemClick reads that intent back and opens either a browser or RssDetailFragment,
 * depending on the rss_preview_mode setting. Fetches come from the timeline hook when an update
 * rate is set and from the refresh button, both through requestData. The design preview applies
 * the same RemoteViews locally and fills the list from supplied entries.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.news.data.entities.RssEntity
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.ArrayList
import java.util.Date
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RssDetailFragment
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(
    widgetId = 22,
    widgetName = "RSS订阅",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CardRSSDesign::class)
class CardRssWidget(context: Context, widgetSerialId: String) : BaseRssWidget(context, widgetSerialId) {

    /**
     * Builds the outer card. Square shape and its gravity come from config, with defaults of not
     * square and top-left. The same font color is applied to the three header texts as
     * MyAdapter.assign applies to each row.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        val textColor = FontColorUtils.getFontColor(res)
        val views = StyleRemoteViews(res, R.layout.appwidget_news_rss_card)
        // When the list adapter has no rows, the card_rss_empty_layout view is shown in place of
        // the list.
        views.setEmptyView(
            R.id.list,
            R.id.card_rss_empty_layout
        )
        views.setGravity(R.id.wgt_view_layout, squareGravity)
        views.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        views.setTextViewText(R.id.rss_title, "当前RSS小部件未配置")
        views.setTextColor(R.id.rss_title, textColor)
        views.setTextViewText(
            R.id.pub_time_tv,
            DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        )
        views.setTextColor(R.id.pub_time_tv, textColor)
        views.setTextViewText(R.id.rss_title_tv, "万象小组件")
        views.setTextColor(R.id.rss_title_tv, textColor)

        // Resetting the scroll to 0, binding the "rss" adapter and then notifying the list makes
        // each redraw start at the top and ask the host to reload rows through MyAdapter.
        views.setScrollPosition(R.id.list, 0)
        views.setListAdapter(R.id.list, "rss")
        notifyWidgetListView(res.widgetId, R.id.list)

        // Blank intents make the root layout and the refresh button clickable; onClick tells them
        // apart only by the viewId it receives.
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.refresh_data_btn, Intent())

        return views
    }

    /**
     * Fetches only when an update rate is configured; a rate of -1 skips the fetch, and the method
     * returns false either way.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        val rate = RssUpdateRateFeature.getUpdateRate(res.config)
        if (rate != -1) {
            requestData(res.config, false)
        }
        return false
    }

    /**
     * Only the refresh button triggers a fetch here, passing true where the timeline path passes
     * false.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            requestData(style, true)
        }
    }

    /**
     * The adapter name is ignored, so every list in this widget gets a fresh MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        val style = style
        // The url comes from the fill-in intent built in MyAdapter.assign. With rss_preview_mode
        // on, the link opens in a browser; otherwise the whole intent, including title and
        // description, goes to RssDetailFragment. A null or empty link only shows a toast.
        if (viewId == R.id.rss_item_layout) {
            val url = intent.getStringExtra("url")
            if (!TextUtils.isEmpty(url)) {
                if (style.getTyped(true, java.lang.Boolean.TYPE, "rss_preview_mode")) {
                    StartActivityUtils.openWebPage(
                        context,
                        url,
                        "浏览器启动失败"
                    )
                } else {
                    SDKFunctionActivity.launchFragment(context, intent, RssDetailFragment::class.java)
                }
            } else {
                this.toast("不存在链接")
            }
        }
    }

    inner class MyAdapter : WidgetListAdapter<RssEntity>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<RssEntity> {
            return getData()!!
        }

        /**
         * Builds one row. The entry's title, publication time and feed title all use the widget
         * font color, and the preview image appears only if loading it succeeds.
         */
        override fun assign(res: WidgetRenderResource, pos: Int, rssItem: RssEntity): WidgetRemoteViews {
            val bad = StyleRemoteViews(res, R.layout.appwidget_news_rss_card_item, pos)

            bad.setColorBackground(R.id.bg_img, res, 8)
            val textColor = FontColorUtils.getFontColor(res)
            bad.setTextViewText(R.id.rss_title, rssItem.title)
            bad.setTextColor(R.id.rss_title, textColor)
            bad.setTextViewText(
                R.id.pub_time_tv, DateUtils.formatDateTime(
                    context, rssItem.pubDateTime,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                )
            )
            bad.setTextColor(R.id.pub_time_tv, textColor)
            bad.setTextViewText(R.id.rss_title_tv, rssItem.rssTitle)
            bad.setTextColor(R.id.rss_title_tv, textColor)
            // The image view is hidden in three cases: rss_load_picture is off, Glide returns
            // null, or loading throws any exception.
            if (res.config.getTyped(true, java.lang.Boolean.TYPE, "rss_load_picture")) {
                try {
                    val radiusPx: Int = DimensionUtils.dpToPx(
                        context,
                        4f
                    )
                    // submit().get() blocks this thread until the bitmap is ready, center-cropped
                    // and rounded by radiusPx. For example, at a density of 2.0, 4dp gives about
                    // 8px corners and 48dp gives about 96px.
                    val rssImg = Glide.with(context)
                        .asBitmap()
                        .override(
                            DimensionUtils.dpToPx(
                                context,
                                48f
                            )
                        )
                        .transform(CenterCrop(), RoundedCorners(radiusPx))
                        .load(rssItem.previewImg)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get()
                    if (rssImg == null) {
                        bad.setViewVisibility(R.id.rss_img, View.GONE)
                    } else {
                        bad.setViewVisibility(R.id.rss_img, View.VISIBLE)
                        bad.setImageViewBitmap(R.id.rss_img, rssImg)
                    }
                } catch (e: Exception) {
                    bad.setViewVisibility(R.id.rss_img, View.GONE)
                }
            } else {
                bad.setViewVisibility(R.id.rss_img, View.GONE)
            }
            // onItemClick reads these extras: url decides whether anything opens, and the whole
            // intent is handed to RssDetailFragment.
            val ciFillInIntent = Intent()
            ciFillInIntent.putExtra("title", rssItem.title)
            ciFillInIntent.putExtra("description", rssItem.description)
            ciFillInIntent.putExtra("url", rssItem.link)
            bad.setOnClickListener(R.id.rss_item_layout, ciFillInIntent)
            return bad
        }

        /**
         * Row shown while the list loads; the RSS icon is tinted with the font color so it matches
         * the real rows.
         */
        override fun getLoadingView(res: WidgetRenderResource): RemoteViews {
            val bad = StyleRemoteViews(
                res,
                R.layout.appwidget_news_rss_card_item_loading
            )
            bad.setColorBackground(R.id.bg_img, res, 8)
            val textColor = FontColorUtils.getFontColor(res)

            bad.setImageViewResource(R.id.rss_img, R.drawable.appwidget_news_ic_rss_feed_black_24dp)
            bad.setColorFilter(R.id.rss_img, textColor)
            bad.setTextViewText(R.id.rss_title, "加载中...")
            bad.setTextColor(R.id.rss_title, textColor)

            return bad
        }
    }

    /**
     * Applies the real RemoteViews to get a live view tree and hides the empty layout so the list
     * shows. The list is then filled from data through a local adapter that reuses MyAdapter's row
     * building instead of getData.
     */
    override fun onDesignPreviewView(context: WidgetRenderResource, data: List<RssEntity>): View {
        val remoteViews = onUpdateView(context)
        val rv = remoteViews.apply(context.context, null)
        rv.findViewById<View>(R.id.card_rss_empty_layout).visibility = View.GONE
        val listView = rv.findViewById<ListView>(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(context, MyAdapter())
        adapter.setData(data)
        listView.adapter = adapter
        return rv
    }

    /**
     * Two sample entries stamped with the current time; only title, time and feed title are set.
     */
    private fun getPreviewData(): List<RssEntity> {
        val result: MutableList<RssEntity> = ArrayList()
        result.add(
            RssEntity().setTitle("假设人类缺一只手，人类还会不会进化出文明?").setPubDateTime(Date().time)
                .setRssTitle("知乎日报")
        )
        result.add(
            RssEntity().setTitle("为什么吃东西时会感觉第一口最好吃？").setPubDateTime(Date().time)
                .setRssTitle("知乎日报")
        )
        return result
    }

    /**
     * When res.dirty is true, the night version of the preview drawable is used.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ScalableImageView(res.context)
        view.setScalableType(ScalableType.CENTER_TOP_CROP)
        view.setImageResource(
            if (res.dirty) R.drawable.appwidget_news_img_preview_card_rss_night else R.drawable.appwidget_news_img_preview_card_rss
        )
        view.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return view
    }
}

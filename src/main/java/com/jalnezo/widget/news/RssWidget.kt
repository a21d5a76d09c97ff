/*
 * Renders an RSS list widget as RemoteViews. onUpdateView builds the frame: background, square
 * gravity, a tint from the font colour and an optional action bar. It then binds the list to the
 * adapter name "rss", whose factory is MyAdapter; MyAdapter turns each RssEntity into a row and
 * loads its preview image synchronously through Glide. A row click reads the url extra that assign
 * put on that row's Intent, and the rss_preview_mode flag decides between a web page and
 * RssDetailFragment. onDesignPreviewView reuses onUpdateView and fills the real ListView through a
 * PreviewRemoteViewsAdapter wrapping the same MyAdapter, so preview and live widget render rows
 * identically.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.news.data.entities.RssEntity
import com.jalnezo.widget.news.feature.RssUpdateRateFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.DesignDefaults
import unnamed.JsonStore
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.RssDetailFragment
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(
    previewHeight = 2, previewWidth = 4, widgetDescription = "",
    widgetId = 6, widgetName = "RSS订阅"
)
@DesignBinding(RSSDesign::class)
class RssWidget(context: Context, widgetSerialId: String) :
    BaseRssWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        // Shape defaults to non-square; the square view is shown only when the style asks for a
        // square, and the gravity defaults to top-left.
        val isSquare: Boolean = CommSquareFeature.isSquareShapeOr(style, false)
        val square_gravity: Int =
            CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val bg: RadiusImageWidget = RadiusImageWidget(res,false, true)
        bg.setBackground(
            bg.viewId,
            res,
            0xFFFFFF,
            255,
            DesignDefaults.DEFAULT_RADIUS
        )
        val remoteViews: StyleRemoteViews = StyleRemoteViews(res, R.layout.appwidget_news_rss)
        // Clearing bg_layout first keeps repeated updates from stacking one background view on top
        // of another.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, bg)
        remoteViews.setGravity(R.id.wgt_view_layout, square_gravity)
        remoteViews.setViewVisibility(
            R.id.square,
            if (isSquare) View.VISIBLE else View.GONE
        )
        // One font colour tints the icon, the title and the refresh button, so the header follows
        // the text colour chosen in the style.
        val textColor: Int = FontColorUtils.getFontColor(res)
        remoteViews.setColorFilter(R.id.rss_img, textColor)
        remoteViews.setTextColor(R.id.rss_title, textColor)

        remoteViews.setColorFilter(R.id.refresh_data_btn, textColor)
        // The first argument to getTyped is the fallback, so the action bar shows unless the style
        // turns it off.
        if (style.getTyped(true, Boolean::class.java, "rss_show_action_bar")!!) {
            remoteViews.setViewVisibility(R.id.action_layout, View.VISIBLE)
            remoteViews.setTextViewText(
                R.id.rss_title,
                style.getTyped("RSS订阅", String::class.java, "text_content")
            )
        } else {
            remoteViews.setViewVisibility(R.id.action_layout, View.GONE)
        }
        // Each update scrolls the list back to the first item.
        remoteViews.setScrollPosition(R.id.list, 0)
        remoteViews.setListAdapter(R.id.list, "rss")
        // Notifying after the adapter is set makes the list's factory reload rows through
        // MyAdapter.onDataSetChanged.
        notifyWidgetListView(res.widgetId, R.id.list)
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        // Taps on the refresh button arrive in onClick, which matches them by refresh_data_btn.
        remoteViews.setOnClickListener(R.id.refresh_data_btn, Intent())
        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val iv: ScalableImageView = ScalableImageView(res.context)
        iv.setScalableType(ScalableType.CENTER_TOP_CROP)
        // res.dirty selects the night variant of the static preview picture.
        iv.setImageResource(if (res.dirty) R.drawable.appwidget_news_img_preview_rss_night else R.drawable.appwidget_news_img_preview_rss)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        return iv
    }

    override fun onDesignPreviewView(
        res: WidgetRenderResource,
        data: List<RssEntity>
    ): View {
        // apply inflates the RemoteViews into a real view tree, so the ListView can take an
        // ordinary adapter instead of a remote factory.
        val remoteViews = onUpdateView(res).apply(res.context, null)
        val list = remoteViews.findViewById<ListView>(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(
            res,
            MyAdapter()
        )
        adapter.setData(data)
        list.adapter = adapter
        return remoteViews
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // A rate of -1 turns timed fetching off; any other rate fetches with false, whereas the
        // manual refresh passes true.
        val rate: Int = RssUpdateRateFeature.getUpdateRate(res.config)
        if (rate != -1) {
            requestData(res.config, false)
        }
        // True is returned whether or not a fetch was started.
        return true
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int
    ) {
        val style: JsonStore = getStyle()
        if (viewId == R.id.rss_item_layout) {
            // A row without a url extra is ignored, and an empty url does nothing either.
            val url: String = intent.getStringExtra("url") ?: return
            if (!TextUtils.isEmpty(url)) {
                // Preview mode defaults to true and opens the link in a browser, showing
                // browser_launch_failed on failure; otherwise the whole intent, with the title and
                // description extras, goes to RssDetailFragment.
                if (style.getTyped(
                        true,
                        Boolean::class.java,
                        "rss_preview_mode"
                    )!!
                ) {
                    StartActivityUtils.openWebPage(
                        context,
                        url,
                        context.getString(R.string.browser_launch_failed)
                    )
                } else {
                    SDKFunctionActivity.launchFragment(
                        context, intent,
                        RssDetailFragment::class.java
                    )
                }
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style: JsonStore = getStyle()
        if (viewId == R.id.refresh_data_btn) {
            requestData(style, true)
        }
    }

    /**
     * adapterName is not checked, so every list gets a fresh MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    inner class MyAdapter : WidgetListAdapter<RssEntity>() {

        override fun onDataSetChanged(config: WidgetRenderResource): List<RssEntity> {
            // The !! throws if the base class holds no data yet.
            return getData()!!
        }

        override fun assign(
            res: WidgetRenderResource,
            pos: Int,
            rssItem: RssEntity
        ): WidgetRemoteViews {
            val remoteViews: WidgetRemoteViews =
                WidgetRemoteViews(res, R.layout.appwidget_news_rss_item, pos)
            val textColor: Int = FontColorUtils.getFontColor(res)

            val style: JsonStore = res.config
            // Font size defaults to 14 and is applied in dip, so it scales with screen density.
            val fontSize: Int = CommFontSizeFeature.getFontSize(style, 14)
            remoteViews.setTextViewText(R.id.rss_title, rssItem.title)
            remoteViews.setTextColor(R.id.rss_title, textColor)
            remoteViews.setTextViewTextSize(R.id.rss_title, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            if (style.getTyped<Boolean>(
                    true,
                    Boolean::class.java,
                    "rss_load_picture"
                )!!
            ) {
                // submit().get() blocks until Glide delivers the bitmap. The image is
                // center-cropped with 4dp rounded corners and sized to 48dp, and any exception
                // from the load hides the image instead of failing the row.
                try {
                    val dimensionPixel: Int = DimensionUtils.dpToPx(context, 4f)
                    val bitmap: Bitmap? = Glide.with(context)
                        .asBitmap()
                        .override(DimensionUtils.dpToPx(context, 48f))
                        .transform(CenterCrop(), RoundedCorners(dimensionPixel))
                        .load(rssItem.previewImg)
                        .submit(
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                        ).get()
                    if (bitmap == null) {
                        remoteViews.setViewVisibility(R.id.rss_img, View.GONE)
                    } else {
                        remoteViews.setViewVisibility(R.id.rss_img, View.VISIBLE)
                        remoteViews.setImageViewBitmap(R.id.rss_img, bitmap)
                    }
                } catch (e: Exception) {
                    remoteViews.setViewVisibility(R.id.rss_img, View.GONE)
                }
            } else {
                remoteViews.setViewVisibility(R.id.rss_img, View.GONE)
            }
            //intent
            val intent = Intent()
            intent.putExtra("title", rssItem.title)
            intent.putExtra("description", rssItem.description)
            intent.putExtra("url", rssItem.link)
            remoteViews.setOnClickListener(R.id.rss_item_layout, intent)
            return remoteViews
        }


        /**
         * Placeholder row shown while rows are loading, tinted with the same font colour as real
         * rows.
         */
        override fun getLoadingView(res: WidgetRenderResource): RemoteViews? {
            val textColor: Int = FontColorUtils.getFontColor(res)
            val remoteViews: StyleRemoteViews =
                StyleRemoteViews(res, R.layout.appwidget_news_rss_item_loading)
            remoteViews.setImageViewResource(R.id.rss_img, R.drawable.appwidget_news_ic_rss_feed_black_24dp)
            remoteViews.setColorFilter(R.id.rss_img, textColor)
            remoteViews.setTextViewText(R.id.rss_title, "加载中...")
            remoteViews.setTextColor(R.id.rss_title, textColor)
            return remoteViews
        }
    }
}

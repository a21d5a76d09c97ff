/*
 * Shows a web page as a picture inside a home-screen widget. loadBitmap loads the URL in an
 * offscreen WebView sized to the widget. When the page finishes, it draws the view into a bitmap,
 * stores it in BitmapCache under the serial id plus a fixed suffix, and calls notifyWidget.
 * onUpdateView builds the remote views, shows the cached bitmap, and starts a new load only when
 * the configured URL differs from mUrl, the last URL handed to loadBitmap. Option changes and the
 * left button load again regardless of mUrl.
 */
package com.jalnezo.widget.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.dalsatec.core.BaseApplication
import unnamed.BitmapCache
import unnamed.DesignBinding
import unnamed.Logger
import unnamed.JsonStore
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.HashMap
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 43,
    widgetName = "桌面网页（待完善）",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(WebViewWidgetDesign::class)
class WebViewWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Holds the last URL passed to loadBitmap, set before the page loads. onUpdateView compares
     * against it, so a render for an unchanged URL does not start another load.
     */
    @Volatile
    private var mUrl: String? = null

    /**
     * Created on the first main-thread load and reused afterward. It is never attached to a
     * window, so its size comes only from the layout call in loadBitmap.
     */
    @Volatile
    private var webView: WebView? = null

    @Synchronized
    private fun loadBitmap(point: Point, url: String) {
        // Calls from other threads are reposted to the main looper and return at once, because
        // WebView must be used on the UI thread. The repost runs the whole method again there.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain { loadBitmap(point, url) }
            return
        }
        mUrl = url
        if (null == webView) {
            webView = WebView(context)
            with(webView!!) {
                with(settings) {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                }
                isVerticalScrollBarEnabled = false
                // Laying the view out to the widget size, for example 800 by 400 pixels, gives it
                // the width and height that webToBitmap later reads.
                layout(0, 0, point.x, point.y)
                webViewClient = object : WebViewClient() {
                    // The cache key includes this widget's serial id, so each widget instance
                    // keeps its own bitmap, and a later finished page overwrites it.
                    override fun onPageFinished(view: WebView, url: String) {
                        val key = widgetSerialId + "_web_widget_img_key"
                        val webToBitmap = webToBitmap(webView!!)
                        BitmapCache.cache.put(key, webToBitmap)
                        notifyWidget()
                    }
                }
                loadUrl(url)
            }
        } else {
            // The existing view keeps its client from the first load, so only its size and URL
            // change here.
            with(webView!!) {
                layout(0, 0, point.x, point.y)
                loadUrl(url)
            }
        }
    }

    private fun webToBitmap(webView: WebView): Bitmap {
        val width = webView.getWidth()
        val height = webView.getHeight()
        // Bitmap.createBitmap rejects a zero width or height, so the view must already have been
        // laid out with a positive size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    override fun onAppWidgetOptionsChanged(style: JsonStore, newOptions: Bundle) {
        val url: String? = style.getTyped(null, String::class.java, "string_0")
        if (!TextUtils.isEmpty(url)) {
            // The system widget id comes from the options bundle, defaulting to -1 when absent,
            // and selects which size of this widget the page loads at.
            val systemWidgetId = newOptions.getInt("_system_widget_id", -1)
            val widgetRes = AppWidgetCenter.get().getWidgetRes(widgetSerialId, systemWidgetId)
            loadBitmap(widgetRes.getWidgetSize()!!, url!!)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_webview)
        val map = HashMap<Int, Any>()
        val layoutParams = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each step registers the previous view in the map by id and creates the next one
        val webImg = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout,
            map,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, map, layoutParams, remoteViews, R.id.wgt_view_layout
            ),
            remoteViews,
            R.id.web_view_img
        )
        val tipLayout =
            FeatureDialogHandler.newFrameAfterImage(R.id.web_view_img, map, webImg, remoteViews, R.id.tip_layout)
        val leftBtn =
            FeatureDialogHandler.newImageAfterFrame(R.id.tip_layout, map, tipLayout, remoteViews, R.id.left_btn)
        val rightBtn =
            FeatureDialogHandler.newImageAfterImage(R.id.left_btn, map, leftBtn, remoteViews, R.id.right_btn)
        val topLayout =
            FeatureDialogHandler.newFrameAfterImage(R.id.right_btn, map, rightBtn, remoteViews, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = topLayout
        // The URL is read from the config's string_0 entry, and an empty one shows the tip layout
        // instead of a page.
        val url: String? = config.getTyped(null, String::class.java, "string_0")
        val webImgKey = widgetSerialId + "_web_widget_img_key"
        val cache = BitmapCache.cache
        var bmp = cache.get(webImgKey)
        if (TextUtils.isEmpty(url)) {
            tipLayout.setViewVisible()
        } else {
            bmp = cache.get(widgetSerialId + "_web_widget_img_key")
            tipLayout.setViewGone()
            // A changed URL starts a load, but this render still shows whatever bitmap is cached
            // now, which may be none or the previous page. The new bitmap is stored once
            // onPageFinished runs, which then calls notifyWidget.
            if (url != mUrl) {
                Logger.error("url变化 url=$url,mUrl=$mUrl")
                val widgetRes = res.getWidgetSize()
                loadBitmap(widgetRes!!, url!!)
            }
        }
        webImg.setImageBitmap(bmp)
        // All four views get click intents, and onClick tells them apart by viewId. parent_layout
        // has no branch there, so tapping it does nothing in onClick.
        tipLayout.setOnClickListener(Intent())
        layoutParams.setOnClickListener(Intent())
        leftBtn.setOnClickListener(Intent())
        rightBtn.setOnClickListener(Intent())
        return remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        // The widget size is fetched before the branch on every click, though only the left button
        // uses it.
        val point = AppWidgetCenter.get().getWidgetRes(widgetSerialId, intent.systemWidgetId).getWidgetSize()!!
        val url: String? = style.getTyped(null, String::class.java, "string_0")
        when (viewId) {
            R.id.tip_layout -> startDesignActivity(context)
            // This reloads even when the URL equals mUrl, unlike onUpdateView.
            R.id.left_btn -> if (!TextUtils.isEmpty(url)) {
                loadBitmap(point, url!!)
            }

            R.id.right_btn -> {
                // The right-button action is the launch value CommLaunchFeature reads from the
                // style, and an empty value does nothing.
                val clickJson = CommLaunchFeature.get(style)
                if (!TextUtils.isEmpty(clickJson)) {
                    LaunchUtils.launch(context, clickJson)
                }
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // The picker shows a fixed drawable rather than a rendered page.
        val preview = ImageView(res.context)
        preview.scaleType = ImageView.ScaleType.CENTER_CROP
        preview.setImageResource(R.drawable.appwidget_webview_img_webviewwidget_43_preview)
        return preview
    }
}

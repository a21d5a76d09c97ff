/*
 * Plays a user-chosen GIF on a home-screen widget by decoding it into a GifDrawable and refreshing
 * the widget at the GIF's per-frame delay. onCreate and onTimeline call loadGif, which reloads
 * only when the configured pick time changes, falls back to a bundled GIF resource, and starts the
 * delayUpdate loop on the main thread. Each tick calls notifyWidget, and onUpdateView draws the
 * drawable's current frame as a center-cropped, rounded bitmap through Glide. The loop stops while
 * the screen is off and the screen-off observer restarts it. onDestroy unregisters the observer,
 * cancels pending ticks and recycles the drawable.
 */
package com.jalnezo.widget.gif

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.SDKWidgetService
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.gif.databinding.AppwidgetGifPreviewBinding
import com.jalnezo.widget.gif.feature.ChooseGifFeature
import com.dalsatec.core.BaseApplication

import java.io.File

import pl.droidsonroids.gif.GifDrawable

import unnamed.BitmapOptions
import unnamed.Logger
import unnamed.StyleRemoteViews
import unnamed.WidgetRemoteViews
import unnamed.RadiusImageWidget
import unnamed.DesignBinding
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.Transformation
import unnamed.FeatureDialogHandler
import unnamed.DimensionUtils
import unnamed.DesignDefaults

@WidgetMeta(
    widgetId = 51,
    widgetName = "桌面动态图",
    widgetDescription = "",
    searchId = 51 + 1000,
    needWidth = 2,
    needHeight = 2,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["gif", "动图", "动态", "图片"],
)
@DesignBinding(GifWidgetDesign::class)
class GifWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Decoded GIF that loadGif replaces, onUpdateView samples for its current frame and onDestroy
     * recycles; null until a load succeeds.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Pick time of the last loaded GIF. It starts at 0, so a config whose pick time is also 0
     * returns early on the first loadGif and leaves gifDrawable null.
     */
    private var gifPickTime:Long = 0
    /**
     * Milliseconds between refreshes; stays 50 until a loaded GIF yields a positive per-frame
     * delay.
     */
    private var frameDelay: Long = 50
    /**
     * Re-posts itself every frameDelay. When the screen is off it returns without re-posting,
     * which ends the loop until screenOffObserver starts it again.
     */
    private val delayUpdate = object : Runnable {
        override fun run() {
            if (SDKWidgetService.isScreenOff) {
                return
            }
            notifyWidget()
            BaseApplication.postMainDelayed(this, frameDelay)
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.click_layout -> {
                // The launch command comes from the style's CommLaunchFeature setting; an empty or
                // null command does nothing.
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd!!)
                }
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Registering here lets a screen-on event restart the refresh loop after it stopped while
        // the screen was off.
        SDKWidgetService.screenOffObservers.add(screenOffObserver)
        loadGif(res)
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // Only the FAVORITE render type shows the chosen file. A null path or a missing file
        // returns the inflated layout with its image left as inflated.
        if (res.renderType === WidgetRenderType.FAVORITE) {
            val vb = AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context))
            val path = ChooseGifFeature.getPath(res)
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    vb.gifImg.setImageURI(uri)
                }
            }
            return vb.root
        }
        return super.onDesignPreviewView(res)
    }

    override fun onDestroy() {
        super.onDestroy()
        SDKWidgetService.screenOffObservers.remove(screenOffObserver)
        // Pending ticks are cancelled before recycling so no later refresh samples a recycled
        // drawable.
        BaseApplication.removeMainCallbacks(delayUpdate)
        gifDrawable?.recycle()
        gifDrawable = null
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val vb = AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // Reloads only if the pick time changed, so repeated timeline calls keep the running
        // animation.
        loadGif(res)
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val udb = StyleRemoteViews(res, R.layout.appwidget_gif_image)
        val views = HashMap<Int, Any>()
        views[R.id.wgt_view_layout] = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout,
            views,
            RVRelativeLayout(udb, R.id.parent_layout),
            udb,
            R.id.wgt_view_layout)

        val bgLayout = RVFrameLayout(udb, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout

        val clickLayout = RVFrameLayout(udb, R.id.click_layout)
        views[R.id.click_layout] = clickLayout
        views[R.id.wgt_top_layout] = RVFrameLayout(udb, R.id.wgt_top_layout)

        // The holder's container is hidden and only its image view is shown, which receives the
        // rendered frame below.
        val wgtView = RadiusImageWidget(res, false, false)
        wgtView.holder.apply {
            container.setViewGone()
            (image as RVImageView).setViewVisible()
        }
        // The background layout is cleared first so it holds exactly one image widget per update.
        bgLayout.removeAllViews()
        bgLayout.addView(wgtView)

        if(gifDrawable != null){
            val radius = CommBgRadiusFeature.getRadius(res.config, DesignDefaults.DEFAULT_RADIUS)
            val radiusPx = DimensionUtils.dpToPx(context, radius)
            // The widget size in pixels becomes the Glide override size, so each frame is scaled
            // and cropped to fill the widget.
            val sp: Point = res.getWidgetSize()
            try {
                val transformations: MutableList<Transformation<Bitmap>> = ArrayList()
                transformations.add(CenterCrop()) //保证充满，并居中裁剪，无变形
                // Glide's RoundedCorners rejects a radius of 0, so a 0 dp radius is passed as 1
                // px.
                transformations.add(RoundedCorners(if (radiusPx == 0) 1 else radiusPx)) //圆角
                // get() blocks this thread until Glide has produced the transformed bitmap. On
                // failure the exception is logged and the image view keeps no new frame.
                wgtView.holder.image.let {
                    (it as RVImageView).setImageBitmap(Glide.with(context)
                        .asBitmap()
                        .apply(BitmapOptions.DEFAULT)
                        .load(gifDrawable!!.currentFrame)
                        .transform(*transformations.toTypedArray())
                        .override(sp.x, sp.y)
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error(e.localizedMessage)
            }
        }else  Logger.d(TAG,"gifDrawable is null")

        clickLayout.setOnClickListener(Intent())

        return udb
    }

    private val screenOffObserver = object : SDKWidgetService.ScreenOffObserver {
        override fun screenOffChange(isScreenOff: Boolean) {
            // Only the screen-on transition acts: it refreshes right away and restarts the tick
            // loop.
            if (!isScreenOff) {
                notifyWidget()
                BaseApplication.postMainDelayed(delayUpdate, frameDelay)
            }
        }
    }

    private fun loadGif(res: WidgetRenderResource) {
        val time: Long = ChooseGifFeature.getPickTime(res.config)
        // The same pick time means the same choice, so the current drawable and its running loop
        // are left as they are.
        if (gifPickTime == time) return
        gifPickTime = time
        val path = ChooseGifFeature.getPath(res)
        try {
            if (!TextUtils.isEmpty(path)) {
                if (File(path).exists()) {
                    // The old drawable is recycled only once the new file is known to exist.
                    gifDrawable?.recycle()
                    gifDrawable = GifDrawable(path!!)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            Logger.error(e.localizedMessage)
        }
        try{
            // If no user GIF could be loaded, the bundled preview GIF is used so the widget still
            // animates.
            if(gifDrawable == null) {
                gifDrawable = GifDrawable(context.resources, R.drawable.appwidget_gif_preview)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            Logger.error(e.localizedMessage)
        }
        // Cancelling before re-posting keeps a single pending tick after a reload.
        BaseApplication.removeMainCallbacks(delayUpdate)
        gifDrawable?.let {
            // One frame's delay in whole milliseconds (Long division), e.g. a 1000 ms GIF with 20
            // frames gives 50 ms per refresh.
            // A zero result keeps the previous delay.
            val delay = (it.duration / it.numberOfFrames).toLong()
            if (delay > 0) frameDelay = delay
            BaseApplication.postMainDelayed(delayUpdate, frameDelay)
        }
    }

    companion object{
        private const val TAG = "GifWidget"
    }
}

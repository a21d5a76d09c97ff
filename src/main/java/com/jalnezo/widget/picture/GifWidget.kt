/*
 * Plays a user-chosen GIF on a home-screen widget by re-rendering single frames. loadGif decodes
 * the chosen file into a GifDrawable held in a field, falling back to a bundled GIF, and derives
 * frameDelay from its average frame time. onCreate then registers observeRealtime with a lambda
 * that returns frameDelay. Each onUpdateView snapshots the drawable's current frame, crops and
 * rounds it with Glide at widget size, and shows it in the fit-center image. onDestroy recycles
 * the drawable.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.databinding.AppwidgetPictureGifPreviewBinding
import com.jalnezo.widget.picture.feature.ChooseGifFeature
import java.io.File
import java.util.HashMap
import pl.droidsonroids.gif.GifDrawable
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Gif动图
 */
@WidgetMeta(
    widgetId = 51,
    widgetName = "桌面动态图",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["gif", "动图", "动态", "图片"],
    previewAnimated = true
)
@DesignBinding(GifWidgetDesign::class)
class GifWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    // 刷新间隔
    private var frameDelay = 50L

    /**
     * Shared by loadGif, onUpdateView and onDestroy. It stays null until a decode succeeds and is
     * null again after onDestroy.
     */
    private var gifDrawable: GifDrawable? = null
    /**
     * Pick time of the GIF last loaded, starting at 0. loadGif compares against it to avoid
     * decoding the same choice twice.
     */
    private var gifPickTime = 0L

    /**
     * Reloads only when the configured pick time differs from gifPickTime, so repeated timeline
     * ticks with an unchanged choice do no decoding.
     */
    private fun loadGif(res: WidgetRenderResource) {
        val pickTime = ChooseGifFeature.getPickTime(res.config)
        if (gifPickTime == pickTime) {
            return
        }
        gifPickTime = pickTime

        val path = ChooseGifFeature.getPath(res)

        try {
            if (!TextUtils.isEmpty(path) && File(path!!).exists()) {
                // The old drawable is replaced only once the new file has been decoded, so a bad
                // file never leaves the field empty or recycled.
                val newDrawable = GifDrawable(path)
                gifDrawable?.recycle()
                gifDrawable = newDrawable
            }
        } catch (e: Exception) {
            Logger.error(TAG, "error", e)
        }
        try {
            // If no user file was decoded now or before, the bundled preview GIF is used so
            // rendering still has frames.
            if (gifDrawable == null) {
                gifDrawable = GifDrawable(context.resources, R.drawable.appwidget_picture_gif_preview)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "error", e)
        }
        // This is the average frame time in milliseconds, computed by integer division. For
        // example, a 1000 ms GIF with 30 frames gives 33, which replaces the default of 50.
        gifDrawable?.let {
            // 每帧间隔
            frameDelay = (it.duration / it.numberOfFrames).toLong()
        }
    }

    /**
     * loadGif runs before observeRealtime, so frameDelay already holds the GIF's value when first
     * read. The lambda reads the field on each call, so later reloads change the interval.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        loadGif(res)
        observeRealtime { frameDelay }
    }


    /**
     * Only taps on click_layout do anything, and only when a launch command is configured.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        if (viewId == R.id.click_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }

    /**
     * In the FAVORITE render type, the preview shows the chosen file directly by URI. A null path
     * or a missing file leaves the inflated view untouched.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        if (res.renderType == WidgetRenderType.FAVORITE) {
            val binding = AppwidgetPictureGifPreviewBinding.inflate(LayoutInflater.from(context))
            val path = ChooseGifFeature.getPath(res)
            
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    val uri = Uri.fromFile(file)
                    binding.gifImg.setImageURI(uri)
                }
            }
            return binding.root
        }
        return super.onDesignPreviewView(res)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val binding = AppwidgetPictureGifPreviewBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Returns false without calling super, unlike BingWPWidget.onTimeline. The GIF is reloaded
     * only if the pick time changed.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        loadGif(res)
        return false
    }

    /**
     * Recycling frees the decoded GIF. Clearing the field afterwards makes onUpdateView log a
     * warning instead of reading a recycled drawable.
     */
    override fun onDestroy() {
        super.onDestroy()
        gifDrawable?.recycle()
        gifDrawable = null
    }

    /**
     * Builds the chain parent_layout → wgt_view_layout → bg_layout → click_layout → wgt_top_layout
     * and registers it in viewMap before the image widget is placed in bg_layout.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // 配置资源
        val style = res.config
        // 视图绑定
        val stylesViews = StyleRemoteViews(res, R.layout.appwidget_picture_gif_image)
        val viewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(stylesViews, R.id.parent_layout)
        // 逐层创建布局并登记到 viewMap
        val mainLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, stylesViews, R.id.wgt_view_layout)
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, viewMap, mainLayout, stylesViews, R.id.bg_layout)
        val clickLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, viewMap, bgLayout, stylesViews, R.id.click_layout)
        val topLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.click_layout, viewMap, clickLayout, stylesViews, R.id.wgt_top_layout)
        viewMap.put(R.id.wgt_top_layout, topLayout)

        // 创建控件
        val radiusImgWidget = RadiusImageWidget(res, false, false)
        val radiusImgWidgetRV = radiusImgWidget.holder
        // Unlike BingWPWidget, the centre-crop image is hidden and the fit-center one carries the
        // frame.
        radiusImgWidgetRV.centerCropImage.setViewGone()
        (radiusImgWidgetRV.fitCenterImage as RVImageView).setViewVisible()
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImgWidget)

        // With no drawable, the image is left empty and only a warning is logged.
        if (gifDrawable != null) {
            // 加载图片
            // 圆角
            val bgRadius = CommBgRadiusFeature.getRadius(style, DesignDefaults.DEFAULT_RADIUS)
            // 圆角像素值
            val bgRadiusPx = DimensionUtils.dpToPx(context, bgRadius)
            // 显示大小
            val realSize = res.widgetSize
            try {
                val trans = ArrayList<BitmapTransformation>()
                trans.add(CenterCrop())
                // Here the corners are always rounded into the bitmap, whatever the Android
                // version. A zero radius becomes 1 because RoundedCorners needs a positive value.
                trans.add(RoundedCorners(if (bgRadiusPx == 0) 1 else bgRadiusPx))
                // Glide receives a copy of the current frame bitmap with its alpha flag carried over, not the
                // drawable's own bitmap.
                val bitmap = gifDrawable!!.currentFrame
                val copy = bitmap.copy(bitmap.config, bitmap.isMutable)
                copy.setHasAlpha(bitmap.hasAlpha())
                val submit = Glide.with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .load(copy)
                    .transform(*trans.toTypedArray())
                    .override(realSize.x, realSize.y)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)

                // Blocks until Glide returns the transformed frame. Failures are logged and leave
                // the image unchanged for this update.
                val model = submit.get()
                (radiusImgWidgetRV.fitCenterImage as RVImageView).setImageBitmap(model)
            } catch (e: Exception) {
                Logger.error(TAG, "error", e)
            }
        } else {
            Logger.warn(TAG, "gifDrawable is null")
        }

        clickLayout.setOnClickListener(Intent())

        return stylesViews
    }

    companion object {

        private const val TAG = "GifWidget"
    }
}

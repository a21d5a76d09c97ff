/*
 * Shows a user-chosen picture as a desktop widget. onUpdateView reads the mode and picture path
 * from MIUINewImageFeature and loads a bitmap through loadImage. It returns the image layout, or a
 * placeholder that opens the design screen when nothing loads. In rotating mode the picked file
 * and its pick time are saved under curPic and lastUpdatePathTime, so repeated renders reuse one
 * picture for up to a minute. onClick shares that state: the shuffle tap clears the pick time and
 * asks for a redraw.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.MIUINewImageFeature
import java.io.File
import java.util.Random
import unnamed.DesignBinding
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.ProviderBinding
import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import com.bumptech.glide.request.RequestOptions
import unnamed.DebugLog

/**
 * Open so the 4x2 and 4x4 widgets reuse all of its behaviour and differ only in their annotations.
 */
@ProviderBinding(MiuiPicture2x2WidgetProvider::class)
@WidgetMeta(
    previewWidth = 2,
    previewHeight = 2,
    searchId = 1083,
    widgetName = "桌面图片 2x2",
    widgetId = 83,
    widgetDescription = ""
)
@DesignBinding(MiuiPictureWidgetDesign::class)
open class MiuiPicture2x2Widget constructor(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    companion object {
        @JvmStatic
        fun accept(file: File) = isImageFile(file)

        /**
         * Compares the lowercased name, so photo.JPG passes while .webp or .gif files are skipped.
         */
        private fun isImageFile(pathname: java.io.File): Boolean {
            val filename = pathname.name.lowercase()
            return filename.endsWith(".png") || filename.endsWith(".jpg") || filename.endsWith(".jpeg")
        }
    }

    /**
     * Glide's get() blocks, so this must run off the main thread. A null or empty path, or any
     * load failure, returns null, which sends onUpdateView to the placeholder layout.
     */
    private fun loadImage(config: WidgetRenderResource, path: String?): Bitmap? {
        DebugLog.log("loadImage path=$path")
        val widgetSize = config.getWidgetSize()
        val width = widgetSize.x
        val height = widgetSize.y
        val cornerRadius = config.context.resources.getDimension(R.dimen.miui_widget_radius)
        if (!TextUtils.isEmpty(path)) {
            try {
                return Glide.with(context).asBitmap()
                    .load(path)
                    .apply(RequestOptions())
                    .override(width, height)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e.message)
            }
        }

        return null
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        if (viewId == R.id.click_layout) {
            // The target comes from the click-action setting; when none is set, the tap does
            // nothing.
            val webJumpUrl = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(webJumpUrl)) {
                LaunchUtils.launch(context, webJumpUrl)
            }
        } else if (viewId == R.id.random_click_layout) {
            // Storing 0 makes the next render see far more than a minute since the last pick (now
            // minus 0), so it chooses a new random file.
            store.putInt(0, "lastUpdatePathTime")
            notifyWidget()
        } else if (viewId == R.id.choose_pic) {
            startDesignActivity(context)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_picture_img_simple)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val mode = MIUINewImageFeature.getMode(style)
        val picFolder = MIUINewImageFeature.getPicture(style) ?: ""
        // Mode 1 shows one fixed picture resolved under getRenderFile(). Other modes rotate through the
        // folder named by picFolder.
        var bitmap = if (mode == 1) {
            val picPath = File(res.getRenderFile(), picFolder).absolutePath
            loadImage(res, picPath)
        } else {
            // Keep the current picture for up to a minute, otherwise pick a random one from the folder
            val curFile:String = res.getStoredData().getString("curPic", "") ?: ""
            val lastTime = store.getLong("lastUpdatePathTime", 0)
            val curTime = System.currentTimeMillis()
            // Example: a pick 30 s ago gives 30000, not above 60000, so curFile is kept; a pick 90
            // s ago gives 90000 and forces a new one.
            val needNewTime = if (Math.abs(lastTime - curTime) > 1000 * 60) {
                true
            } else {
                false
            }
            val directory = File(curFile)
            val parentFile = directory.parentFile
            // A new pick is also forced when nothing is stored yet, the stored file is gone, or
            // its folder no longer equals picFolder as an exact path string.
            if (TextUtils.isEmpty(curFile)
                || !directory.exists()
                || parentFile == null || parentFile.absolutePath != picFolder
                || needNewTime
            ) {
                // listFiles returns null when picFolder is not a readable directory; that case and
                // an empty match both lead to the placeholder.
                val files = File(picFolder).listFiles { file -> accept(file) }
                if (files != null && files.isNotEmpty()) {
                    // nextInt(size) yields 0 to size-1, e.g. 0 to 4 for five images.
                    val nums = Random().nextInt(files.size)
                    val firstImageFile = files[nums].absolutePath
                    val bitmap = loadImage(res, firstImageFile)
                    store.putString("curPic", firstImageFile)
                    store.putLong(curTime, "lastUpdatePathTime")
                    bitmap
                } else {
                    null
                }
            } else {
                loadImage(res, curFile)
            }
        }

        bitmap?.let {
            val rv = StyleRemoteViews(res, R.layout.appwidget_picture_new_image)
            // The picture sits in bg_layout, as in PictureWidget, which draws the same layout.
            val picture = RadiusImageWidget(res, false, true)
            picture.imageView.setImageBitmap(bitmap)
            // Clearing first keeps repeated renders from stacking picture views.
            rv.removeAllViews(R.id.bg_layout)
            rv.addView(R.id.bg_layout, picture)

            val clickLayer = RVFrameLayout(rv, R.id.random_click_layout)
            clickLayer.setOnClickListener(Intent())
            // The shuffle layer shows only in rotating mode, since mode 1 has one fixed picture.
            clickLayer.setVisibility(mode != 1)

            val chooseLayer = RVFrameLayout(rv, R.id.click_layout)
            chooseLayer.setViewVisible()
            chooseLayer.setOnClickListener(Intent())
            return rv
        }

        val rv = StyleRemoteViews(res, R.layout.appwidget_picture_miui_image_default)
        rv.setOnClickListener(R.id.choose_pic, Intent())
        return rv
    }


}

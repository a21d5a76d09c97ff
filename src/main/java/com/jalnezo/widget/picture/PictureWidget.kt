/*
 * Renders a home-screen picture widget, either from one configured image or from a random image in
 * a configured folder. onUpdateView picks the path, listImagers finds the folder's images through
 * MediaStore, and loadImage decodes the chosen file with Glide, blocking until the bitmap is sized
 * and rounded to match the config. The bitmap then fills a remote-views layout. When no bitmap
 * comes back, a placeholder layout with a choose-picture control is built instead. onClick routes
 * taps to the configured launch command, to notifyWidget, or to the design screen.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import java.io.File
import java.util.Random
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.AppContextHolder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@WidgetMeta(
    widgetId = 50,
    widgetName = "桌面图片",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(PictureWidgetDesign::class)
class PictureWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    private val TAG = "PictureWidget"

    // 文件夹模式，使用自身的方法获取相册地址集合
    private fun listImagers(dirFile: File): List<String> {
        // Asks MediaStore for every image whose DATA path begins with the folder path. The SQL
        // LIKE pattern is the absolute path followed by %, so it also matches files in subfolders
        // and in sibling folders that share the prefix.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val contentResolver = context.contentResolver

        val imagersCursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "(" + MediaStore.Images.Media.DATA + " like ?)",
            arrayOf("${dirFile.absolutePath}%"),
            null
        )
        val list = arrayListOf<String>()
        // A null cursor skips the loop, so the result is an empty list rather than an error.
        while (imagersCursor != null && imagersCursor.moveToNext()) {
            val imgPath = imagersCursor.getString(imagersCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            // 不支持读取子目录
            val dirPath = dirFile.absolutePath + File.separator
            // Example with folder /sdcard/Pics: /sdcard/Pics/a.jpg leaves "a.jpg" and is kept.
            // /sdcard/Pics/sub/b.jpg leaves "sub/b.jpg" and is skipped. /sdcard/Pics2/c.jpg does
            // not contain "/sdcard/Pics/", stays whole, still has separators, and is skipped.
            val downPath = imgPath.replace(dirPath, "")
            if (downPath.contains(File.separator)) {
                continue;
            }
            list.add(imgPath)
        }
        imagersCursor?.close()
        return list
    }

    // 加载图片
    private fun loadImage(res: WidgetRenderResource, path: String): Bitmap? {
        // Works out a target size and a Glide transformation list from the config, then decodes
        // path synchronously. Returns null for an empty path or any load failure.
        val config = res.config
        val isSquare = CommSquareFeature.isSquareShape(config)
        var scaleType = NewImageScaleFeature.getPictureScale(config)
        val size = res.widgetSize
        var w = size.x
        var h = size.y
        // Square mode uses the shorter side for both dimensions and forces CENTER_CROP, whatever
        // scale the config holds.
        if (isSquare) {
            val min = Math.min(w, h)
            w = min
            h = min
            scaleType = ImageView.ScaleType.CENTER_CROP.ordinal
        }
        // 屏幕像素总数
        val  clipWidth = (Resources.getSystem().displayMetrics.widthPixels.toFloat() * Resources.getSystem().displayMetrics.heightPixels).toInt()
        // 当前组件的裁剪区域
        val  widgetWidth = w.toDouble()
        // The target is enlarged by the largest factor (1.3, then 1.2, then 1.1) whose squared
        // value times the widget area still stays below the screen's total pixel count. Example: a
        // 1080x2400 screen has 2,592,000 pixels, and a 500x500 widget gives 250,000 × 1.69 =
        // 422,500, which is below that, so the target becomes 650x650. If no factor fits, the size
        // is left unchanged.
        val  widgetHeight = h.toDouble()
        // 误差为1.3
        if (widgetWidth * widgetHeight * 1.3 * 1.3 < clipWidth) {
            w = (w * 1.3).toInt()
            h = (h * 1.3).toInt()
        }
        // 误差为1.2
        else if (widgetWidth * widgetHeight * 1.2 * 1.2 < clipWidth) {
            w = (w * 1.2).toInt()
            h = (h * 1.2).toInt()
        }
        // 误差为1.1
        else if (widgetWidth * widgetHeight * 1.1 * 1.1 < clipWidth) {
            w = (w * 1.1).toInt()
            h = (h * 1.1).toInt()
        }

        val transformations = arrayListOf<BitmapTransformation>()
        // The configured radius is in dp and becomes pixels here, because Glide's RoundedCorners
        // works in bitmap pixels.
        val radius = DimensionUtils.dpToPx(context, CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS))
        if (scaleType == ImageView.ScaleType.CENTER_CROP.ordinal) {
            // Below API 31, center-crop always gets rounded corners baked into the bitmap. From
            // API 31 on, only square mode does; other sizes get CenterCrop alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                transformations.add(CenterCrop())
                // Glide's RoundedCorners rejects a radius that is not positive, so a radius of 0
                // is passed as 1 in every branch that adds it.
                transformations.add(RoundedCorners(if (radius == 0) 1 else radius))
            } else {
                // 12及以上需判断是否是正方形
                if (isSquare) {
                    // 同12-以下的实现
                    transformations.add(CenterCrop())
                    transformations.add(RoundedCorners(if (radius == 0) 1 else radius))
                } else {
                    transformations.add(CenterCrop())
                }
            }
        } else {
            // Scales other than CENTER_CROP go through FitCenter before rounding.
            transformations.add(FitCenter())
            // 圆角为0时改为1
            transformations.add(RoundedCorners(if (radius == 0) 1 else radius))
        }
        var bm: Bitmap? = null
        // An empty path skips Glide entirely and returns null, which sends onUpdateView to the
        // placeholder layout.
        if (!TextUtils.isEmpty(path)) {
            try {
                // Memory and disk caching are both off, so each render decodes the file again.
                // This means a changed file at the same path is picked up.
                val request = Glide.with(context).asBitmap()
                    .load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(*transformations.toTypedArray())
                    .override(w, h)
                // Int.MIN_VALUE is Glide's original-size marker. The override above still fixes
                // the output size. get() blocks until the bitmap is ready, and throws if the load
                // fails.
                val bitmapFutureTarget = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                bm = bitmapFutureTarget.get()
            } catch (e: Exception) {
                // A failure is logged and swallowed, so callers only ever see null.
                Logger.e(TAG, "loadImage error", e)
            }
        }
        return bm
    }

    /**
     * Maps each tappable view id from the rendered layouts to its action. Ids not listed here are
     * ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.click_layout) {
            val cmd = CommLaunchFeature.getCmd(style)
            LaunchUtils.launch(context, cmd)
        } else if (viewId == R.id.random_click_layout) {
            // random_click_layout is only visible outside mode 1, so in practice this refresh runs
            // in folder mode.
            notifyWidget()
        } else if (viewId == R.id.choose_pic) {
            startDesignActivity(context)
        }
    }

    /**
     * The picker preview is a fixed drawable and does not depend on the config in res.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        var view = android.widget.ImageView(AppContextHolder.getContext())
        view.setImageResource(R.drawable.appwidget_picture_preview_2x2)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    /**
     * Builds the remote views for one render. If a bitmap is obtained, the image layout is
     * returned; otherwise the placeholder layout is returned.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val cfg = res.config
        val img = NewImageFeature.getPicture(res)
        val isSquare = CommSquareFeature.isSquareShapeOr(cfg, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(cfg, Gravity.TOP or Gravity.LEFT)
        var bm: Bitmap? = null
        // 当前已经使用的图片
        if (img != null) {
            // 单图模式
            if (NewImageFeature.getMode(cfg) == 1) {
                bm = loadImage(res, img)
            }
            // 文件夹随机图模式
            else {
                try {
                    // Folder lookups can throw, for example on a MediaStore query failure. Any
                    // exception just leaves bm null.
                    val list = listImagers(File(img))
                    if (list.isNotEmpty()) {
                        // A fresh random index is drawn on every render. For a folder of 5 images,
                        // nextInt(5) gives 0–4, so repeated updates can show the same image twice.
                        val randomPath = list[Random().nextInt(list.size)]
                        bm = loadImage(res, randomPath)
                    }
                } catch (e: Exception) {
                    // 文件夹模式下加载失败
                    Logger.e(TAG, "文件夹模式下加载 error", e)
                }
            }
        }

        // This block returns early, so the default layout below is only built when bm is null.
        bm?.let {
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_picture_new_image)
            val vBuilders = HashMap<Int, RVView>()
            val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
            vBuilders[R.id.parent_layout] = parentLayout
            val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
            vBuilders[R.id.wgt_view_layout] = wgtViewLayout
            val rvSquare = RVImageView(remoteViews, R.id.square)
            vBuilders[R.id.square] = rvSquare
            val rvBgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)

            // The three layers, random_click_layout, click_layout and wgt_top_layout, are chained
            // from bg_layout, and each call takes the previous layer. Only the last one is stored
            // under wgt_top_layout.
            val topLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, vBuilders, rvBgLayout, remoteViews, R.id.random_click_layout)
            val clickLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.random_click_layout, vBuilders, topLayout, remoteViews, R.id.click_layout)
            val bIconLay = FeatureDialogHandler.newFrameAfterFrame(R.id.click_layout, vBuilders, clickLayout, remoteViews, R.id.wgt_top_layout)
            vBuilders[R.id.wgt_top_layout] = bIconLay


            // 处理正方形
            rvSquare.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            // The gravity decides where the square area sits inside the widget. It defaults to
            // top-left.
            wgtViewLayout.setGravity(squareGravity)

            val genData = NewImageScaleFeature.getPictureScale(cfg)
            val widget = RadiusImageWidget(res, false, false)
            val iv = widget.imageView
            val holder = widget.holder
            var srcIv = iv
            // Only FIT_CENTER draws into the holder's fitCenterImage; every other scale uses the
            // widget's own image view.
            if (genData == ImageView.ScaleType.FIT_CENTER.ordinal) {
                // FIT_CENTER
                srcIv = holder.fitCenterImage as RVImageView
            }
            val fitIv = holder.fitCenterImage as RVImageView
            // Exactly one of the two holder images is shown. FIT_CENTER shows fitCenterImage and
            // hides centerCropImage; every other scale shows the widget's own imageView and hides
            // fitCenterImage.
            val alternateIv: RVView = if (fitIv === srcIv) holder.centerCropImage else fitIv
            srcIv.setImageBitmap(it)
            srcIv.setImageAlpha(CommBgAlphaFeature.getAlpha(cfg, 4095))
            srcIv.setVisibility(View.VISIBLE)
            alternateIv.setVisibility(View.GONE)
            // The old children are cleared first, so repeated renders do not stack image widgets
            // inside bg_layout.
            rvBgLayout.removeAllViews()
            rvBgLayout.addView(widget)

            topLayout.setOnClickListener(Intent())
            val mode = NewImageFeature.getMode(cfg)
            // The random-change layer is hidden in single-image mode (mode 1), because a new
            // random pick only has meaning for a folder.
            topLayout.setVisibility(if (mode == 1) View.GONE else View.VISIBLE)
            clickLayout.setViewVisible()
            clickLayout.setOnClickListener(Intent())

            return remoteViews
        }

        // 无图片时显示默认视图
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_picture_image_default)
        // Placeholder layout. It keeps the same square and gravity handling as the image layout so
        // that the widget keeps its shape.
        val vBuilders = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        vBuilders[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        vBuilders[R.id.wgt_view_layout] = wgtViewLayout
        val rvSquare = RVImageView(remoteViews, R.id.square)
        vBuilders[R.id.square] = rvSquare
        val imageView = RVImageView(remoteViews, R.id.pic_bg_img)
        val imageLayout = FeatureDialogHandler.newTextAfterImage(R.id.pic_bg_img, vBuilders, imageView, remoteViews, R.id.choose_pic)
        val offLayout = FeatureDialogHandler.newImageAfterText(R.id.choose_pic, vBuilders, imageLayout, remoteViews, R.id.icon_img)
        val settingLayout = FeatureDialogHandler.newFrameAfterImage(R.id.icon_img, vBuilders, offLayout, remoteViews, R.id.wgt_top_layout)
        vBuilders[R.id.wgt_top_layout] = settingLayout

        // 默认图片支持圆角
        val radius = CommBgRadiusFeature.getRadius(cfg, DesignDefaults.DEFAULT_RADIUS)
        // The placeholder background is picked by corner radius, so it still follows the
        // configured rounding.
        imageView.setImageResource(ClickTracker.getRoundDrawableRes(radius))
        imageView.setColorFilter(-0x1000000 or res.retryCount)
        wgtViewLayout.setGravity(squareGravity)
        rvSquare.setVisibility( if (isSquare) View.VISIBLE else View.GONE)
        offLayout.setColorFilter(-0x1000000 or res.lastWidth)
        // Only imageLayout, built on choose_pic, gets a click intent here. onClick sends
        // choose_pic to the design screen.
        imageLayout.setOnClickListener(Intent())
        return remoteViews
    }
}

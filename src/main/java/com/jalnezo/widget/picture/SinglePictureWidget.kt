/*
 * Renders a disabled single-picture widget from one image path and an "image_scale" config value
 * that defaults to CENTER_INSIDE. The bitmap is decoded synchronously with Glide at the widget
 * size, made square when square mode is on. If that fails, the bundled default drawable is decoded
 * through the same transformations. Corners are rounded by Glide for every scale except FIT_XY.
 * FIT_XY is instead masked on a Canvas after decoding. Taps on click_layout run the stored launch
 * command when one is set.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.picture.feature.ImageFeature
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@WidgetMeta(
    widgetId = 12,
    widgetName = "桌面图片(弃用)",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    enable = false
)
@DesignBinding(SinglePictureWidgetDesign::class)
class SinglePictureWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.click_layout) {
            // An empty or missing command does nothing, so tapping an unconfigured widget has no
            // effect.
            val launchCmd = CommLaunchFeature0.readLaunchStyle(style)
            if (!TextUtils.isEmpty(launchCmd)) {
                LaunchUtils.launch(context, launchCmd)
            }
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val config = res.config
        // Writes CENTER_CROP into the render config before the base preview is built, so the
        // preview is cropped whatever scale is stored.
        config.put(
            "image_scale",
            ImageView.ScaleType.CENTER_CROP.ordinal
        )
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val cfg = res.config
        // Falls back to CENTER_INSIDE when "image_scale" is absent.
        val imgScale = cfg.getTyped(ImageView.ScaleType.CENTER_INSIDE.ordinal, Int::class.java, "image_scale")
        val img = ImageFeature.getPath(cfg)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_picture_one_image)

        // 设置元素点击
        val vBuilders = HashMap<Int, RVView>()
        // The view chain goes parent_layout → wgt_view_layout → img_view → click_layout →
        // wgt_top_layout. Each builder receives the previous one, and the last one is stored under
        // wgt_top_layout.
        val imageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, vBuilders,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, vBuilders, RVRelativeLayout(remoteViews, R.id.parent_layout), remoteViews, R.id.wgt_view_layout),
            remoteViews, R.id.img_view
        )
        val imageLayout = FeatureDialogHandler.newTextAfterImage(R.id.img_view, vBuilders, imageView, remoteViews, R.id.click_layout)
        val offLayout = FeatureDialogHandler.newFrameAfterText(R.id.click_layout, vBuilders, imageLayout, remoteViews, R.id.wgt_top_layout)
        vBuilders[R.id.wgt_top_layout] = offLayout

        val sizes = res.widgetSize
        var appwidgetWidth = sizes.x
        var appwidgetHeight = sizes.y

        // Default radius is 8 dp, converted to pixels for both Glide and the Canvas mask.
        val radius = DimensionUtils.dpToPx(context, CommBgRadiusFeature.getRadius(cfg, 8))

        // 处理正方形
        if (CommSquareFeature.isSquareShape(cfg)) {
            // Square mode uses the shorter side for both dimensions. For example, a 600x400 widget
            // becomes 400x400.
            val size = appwidgetHeight.coerceAtMost(appwidgetWidth)
            appwidgetWidth = size
            appwidgetHeight = size
        }

        val transformations = ArrayList<BitmapTransformation>()
        // FIT_XY and any other scale both start with CenterCrop. FIT_XY only differs in how
        // corners are rounded, below.
        if (imgScale == ImageView.ScaleType.CENTER_INSIDE.ordinal) {
            transformations.add(CenterInside())
        } else if (imgScale == ImageView.ScaleType.FIT_XY.ordinal) {
            transformations.add(CenterCrop())
        } else {
            transformations.add(CenterCrop())
        }
        // FIT_XY类型使用canvas裁剪，非FIT_XY类型使用glide裁剪

        if (radius > 0 && imgScale != ImageView.ScaleType.FIT_XY.ordinal) {
            transformations.add(RoundedCorners(radius))
        }
        var bm: Bitmap? = null
        try {
            if (!TextUtils.isEmpty(img)) {
                // Caching is disabled, so each update decodes the image file again. An empty path
                // leaves bm null and moves on to the fallback.
                val request = Glide.with(context).asBitmap()
                    .load(img)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(*transformations.toTypedArray())
                    .override(appwidgetWidth, appwidgetHeight)
                val bitmapFutureTarget = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                bm = bitmapFutureTarget.get()
            }
        } catch (e: Exception) {
            Logger.e("SinglePictureWidget", "error", e)
        }

        // The fallback drawable goes through the same transformations and size, so it matches the
        // user image in shape.
        if (bm == null) {
            try {
                val request = Glide.with(context).asBitmap()
                    .load(R.drawable.appwidget_picture_img_dw_bg)
                    .transform(*transformations.toTypedArray())
                    .override(appwidgetWidth, appwidgetHeight)
                val bitmapFutureTarget = request.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                bm = bitmapFutureTarget.get()
            } catch (e: Exception) {
                Logger.e("SinglePictureWidget", "error", e)
            }
        }

        if (imgScale == ImageView.ScaleType.FIT_XY.ordinal && bm != null) {
            // The output is exactly the widget size in ARGB_8888, so the corners outside the
            // rounded rect stay transparent.
            val output = Bitmap.createBitmap(appwidgetWidth, appwidgetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            val paint = Paint()
            val rect = Rect(0, 0, bm.width, bm.height)
            val rectF = Rect(0, 0, output.width, output.height)
            val roundRect = RectF(rectF)

            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -0xbdbdbe

            // The opaque rounded rect acts as a mask. SRC_IN then keeps bitmap pixels only where
            // that mask was drawn. The whole source rect is scaled into the output rect.
            canvas.drawRoundRect(roundRect, radius.toFloat(), radius.toFloat(), paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bm, rect, rectF, paint)

            bm = output
        }
        // If both loads failed, bm is still null here and is passed to the image view as null.
        imageView.setImageBitmap(bm)
        imageLayout.setOnClickListener(Intent())
        return remoteViews
    }
}

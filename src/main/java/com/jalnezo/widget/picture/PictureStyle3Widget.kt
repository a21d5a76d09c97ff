/*
 * Renders a film-strip widget of two or three pictures over a black rounded background.
 * onUpdateView builds the outer view chain and chooses two or three frame layouts, depending on
 * whether a third picture file exists. It then shrinks the decode width until the estimated bitmap
 * memory fits a cached limit, places the same hole strip above and below each frame, and loads the
 * pictures. A resize calls notifyWidget to render again, and a tap on parent_layout launches the
 * configured command.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import java.util.HashMap
import java.util.concurrent.ExecutionException
import kotlin.math.min
import unnamed.ClickDispatcher
import unnamed.FeatureDialogHandler
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.ImageItem
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetItem
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy

@WidgetMeta(widgetId = 153, previewWidth = 2, previewHeight = 2, widgetDescription = "", widgetName = "胶卷照片#1", needVip = true, previewAnimated = true)
@DesignBinding(value = PictureStyle3Design::class)
class PictureStyle3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Works like the two-picture loader, but writes into the frame's own RemoteViews at R.id.img.
     * A null frame, as the third one is when only two exist, returns at once. The Glide call
     * blocks until the bitmap is decoded, and both caches are bypassed.
     */
    private fun loadImage(remoteViews: StyleRemoteViews?, dir: File, fileName: String, defaultResId: Int, defImgWidth: Int) {
        remoteViews ?: return
        val file = File(dir, fileName)
        if (!file.exists()) {
            remoteViews.setImageViewResource(R.id.img, defaultResId)
            return
        }
        runCatching {
            Glide.with(context)
                .asBitmap()
                .load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(defImgWidth)
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        }.onSuccess {
            remoteViews.setImageViewBitmap(R.id.img, it)
        }.onFailure {
            remoteViews.setImageViewResource(R.id.img, defaultResId)
        }
    }

    /**
     * Any change to the widget's size or options triggers a full re-render.
     */
    override fun onAppWidgetOptionsChanged(style: JsonStore, newOptions: Bundle) {
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
            return
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val ejgSquareShowF = CommSquareFeature.isSquareShapeOr(res.config, false)
        val ejgGravityI = CommAndroidSquareGravityFeature.getSquareGravity(res.config, Gravity.LEFT or Gravity.TOP)

        val screenWidth = context.resources.displayMetrics.run { intArrayOf(widthPixels, heightPixels) }
        // The decode width starts at 60% of the shorter screen side, for example 648 on a 1080 by
        // 2400 screen, and may shrink in the loop below.
        var ejgImgMaxWidth = (min(screenWidth[0], screenWidth[1]) * 0.6f).toInt()

        val bgImageView = RadiusImageWidget(res, false, true)
            .apply { this.imageView.setBackground(
                res,
                Color.BLACK,
                255,
                DesignDefaults.DEFAULT_RADIUS,
                false
            )}

        val ejgWidgetLayout = StyleRemoteViews(res, R.layout.appwidget_picture_style_3)
        val rvLayoutCaches = HashMap<Int, RVView>()
        val ejgRootLayout = RVRelativeLayout(ejgWidgetLayout, R.id.parent_layout)
        val wgtRootLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvLayoutCaches, ejgRootLayout, ejgWidgetLayout, R.id.wgt_view_layout)
        val ejgWgtPicture = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvLayoutCaches, wgtRootLayout, ejgWidgetLayout, R.id.square)
        val ejgWgtPictureLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvLayoutCaches, ejgWgtPicture, ejgWidgetLayout, R.id.bg_layout)
        val ejgImgLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, rvLayoutCaches, ejgWgtPictureLayout, ejgWidgetLayout, R.id.img_layout)
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rvLayoutCaches, FeatureDialogHandler.newFrameAfterFrame(R.id.img_layout, rvLayoutCaches, ejgImgLayout, ejgWidgetLayout, R.id.wgt_top_layout), ejgWgtPictureLayout, bgImageView)

        // Each of the eight filled items becomes one hole layout. The factory ignores both index
        // and value, so the empty strings only set the count.
        val imgAdapter = AutoScalingGridLayout2<String>(
            res,
            { _: Int, _: String ->
                val views = StyleRemoteViews(res, R.layout.appwidget_picture_style_3_hole_layout)
                val rvMap = HashMap<Int, RVView>()
                views
            },
            8,
            1
        )
        imgAdapter.fillItems(arrayListOf( "", "", "", "", "", "","", ""))
        val imgItems = arrayOfNulls<WidgetItem>(3)
        val itemMaxSize: Int = run {
            if (File(res.renderFile, "comm_picture_3").exists()) {
                // With a third picture present, the three-frame layouts are used, and itemMaxSize
                // records how many frames need bitmaps.
                imgItems[0] = ImageItem(StyleRemoteViews(res, R.layout.appwidget_picture_style_3_img_3_layout), 2)
                imgItems[1] = ImageItem(StyleRemoteViews(res, R.layout.appwidget_picture_style_3_img_4_layout), 3)
                imgItems[2] = ImageItem(StyleRemoteViews(res, R.layout.appwidget_picture_style_3_img_5_layout), 4)
                3
            } else {
                imgItems[0] = ImageItem(StyleRemoteViews(res, R.layout.appwidget_picture_style_3_img_1_layout), 0)
                imgItems[1] = ImageItem(StyleRemoteViews(res, R.layout.appwidget_picture_style_3_img_2_layout), 1)
                2
            }
        }

        // 缩小图片尺寸, 直到全部位图的内存占用不超过上限
        while (true) {
            // The estimate is width squared times 4 times 1.5 times the frame count. With 648 and
            // 3 frames it is 7,558,272, under the 10,368,000 limit a 1080 by 2400 screen gives, so
            // the loop stops at once. Each failed pass cuts the width by 10%, truncated.
            val requiredMemory = ejgImgMaxWidth * ejgImgMaxWidth * 4 * 1.5 * itemMaxSize
            var maxMemory = WidgetRenderResource.maxBitmapMemory
            // The limit is computed once from the full screen size and then kept on
            // WidgetRenderResource for later renders.
            if (maxMemory == null) {
                maxMemory = (Resources.getSystem().displayMetrics.widthPixels.toFloat()
                        * Resources.getSystem().displayMetrics.heightPixels * 4.0f).toLong()
                WidgetRenderResource.maxBitmapMemory = maxMemory
            }
            if (requiredMemory <= maxMemory) {
                break
            }
            ejgImgMaxWidth = (ejgImgMaxWidth * 0.9f).toInt()
        }

        // Frames are cleared first so each render adds them afresh. Null slots, such as the third
        // when only two pictures exist, are skipped.
        ejgImgLayout.removeAllViews()
        (0 until 3).forEach { index ->
            val imgItem = imgItems[index] ?: return@forEach
            imgItem.root.run {
                removeAllViews(R.id.top_layout)
                removeAllViews(R.id.bottom_layout)
                // The same imgAdapter strip is added to both the top and bottom holders of every
                // frame.
                addView(R.id.top_layout, imgAdapter)
                addView(R.id.bottom_layout, imgAdapter)
            }
            ejgImgLayout.addView(imgItem.root)
        }

        loadImage(imgItems[0]?.root, res.renderFile, "comm_picture_1", R.drawable.img_avatar_16, ejgImgMaxWidth)
        loadImage(imgItems[1]?.root, res.renderFile, "comm_picture_2", R.drawable.img_avatar_15, ejgImgMaxWidth)
        // With two frames, imgItems[2] is null, so this call returns without touching any view.
        loadImage(imgItems[2]?.root, res.renderFile, "comm_picture_3", R.drawable.img_avatar_3, ejgImgMaxWidth)

        ejgWgtPicture.setVisibility(ejgSquareShowF)
        wgtRootLayout.setGravity(ejgGravityI)

        ClickDispatcher.setEmptyClickListener(ejgRootLayout)

        return ejgWidgetLayout
    }
}

/*
 * Renders a widget, previewed at 2 by 2, that shows two pictures side by side over a white rounded
 * background, and sends a tap on each picture to its own launch command. onUpdateView reads the
 * square, gravity, padding and scale settings from res.config, builds a chain of RemoteViews
 * wrappers through FeatureDialogHandler, fills both image views through loadImage and returns the
 * layout. onClick later receives the id of the tapped view. The gallery preview is a fixed
 * drawable, not a render.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import java.util.HashMap
import kotlin.math.min
import unnamed.FeatureDialogHandler
import unnamed.AppContextHolder
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy

@WidgetMeta(widgetId = 152, previewWidth = 2, previewHeight = 2, widgetDescription = "", widgetName = "照片#1")
@DesignBinding(value = PictureStyle2Design::class)
class PictureStyle2Widget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId){

    /**
     * Shows dir/fileName in imageView, or defaultResId when the file is missing or decoding
     * throws. Glide runs synchronously through submit().get(), so the calling thread blocks until
     * the bitmap is ready. Memory and disk caches are both bypassed, so every update decodes the
     * file again and a replaced picture shows at once. override(defImgWidth) bounds the decode to
     * that size.
     */
    private fun loadImage(imageView: RVImageView, dir: File, fileName: String, defaultResId: Int, defImgWidth: Int) {
        val file = File(dir, fileName)
        if (!file.exists()) {
            imageView.setImageResource(defaultResId)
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
            imageView.setImageBitmap(it)
        }.onFailure {
            imageView.setImageResource(defaultResId)
        }
    }
    /**
     * Only the two picture frames are handled: img_1_layout launches the command from
     * CommLaunchFeature and img_2_layout the one from CommLaunchFeature0. Any other id, including
     * parent_layout, does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.img_1_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
            return
        }
        if (viewId == R.id.img_2_layout) {
            LaunchUtils.launch(context, CommLaunchFeature0.readLaunchStyle(style))
            return
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View = ImageView(AppContextHolder.getContext()).apply {
        setImageResource(R.drawable.appwidget_picture_img_picturestyle2widget_550x550_1736500640767_preview)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val ejgSquareShowF = CommSquareFeature.isSquareShapeOr(res.config, false)
        val ejgGravityI = CommAndroidSquareGravityFeature.getSquareGravity(res.config, Gravity.LEFT or Gravity.TOP)
        // The padding setting is in dp and is converted to pixels here; it falls back to 6 when
        // unset.
        val ejgMarginI = DimensionUtils.dpToPx(context, CommTemplateProgress0Feature.getProgress(res.config,6))

        // Both scale settings fall back to 7, which gives 0.7 after the division.
        val ejg0PercentF = CommTemplateProgress1Feature.getProgress(res.config,7) / 10.0f
        val ejg1PercentF = CommTemplateProgress2Feature.getProgress(res.config,7) / 10.0f

        val screenWidth = context.resources.displayMetrics.run { intArrayOf(widthPixels, heightPixels) }
        // Half the shorter screen side caps the picture decode; for example, a 1080 by 2400 screen
        // gives 540.
        var ejgImgMaxWidth = (min(screenWidth[0], screenWidth[1]) * 0.5f).toInt()

        val bgImageView = RadiusImageWidget(res, false, true)
            .apply { this.imageView.setBackground(
                res,
                Color.WHITE,
                255,
                DesignDefaults.DEFAULT_RADIUS,
                false
            )}

        val ejgWidgetLayout = StyleRemoteViews(res, R.layout.appwidget_picture_style_2)
        val rvLayoutCaches = HashMap<Int, RVView>()
        val ejgRootLayout = RVRelativeLayout(ejgWidgetLayout, R.id.parent_layout)
        // Each FeatureDialogHandler call takes the previous view's id as its first argument and
        // registers the new view in rvLayoutCaches, so the calls must keep this order: root,
        // wgt_view_layout, square, bg_layout, the left picture branch, the right picture branch,
        // then wgt_top_layout.
        val wgtRootLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rvLayoutCaches, ejgRootLayout, ejgWidgetLayout, R.id.wgt_view_layout)
        val ejgWgtPicture = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rvLayoutCaches, wgtRootLayout, ejgWidgetLayout, R.id.square)
        val ejgWgtPictureLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvLayoutCaches, ejgWgtPicture, ejgWidgetLayout, R.id.bg_layout)
        val img1rootLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, rvLayoutCaches, ejgWgtPictureLayout, ejgWidgetLayout, R.id.img_1_root_layout)
        val flag1Tv = FeatureDialogHandler.newTextAfterLinear(R.id.img_1_root_layout, rvLayoutCaches, img1rootLayout, ejgWidgetLayout, R.id.flag_1_tv)
        val ejgImage1Layout = FeatureDialogHandler.newLinearAfterImage(R.id.square_img1, rvLayoutCaches, FeatureDialogHandler.newImageAfterText(R.id.flag_1_tv, rvLayoutCaches, flag1Tv, ejgWidgetLayout, R.id.square_img1), ejgWidgetLayout, R.id.img_1_layout)
        val ejgImage1 = FeatureDialogHandler.newImageAfterLinear(R.id.img_1_layout, rvLayoutCaches, ejgImage1Layout, ejgWidgetLayout, R.id.picture_img)

        val img2rootLayout = FeatureDialogHandler.newLinearAfterImage(R.id.picture_img, rvLayoutCaches, ejgImage1, ejgWidgetLayout, R.id.img_2_root_layout)
        val flag2Tv = FeatureDialogHandler.newTextAfterLinear(R.id.img_2_root_layout, rvLayoutCaches, img2rootLayout, ejgWidgetLayout, R.id.flag_2_tv)
        // 添加右侧照片
        val ejgImage2Layout = FeatureDialogHandler.newLinearAfterImage(R.id.square_img2, rvLayoutCaches, FeatureDialogHandler.newImageAfterText(R.id.flag_2_tv, rvLayoutCaches, flag2Tv, ejgWidgetLayout, R.id.square_img2), ejgWidgetLayout, R.id.img_2_layout)
        val ejgImage2 = FeatureDialogHandler.newImageAfterLinear(R.id.img_2_layout, rvLayoutCaches, ejgImage2Layout, ejgWidgetLayout, R.id.picture2_img)
        val ejgWgtImageRootLayout = FeatureDialogHandler.newFrameAfterImage(R.id.picture2_img, rvLayoutCaches, ejgImage2, ejgWidgetLayout, R.id.wgt_top_layout)
        // Links the top layout with the picture frame and the white background widget built above.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rvLayoutCaches, ejgWgtImageRootLayout, ejgWgtPictureLayout, bgImageView)

        ejgWgtPicture.setVisibility(ejgSquareShowF)
        wgtRootLayout.setGravity(ejgGravityI)

        // Each render writes the current time, so both flag texts differ from one update to the
        // next.
        flag1Tv.setText("${System.currentTimeMillis()}")
        flag2Tv.setText("${System.currentTimeMillis()}")

        // The weight sum is 0.1 divided by the scale; for example, the default 0.7 gives about
        // 0.143.
        img1rootLayout.setWeightSum(0.1f / ejg0PercentF)
        img2rootLayout.setWeightSum(0.1f / ejg1PercentF)

        loadImage(ejgImage1, res.renderFile, "comm_picture_1", R.drawable.img_avatar_15, ejgImgMaxWidth)
        loadImage(ejgImage2, res.renderFile, "comm_picture_2", R.drawable.img_avatar_16, ejgImgMaxWidth)

        // The bottom padding is twice the other sides; for example, a margin of 18 px gives 18,
        // 18, 18 and 36.
        ejgImage1Layout.setPadding(ejgMarginI, ejgMarginI, ejgMarginI, ejgMarginI*2)
        ejgImage2Layout.setPadding(ejgMarginI, ejgMarginI, ejgMarginI, ejgMarginI*2)

        // 注册点击事件
        ejgRootLayout.setOnClickListener(Intent())
        // onClick tells these frames apart only by viewId and never reads the intent, so empty
        // intents are enough here.
        ejgImage1Layout.setOnClickListener(Intent())
        ejgImage2Layout.setOnClickListener(Intent())

        return ejgWidgetLayout
    }
}

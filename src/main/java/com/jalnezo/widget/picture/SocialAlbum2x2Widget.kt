/*
 * Draws a 2x2 picture widget that shows one photo with like and comment counters, and holds
 * helpers that the 4x2 widget in the same package also calls. On each update, onUpdateView links
 * wrappers for the layout's nested views and puts a rounded background into the frame. It then
 * loads the photo through loadPhoto, advances the two counters kept in the widget's stored data,
 * and styles the text from the config. A click runs the configured launch action, if there is one.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutionException
import unnamed.DesignBinding
import unnamed.DimensionUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@WidgetMeta(
    needVip = true,
    previewHeight = 2,
    previewWidth = 2,
    tags = ["社交", "相册", "照片"],
    widgetDescription = "",
    widgetId = 207,
    widgetName = "社交相册"
)
@DesignBinding(SocialAlbum2x2Design::class)
class SocialAlbum2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Shared members: SocialAlbum4x2Widget reads and writes the same two stored-data keys, and
     * calls formatCount and loadPhoto from here.
     */
    companion object {
        const val SOCIAL_LIKE_KEY = "social_like_count"
        const val SOCIAL_COMMENT_KEY = "social_comment_count"

        /**
         * Counts of 10000 or more are shown in units of 万 with one decimal, so 123456 becomes
         * "12.3万" and 9999 stays "9999". The decimal separator follows the default locale.
         */
        fun formatCount(count: Long): String {
            return if (count >= 10000) String.format(java.util.Locale.getDefault(), "%.1f万", count / 10000.0) else count.toString()
        }

        // Loads the user's photo from the widget files, falling back to a bundled picture
        fun loadPhoto(rv: WidgetRemoteViews, res: WidgetRenderResource, photoId: Int) {
            val config = res.config
            val context = res.context
            val imagePath = config.getTyped<String>(null, String::class.java, "social_album_photo")
            if (imagePath != null && imagePath.startsWith("file://")) {
                val fileName = imagePath.substring(7)
                val file = java.io.File(res.renderFile, fileName)
                if (file.exists()) {
                    try {
                        // The decode size is the widget minus a 20dp top band and 6dp padding on
                        // each side. At a density of 3, a 450x450 widget gives top 60 and pd 18,
                        // so the override is 414x354.
                        val wsize = res.widgetSize
                        val top = DimensionUtils.dpToPx(context, 20f)
                        val pd = DimensionUtils.dpToPx(context, 6f)
                        val width = wsize.x
                        val height = wsize.y - top - pd * 2
                        // get() blocks the calling thread until Glide has decoded and
                        // center-cropped the bitmap.
                        val bitmap = Glide.with(context)
                            .asBitmap()
                            .load(file)
                            .override(width - pd * 2, height)
                            .transform(CenterCrop())
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            .get()
                        // On success the bitmap is set and the method returns early, which skips
                        // the fallback below.
                        if (bitmap != null) {
                            rv.setImageViewBitmap(photoId, bitmap)
                            return
                        }
                    } catch (e: ExecutionException) {
                        // Ignore
                    } catch (e: InterruptedException) {}
                }
            }
            // Reached when the path is missing or unprefixed, the file is absent, the bitmap is
            // null, or the load threw one of the two caught exceptions. Other exceptions
            // propagate.
            rv.setImageViewResource(photoId, R.drawable.appwidget_picture_img_4x2_picture_4)
        }
    }

    /**
     * Runs only when the configured launch action is non-null and non-empty; otherwise the click
     * does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launchAction = CommLaunchFeature.get(style)
        if (launchAction != null && launchAction.isNotEmpty()) {
            LaunchUtils.launch(context, launchAction)
        }
    }

    /**
     * The picker preview is a static center-cropped drawable and does not depend on res.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val previewView = ImageView(context)
        previewView.setImageResource(R.drawable.appwidget_picture_img_socialalbum2x2widget_207_preview)
        previewView.scaleType = ImageView.ScaleType.CENTER_CROP
        return previewView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Each feature reader falls back to the given default when the config has no value: the
        // default colour, 11 for text size, a visible square, and top-left gravity.
        val fontColor = CommFontColorFeature.getFontColor(config, -0x99999a)
        val textSize = CommFontSizeFeature.getFontSize(config, 11)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        val rv = StyleRemoteViews(res, R.layout.appwidget_picture_social_album2x2)
        // Shared lookup map passed to every FeatureDialogHandler call below.
        val find = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // Each call receives the previous wrapper, its view id and the new child id, so the calls
        // run in the order the layout nests them, ending at the top layout.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, find, parentLayout, rv, R.id.wgt_view_layout)
        val squareLayout = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, find, wgtViewLayout, rv, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, find, squareLayout, rv, R.id.bg_layout)
        val photoIv = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, find, bgLayout, rv, R.id.photo_iv)
        val likeTv = FeatureDialogHandler.newTextAfterImage(R.id.photo_iv, find, photoIv, rv, R.id.like_tv)
        val commentTv = FeatureDialogHandler.newTextAfterText(R.id.like_tv, find, likeTv, rv, R.id.comment_tv)
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.comment_tv, find, commentTv, rv, R.id.wgt_top_layout)

        // The top layout is put into the map under its own id by hand.
        find[R.id.wgt_top_layout] = topLayout

        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)
        // The frame is cleared before adding, so repeated updates leave only one rounded
        // background child.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)

        wgtViewLayout.setGravity(gravity)
        // GONE removes the square image from layout rather than just hiding it.
        squareLayout.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        loadPhoto(rv, res, R.id.photo_iv)

        val widgetData = res.storedData
        // Zero is the default for a missing key, so zero is taken as "never set".
        var likeCount = widgetData.getLong(SOCIAL_LIKE_KEY, 0L)
        var commentCount = widgetData.getLong(SOCIAL_COMMENT_KEY, 0L)

        // Counts start at a random value and grow a little on every update
        if (likeCount == 0L) likeCount = (100000L..1000000L).random()
        else likeCount += (1L..50L).random()

        if (commentCount == 0L) commentCount = (10000L..100000L).random()
        else commentCount += (1L..10L).random()

        // putLong takes the value first and the key second; the order is reversed from getLong.
        widgetData.putLong(likeCount, SOCIAL_LIKE_KEY)
        widgetData.putLong(commentCount, SOCIAL_COMMENT_KEY)

        likeTv.setText("❤️ ${formatCount(likeCount)}")
        commentTv.setText("💬 ${formatCount(commentCount)}")

        likeTv.setTextColor(fontColor)
        likeTv.setTextSizeDp(textSize.toFloat())
        commentTv.setTextColor(fontColor)
        commentTv.setTextSizeDp(textSize.toFloat())

        // The intent's extra carries the render time in milliseconds and becomes the whole
        // widget's click action, which leads to onClick.
        val launch = Intent().putExtra("extraUpdateTimestamp", System.currentTimeMillis())
        parentLayout.setOnClickListener(launch)
        return rv
    }
}

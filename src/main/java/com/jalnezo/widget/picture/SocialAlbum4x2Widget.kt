/*
 * Draws the 4x2 variant of the social album widget. It uses the same layout wrapping and rounded
 * background as the 2x2 widget, and adds a "发布于 HH:mm" line stamped with the time of each update.
 * It reuses SocialAlbum2x2Widget's photo loader, count formatter and stored-data keys, so both
 * widgets read and advance their counters under the same key names. Unlike the 2x2 widget, it
 * reads no square or gravity settings.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@WidgetMeta(
    needVip = true,
    previewHeight = 2,
    previewWidth = 4,
    tags = ["社交", "相册", "照片"],
    widgetDescription = "",
    widgetId = 208,
    widgetName = "社交相册"
)
@DesignBinding(SocialAlbum4x2Design::class)
class SocialAlbum4x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Same rule as the 2x2 widget: only a non-null, non-empty configured action is launched.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val launchAction = CommLaunchFeature.get(style)
        if (launchAction != null && launchAction.isNotEmpty()) {
            LaunchUtils.launch(context, launchAction)
        }
    }

    /**
     * The preview uses the library's ScalableImageView with center crop and a fixed drawable.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val context = res.context
        val preview = ScalableImageView(context)
        preview.setScalableType(ScalableType.CENTER_CROP)
        preview.setImageResource(R.drawable.appwidget_picture_img_socialalbum4x2widget_208_preview)
        return preview
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val fontColor = CommFontColorFeature.getFontColor(config, -0x99999a)
        // Text size defaults to 14 here, compared with 11 in the 2x2 widget.
        val textSize = CommFontSizeFeature.getFontSize(config, 14)

        val rv = StyleRemoteViews(res, R.layout.appwidget_picture_social_album4x2)
        val find = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // The wrapper chain runs in layout order; the publish-time text sits between the photo and
        // the like text.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, find, parentLayout, rv, R.id.wgt_view_layout)
        val squareLayout = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, find, wgtViewLayout, rv, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, find, squareLayout, rv, R.id.bg_layout)
        val photoIv = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, find, bgLayout, rv, R.id.photo_iv)
        val publishTimeTv = FeatureDialogHandler.newTextAfterImage(R.id.photo_iv, find, photoIv, rv, R.id.publish_time_tv)
        val likeTv = FeatureDialogHandler.newTextAfterText(R.id.publish_time_tv, find, publishTimeTv, rv, R.id.like_tv)
        val commentTv = FeatureDialogHandler.newTextAfterText(R.id.like_tv, find, likeTv, rv, R.id.comment_tv)
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.comment_tv, find, commentTv, rv, R.id.wgt_top_layout)

        find[R.id.wgt_top_layout] = topLayout

        val radiusImageWidget = RadiusImageWidget(res, false, true)
        radiusImageWidget.imageView.setBackground(res)
        // The frame is cleared first so that updates do not pile up background children.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)

        // The shared loader sizes the image from res.widgetSize, so the wider widget gets a wider
        // decode.
        SocialAlbum2x2Widget.loadPhoto(rv, res, R.id.photo_iv)

        // The time is the current local time at render, for example "发布于 09:05"; it is not a
        // stored value.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        publishTimeTv.setText("发布于 ${sdf.format(Date())}")

        val widgetData = res.storedData
        var likeCount = widgetData.getLong(SocialAlbum2x2Widget.SOCIAL_LIKE_KEY, 0L)
        var commentCount = widgetData.getLong(SocialAlbum2x2Widget.SOCIAL_COMMENT_KEY, 0L)

        // As in the 2x2 widget, zero means unset and draws a starting value, while other values
        // grow by a small random step on every update.
        if (likeCount == 0L) likeCount = (100000L..1000000L).random()
        else likeCount += (1L..50L).random()

        if (commentCount == 0L) commentCount = (10000L..100000L).random()
        else commentCount += (1L..10L).random()

        // The value comes before the key; the updated counts are written back for the next update
        // to read.
        widgetData.putLong(likeCount, SocialAlbum2x2Widget.SOCIAL_LIKE_KEY)
        widgetData.putLong(commentCount, SocialAlbum2x2Widget.SOCIAL_COMMENT_KEY)

        likeTv.setText("❤️ ${SocialAlbum2x2Widget.formatCount(likeCount)}")
        commentTv.setText("💬 ${SocialAlbum2x2Widget.formatCount(commentCount)}")

        likeTv.setTextColor(fontColor)
        likeTv.setTextSizeDp(textSize.toFloat())
        commentTv.setTextColor(fontColor)
        commentTv.setTextSizeDp(textSize.toFloat())
        // The publish-time line uses the same colour and size as the counters.
        publishTimeTv.setTextColor(fontColor)
        publishTimeTv.setTextSizeDp(textSize.toFloat())

        // The click intent only carries the render timestamp; the actual launch happens in
        // onClick.
        val launch = Intent().putExtra("extraUpdateTimestamp", System.currentTimeMillis())
        parentLayout.setOnClickListener(launch)
        return rv
    }
}

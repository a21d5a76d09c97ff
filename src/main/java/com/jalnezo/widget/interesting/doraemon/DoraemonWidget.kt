/*
 * Renders a widget that shows a background picture, a head image and a line of text, all driven by
 * the style store that the pages of DoraemonWidgetDesign write to. onUpdateView reads the radius,
 * square shape, gravity, head image, head padding, font size and text from res.config and builds a
 * StyleRemoteViews from them. onItemPreviewView inflates the same layout for the preview, with the
 * square view hidden. onClick handles taps by launching the command chosen on the touch page, if
 * one is set.
 */
package com.jalnezo.widget.interesting.doraemon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingDoraemonWidgetBinding
import kotlin.math.min
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.JsonStore
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Registers the widget with a 4 by 2 preview size; DesignBinding ties it to DoraemonWidgetDesign,
 * whose pages fill the style keys read in onUpdateView.
 */
@WidgetMeta(
    widgetId = 19,
    widgetName = "哆啦A梦",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(DoraemonWidgetDesign::class)
class DoraemonWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The command comes from the style that the touch page writes; an empty or null command
        // makes the tap do nothing.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val vb =
            AppwidgetInterestingDoraemonWidgetBinding.inflate(LayoutInflater.from(res.context))
        // The preview hides the square view whatever the square setting is.
        vb.square.visibility = View.GONE
        return vb.root
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        val radius = CommBgRadiusFeature.getRadius(style, DesignDefaults.DEFAULT_RADIUS)
        // Falls back to false when the style has no square setting, so the square view is hidden
        // by default.
        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        // When the shape page has set no gravity, the layout uses top-left.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_doraemon_widget)
        rv.setGravity(R.id.wgt_view_layout, gravity)
        rv.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        try {
            // The radius is stored in dp and converted to pixels here for RoundedCorners.
            val radiusPx = DimensionUtils.dpToPx(context, radius)
            var bitmapWidth: Int
            var bitmapHeight: Int
            val isSquareShape = CommSquareFeature.isSquareShape(style)
            val point = res.widgetSize
            bitmapWidth = point.x
            bitmapHeight = point.y
            // In square shape both sides take the shorter one, so a 400 by 200 widget size gives a
            // 200 by 200 bitmap and the rounded crop matches a square frame.
            if (isSquareShape) {
                bitmapWidth = min(bitmapWidth, bitmapHeight)
                bitmapHeight = bitmapWidth
            }
            // submit().get() blocks this thread until Glide has decoded, centre-cropped and
            // rounded the picture. CenterCrop runs before RoundedCorners, so the corners are cut
            // at the final size.
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(R.drawable.appwidget_interesting_doraemon_bg)
                .override(bitmapWidth, bitmapHeight)
                .transform(
                    CenterCrop(),
                    RoundedCorners(radiusPx)
                )
                .submit().get()
            rv.setImageViewBitmap(R.id.doraem_bg_img, bitmap)
        } catch (e: Exception) {
            // Any failure while loading or transforming falls back to the plain drawable, which is
            // shown without the crop and the rounded corners.
            rv.setImageViewResource(R.id.doraem_bg_img, R.drawable.appwidget_interesting_doraemon_bg)
        }
        val iconRv = rv.findImageView(R.id.img_icon)
        // The head image comes from the head key, which has no default; ic_launcher_round is
        // passed as the fallback resource.
        iconRv.setImg(
            style.getTyped(
                null,
                String::class.java,
                "head"
            ),
            R.drawable.ic_launcher_round
        )
        // The head-image size slider from the picture page is applied as padding on the icon, and
        // the padding is 0 when unset.
        iconRv.setPadding(CommTemplateProgress0Feature.getProgress(style, 0))
        // text
        val textRV = rv.findTextView(R.id.content_tv)
        // 26 is the fallback, the same value that the font page in DoraemonWidgetDesign passes to
        // CommFontSizeFeature.
        textRV.setTextSize(CommFontSizeFeature.getFontSize(style, 26))
        textRV.setText(
            style.getTyped(
                context.getString(R.string.app_name),
                String::class.java,
                "text_content"
            )
        )
        // The text colour is fixed; no style key changes it.
        textRV.setTextColor(Color.BLACK)

        // 设置点击事件
        rv.setOnClickListener(R.id.parent_layout, Intent())
        return rv
    }
}

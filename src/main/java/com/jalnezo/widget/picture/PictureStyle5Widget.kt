/*
 * Renders a 2x2 widget that shows one background picture, backed by a bundled drawable, and can
 * follow a square shape and a chosen gravity. onUpdateView reads the square flag and gravity from
 * config and builds the background. It then walks the nested layouts parent_layout,
 * wgt_view_layout, square and bg_layout to place the background. Any tap launches the one
 * configured action.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.HashMap
import unnamed.DesignBinding
import unnamed.JsonStore
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 164,
    widgetName = "\u7167\u7247#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
    needVip = true
)
@DesignBinding(PictureStyle5Design::class)
class PictureStyle5Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onAppWidgetOptionsChanged(style: JsonStore, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(style, newOptions)
        notifyWidget()
    }

    /**
     * The viewId is not checked, so every tap runs the same command from CommLaunchFeature.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        val config = res.config

        // The square shape defaults to true when unset; the flag drives both the background
        // argument below and the visibility of the square image.
        val squareShapeOr = CommSquareFeature.isSquareShapeOr(config, true)

        // Unset gravity falls back to top-left.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        val bg = RadiusImageWidget(res, false, true)
        // The third argument is 1f when the square flag is on and -1f otherwise.
        bg.imageView.setBackground(
            res, true, if (squareShapeOr) 1f else -1f, R.drawable.appwidget_picture_img_style_5_cat
        )

        return StyleRemoteViews(res, R.layout.appwidget_picture_style_5).run {
            val views = HashMap<Int, Any>()

            val aLayout_parent = RVRelativeLayout(this, R.id.parent_layout)

            val aFrameLayout_wgt_view_layout =
                FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, aLayout_parent, this, R.id.wgt_view_layout)

            // The square image sits between wgt_view_layout and bg_layout, and it is shown or
            // hidden according to squareShapeOr.
            val aImageView_square =
                FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, aFrameLayout_wgt_view_layout, this, R.id.square)

            val aFrameLayout_bg_layout =
                FeatureDialogHandler.newFrameAfterImage(R.id.square, views, aImageView_square, this, R.id.bg_layout)
            views[R.id.bg_layout] = aFrameLayout_bg_layout

            views[R.id.wgt_top_layout] = RVFrameLayout(this, R.id.wgt_top_layout)

            // Clearing bg_layout first leaves the background widget as its only child.
            aFrameLayout_bg_layout.removeAllViews()
            aFrameLayout_bg_layout.addView(bg)

            aImageView_square.setVisibility(squareShapeOr)

            // Gravity set on wgt_view_layout decides where its content sits inside the widget
            // area.
            aFrameLayout_wgt_view_layout.setGravity(gravity)

            aLayout_parent.setOnClickListener(Intent())
            this
        }
    }

}

/*
 * Renders the widget through remote views: onUpdateView reads the background color, radius, font
 * size and two text lines from the config, chains the layout's views together and styles them. The
 * text and size fall back to the same defaults that NetRedPlateWidgetDesign offers, and clicks run
 * the command that CommLaunchFeature stored in the style.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.ClickTracker
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import java.util.concurrent.ExecutionException
import unnamed.FeatureDialogHandler

/**
 * Metadata for widget id 134, with a preview 4 wide by 2 high and an empty description.
 */
@WidgetMeta(
    previewHeight = 2, previewWidth = 4,
    widgetDescription = "",
    widgetId = 134,
    widgetName = "网红路牌"
)
@DesignBinding(NetRedPlateWidgetDesign::class)
class NetRedPlateWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Does nothing when no command is stored; viewId is ignored, so a click anywhere on the widget
     * uses the same command.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        var cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
    }

    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // super builds the preview, and setPadding insets it by 16 px on each side.
        val onItemPreviewView = super.onItemPreviewView(res)
        onItemPreviewView.setPadding(16, 16, 16, 16)
        return onItemPreviewView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        var bgColor = CommBgColorFeature.getColor(config, Color.BLUE)
        val fontSize = CommFontSizeFeature.getFontSize(config, 26)
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        // getTyped falls back to the localized default when key string_0 is unset; the !! throws a
        // NullPointerException if it still returns null.
        val topText = config.getTyped(
            context.getString(R.string.netredplate_default_top_text),
            String::class.java, "string_0"
        )!!
        val bottomText = config.getTyped(
            context.getString(R.string.netredplate_default_bottom_text),
            String::class.java, "string_1"
        )!!
        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_net_red_plate)
        // Each helper registers the previous view under its id and creates the next one
        val viewMap = HashMap<Int, Any>()
        // These calls must run in this order because each one takes the view made by the call
        // before it; the innermost call starts the chain at parent_layout.
        val topBgImg: RVImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewMap,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, viewMap, RVRelativeLayout(rv, R.id.parent_layout), rv, R.id.wgt_view_layout
            ),
            rv, R.id.top_bg_img
        )
        val txtTv: RVTextView = FeatureDialogHandler.newTextAfterImage(R.id.top_bg_img, viewMap, topBgImg, rv, R.id.txt_tv)
        val bottomBgImg: RVImageView = FeatureDialogHandler.newImageAfterText(R.id.txt_tv, viewMap, txtTv, rv, R.id.bottom_bg_img)
        val leftTv: RVTextView = FeatureDialogHandler.newTextAfterImage(R.id.bottom_bg_img, viewMap, bottomBgImg, rv, R.id.left_tv)
        val smallTxtTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.left_tv, viewMap, leftTv, rv, R.id.small_txt_tv)
        val rightTv: RVTextView = FeatureDialogHandler.newTextAfterText(R.id.small_txt_tv, viewMap, smallTxtTv, rv, R.id.right_tv)
        val topLayout: RVFrameLayout = FeatureDialogHandler.newFrameAfterText(R.id.right_tv, viewMap, rightTv, rv, R.id.wgt_top_layout)
        // The last helper creates the top layout, but no later call registers it, so it is put
        // into the map by hand.
        viewMap[R.id.wgt_top_layout] = topLayout
        // Both background images use the same rounded drawable for the chosen radius; only the top
        // one is tinted with bgColor, and the bottom keeps the drawable's own color.
        topBgImg.setImageResource(ClickTracker.getRoundDrawableRes(radius))
        topBgImg.setColorFilter(bgColor)
        bottomBgImg.setBackgroundResource(ClickTracker.getRoundDrawableRes(radius))
        txtTv.setText(topText)
        txtTv.setTextSizeDp(fontSize.toFloat())
        smallTxtTv.setText(bottomText)
        // The subtitle and the side labels are 10 dp smaller than the title, so the default size
        // of 26 gives 16.
        val smallFontSize = (fontSize - 10).toFloat()
        smallTxtTv.setTextSizeDp(smallFontSize)
        leftTv.setTextSizeDp(smallFontSize)
        rightTv.setTextSizeDp(smallFontSize)
        return rv
    }
}

/*
 * Renders the Batman clock widget and launches a configured command when it is tapped.
 * onUpdateView reads shape, square gravity, style, text colour and text size from res.config. It
 * then resolves the fixed frame of appwidget_clock_batman through a chain of FeatureDialogHandler
 * calls that share one viewMap, and nests one of four clock sub-layouts into clock_layout. Each
 * call in that chain takes the view returned by the call before it, so the frame has to be built
 * in the written order. onClick ignores which view was tapped.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.BatmanClockStyleFeature

import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.RadiusImageWidget
import unnamed.FeatureDialogHandler
import unnamed.ClickDispatcher
import unnamed.WidgetRemoteViews

@DesignBinding(BatmanClockDesign::class)
@WidgetMeta(
    widgetId = 9602,
    widgetName = "蝙蝠侠时钟",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true,
)
class BatmanClockWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * The style read here is the widget's own property, not the local of the same name in
     * onUpdateView. TextUtils.isEmpty is true for both null and an empty string, so either result
     * from getCmd means nothing is launched.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // Every feature getter below reads this config and takes a fallback as its last argument.
        // The fallbacks are top-left for gravity (the two Gravity flags combined with a bitwise
        // OR), black for text colour and 16 for text size.
        val widgetStyles = res.config

        //是否方形
        val isSquare = CommSquareFeature.isSquareShapeOr(widgetStyles, true)
        //方形位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(
            widgetStyles,
            Gravity.LEFT or Gravity.TOP
        )
        //样式
        val style = BatmanClockStyleFeature.getStyle(widgetStyles)
        //字体颜色
        val textColor = CommFontColorFeature.getFontColor(widgetStyles, context.getColor(R.color.black))
        //字体大小
        val fontSize = CommFontSizeFeature.getFontSize(widgetStyles, 16)

        val cornerImage = RadiusImageWidget(res, true, true)
        // The third argument is 1f for a square shape and -1f otherwise; the same drawable is used
        // in both cases.
        cornerImage.imageView.setBackground(res, true, if (isSquare) 1f else -1f, R.drawable.appwidget_clock_batman_clock_bg)
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_clock_batman)
        // Id-to-view registry passed through every FeatureDialogHandler call; bg_layout,
        // clock_layout and wgt_top_layout are also written into it by hand after they are created.
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each handler call gets the previous view with its id and returns the wrapper for the
        // next id: parent_layout, then wgt_view_layout, square and bg_layout. Reordering these
        // lines breaks the views they pass along.
        val hourView = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, viewMap, parentLayout, remoteViews, R.id.wgt_view_layout
        )
        val squareImageView = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, viewMap, hourView, remoteViews, R.id.square
        )
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, viewMap, squareImageView, remoteViews, R.id.bg_layout
        )
        viewMap[R.id.bg_layout] = bgLayout
        // placeholder images are chained into the map before the clock container
        val clockLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.img_zhanwei_4, viewMap,
            FeatureDialogHandler.newImageAfterImage(
                R.id.img_zhanwei_3, viewMap,
                FeatureDialogHandler.newImageAfterImage(
                    R.id.img_zhanwei_2, viewMap,
                    FeatureDialogHandler.newImageAfterImage(
                        R.id.img_zhanwei_1, viewMap,
                        RVImageView(remoteViews, R.id.img_zhanwei_1), remoteViews, R.id.img_zhanwei_2
                    ),
                    remoteViews, R.id.img_zhanwei_3
                ),
                remoteViews, R.id.img_zhanwei_4
            ),
            remoteViews, R.id.clock_layout
        )
        // The nested call above evaluates from the inside out: img_zhanwei_1 is wrapped directly
        // and leads to 2, 2 leads to 3, 3 to 4, and img_zhanwei_4 finally yields clock_layout,
        // which is registered here.
        viewMap[R.id.clock_layout] = clockLayout
        val topLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topLayout

        // Clearing first leaves bg_layout holding only the corner image built earlier, which is
        // attached only now.
        bgLayout.removeAllViews()
        bgLayout.addView(cornerImage)

        hourView.setGravity(squareGravity)

        // GONE, unlike INVISIBLE, also takes the square view out of the layout when the shape is
        // not square.
        squareImageView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        clockLayout.removeAllViews()

        // Any value other than style_2, style_3 or style_4, including none, takes the else branch
        // and inflates sub-layout 1.
        when (style) {
            "style_2" -> {
                val clockLayoutStyle2 = StyleRemoteViews(res, R.layout.appwidget_clock_batman_clock_2)
                val styleViews = HashMap<Int, Any>()

                // RVTextClock fits an RVTextView variable because it is a subtype; only colour and
                // dp size are set here, with no format or time zone.
                val view: RVTextView = RVTextClock(clockLayoutStyle2, R.id.clock_time_tv)
                styleViews[R.id.clock_time_tv] = view

                view.setTextColor(textColor)
                view.setTextSizeDp(fontSize)
                clockLayout.addView(clockLayoutStyle2)
            }

            "style_3" -> {
                val clockLayoutStyle3 = StyleRemoteViews(res, R.layout.appwidget_clock_batman_clock_3)
                val styleViews = HashMap<Int, Any>()

                // Styles 3 and 4 carry a week clock beside the time clock and differ only in the
                // sub-layout they inflate.
                val clockWeekView: RVTextView = RVTextClock(clockLayoutStyle3, R.id.clock_week_tv)
                styleViews[R.id.clock_week_tv] = clockWeekView
                val clockTimeView: RVTextView = RVTextClock(clockLayoutStyle3, R.id.clock_time_tv)
                styleViews[R.id.clock_time_tv] = clockTimeView

                clockWeekView.setTextColor(textColor)
                clockTimeView.setTextColor(textColor)

                // The week line is three quarters of the chosen size: with the fallback of 16 it
                // gets 12 dp, while the time stays at 16 dp.
                clockWeekView.setTextSizeDp(fontSize * 0.75f)
                clockTimeView.setTextSizeDp(fontSize)
                clockLayout.addView(clockLayoutStyle3)
            }

            "style_4" -> {
                val clockLayoutStyle4 = StyleRemoteViews(res, R.layout.appwidget_clock_batman_clock_4)
                val styleViews = HashMap<Int, Any>()

                val clockWeekView: RVTextView = RVTextClock(clockLayoutStyle4, R.id.clock_week_tv)
                styleViews[R.id.clock_week_tv] = clockWeekView
                val clockTimeView: RVTextView = RVTextClock(clockLayoutStyle4, R.id.clock_time_tv)
                styleViews[R.id.clock_time_tv] = clockTimeView

                clockWeekView.setTextColor(textColor)
                clockTimeView.setTextColor(textColor)

                clockWeekView.setTextSizeDp(fontSize * 0.75f)
                clockTimeView.setTextSizeDp(fontSize)
                clockLayout.addView(clockLayoutStyle4)
            }

            else -> {
                // 样式1
                val clockLayoutStyle1 = StyleRemoteViews(res, R.layout.appwidget_clock_batman_clock_1)
                val styleViews = HashMap<Int, Any>()

                val view: RVTextView = RVTextClock(clockLayoutStyle1, R.id.clock_time_tv)
                styleViews[R.id.clock_time_tv] = view

                view.setTextColor(textColor)
                view.setTextSizeDp(fontSize)
                clockLayout.addView(clockLayoutStyle1)
            }
        }

        // Set on parent_layout once the tree is complete; the launch itself happens in onClick.
        ClickDispatcher.setEmptyClickListener(parentLayout)
        return remoteViews
    }
}

/*
 * Renders a clock card with hour, minute, weekday and date views wrapped as RVTextClock.
 * onUpdateView reads the base font size, font color, a template accent color and square-shape
 * settings from the config. It builds wrappers for each view id, records them in a map, and then
 * sets square visibility, gravity, the background image, text colors and sizes. onClick runs the
 * configured launch command or otherwise opens the calendar, and onCreate re-renders on each date
 * change.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

/**
 * 大时钟 时间
 */
@WidgetMeta(
    previewHeight = 2, previewWidth = 2, tags = ["日历"], widgetDescription = "",
    widgetId = 160,
    widgetName = "桌面时间#8"
)
@DesignBinding(CardTimeStyle8WidgetDesign::class)
class CardTimeStyle8Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Every tap ends here whatever the viewId: a configured command wins and returns early,
     * otherwise the calendar opens.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        StartActivityUtils.openCalendar(context)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 时间流转了一天 刷新推算天数
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        if (res.dirty) {
            // On a dirty render the template color default is applied to config first. 0xE6DC4D0E
            // carries alpha 0xE6 (230) and RGB 0xDC4D0E, the same pair that getColorWidthAlpha
            // falls back to below.
            CommTemplateColor0Feature.applyColorWidthAlpha(config, 0xE6DC4D0E.toInt())
        }

        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val textColor = FontColorUtils.getFontColor(res)
        // bgColor is used only as the weekday text color.
        val bgColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xDC4D0E, 230)

        // When not configured, the square image is hidden and the gravity defaults to top-left.
        val isShape = CommSquareFeature.isSquareShapeOr(config, false)
        // 方形方式的布局对齐方式
        val shapeGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        val imgView = RadiusImageWidget(res, false, true)
        imgView.imageView.setBackground(res)

        val rv = StyleRemoteViews(res, R.layout.appwidget_time_card_style_8)
        val mapper = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // 每个工厂方法先登记上一个控件，再创建下一个控件
        val wgtViewLayout: RVRelativeLayout =
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, mapper, parentLayout, rv, R.id.wgt_view_layout)
        val squareLayout: RVImageView =
            FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, mapper, wgtViewLayout, rv, R.id.square)
        val bgLayout: RVView =
            FeatureDialogHandler.newFrameAfterImage(R.id.square, mapper, squareLayout, rv, R.id.bg_layout)
        // Each helper records only the view before the one it creates, so the last view in the
        // chain, bg_layout, is stored by hand.
        mapper[R.id.bg_layout] = bgLayout
        val hourTc: RVTextView = RVTextClock(rv, R.id.hour_tc)
        mapper[R.id.hour_tc] = hourTc
        val fenTc: RVTextView = RVTextClock(rv, R.id.fen_tc)
        mapper[R.id.fen_tc] = fenTc
        val weekTc: RVTextView = RVTextClock(rv, R.id.week_tc)
        mapper[R.id.week_tc] = weekTc
        val dateTc: RVTextView = RVTextClock(rv, R.id.date_tc)
        mapper[R.id.date_tc] = dateTc
        val topLayout = RVFrameLayout(rv, R.id.wgt_top_layout)
        mapper[R.id.wgt_top_layout] = topLayout

        squareLayout.setVisibility(if (isShape) View.VISIBLE else View.GONE)
        wgtViewLayout.setGravity(shapeGravity)

        // Clearing first means bg_layout holds only this render's image.
        bgLayout.removeAllViews()
        bgLayout.addView(imgView)

        hourTc.setTextColor(textColor)
        fenTc.setTextColor(textColor)
        weekTc.setTextColor(bgColor)
        dateTc.setTextColor(ColorUtils.withAlpha(textColor, 230))

        // Hour and minute are 14 dp above the base: the default 14 gives 28 dp, while weekday and
        // date stay at 14 dp.
        hourTc.setTextSizeDp(fontSize + 14f)
        fenTc.setTextSizeDp(fontSize + 14f)
        weekTc.setTextSizeDp(fontSize.toFloat())
        dateTc.setTextSizeDp(fontSize.toFloat())

        // Only the parent layout gets a click intent, and onClick does not check the view id.
        parentLayout.setOnClickListener(Intent())
        return rv
    }

    /**
     * The picker preview is a fixed drawable instead of a rendered layout.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_time_img_cardtimestyle8widget_474x474_1744881288814_preview)
        }
    }
}

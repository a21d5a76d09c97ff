/*
 * Renders a 2x2 widget showing this month's mobile data use and reacts to taps and login events.
 * onUpdateView reads style values (square tip, gravity, accent colour, font colour, font size,
 * monthly limit), wraps the layout in a StatsViewHolder, styles its views, and adds a background.
 * It fills in figures only when usage access is granted, querying one mobile bucket that spans the
 * current calendar month. The bar weight comes from total use against the limit, and 0.2 is used
 * whenever no figure is available. onClick checks the same permission first, and onEvent redraws
 * on login or logout.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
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
import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.StyleRemoteViews
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import unnamed.WidgetRemoteViews
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Date
import unnamed.IntentUtils
import unnamed.MonthInfo
import unnamed.NetworkStatsQuery
import unnamed.UsageAccessChecker
import unnamed.RemoteUtils
import unnamed.WidgetRenderResource
import unnamed.StatsViewHolder
import unnamed.DesignBinding
import unnamed.WidgetMeta
import unnamed.StyleStore
import unnamed.FontColorUtils
import unnamed.CalendarHelper
import unnamed.DensityUtil

@WidgetMeta(
    widgetId = 150,
    searchId = 1150,
    widgetName = "流量统计#3",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needVip = true,
    needWidth = 2,
    needHeight = 2
)
@DesignBinding(
    value = NetworkStatsMonthWidgetDesign::class
)
class NetworkStatsMonthWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        // Without usage access, a tap opens the design activity and returns before the store write
        // and the command lookup.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            startDesignActivity(context)
            return
        }
        (store as StyleStore).put("asd", null)
        val cmd = CommLaunchFeature.getCmd(style)
        // TextUtils.isEmpty is true for both null and empty, so a missing command falls back to
        // the system network operator settings screen.
        if (!TextUtils.isEmpty(cmd)) LaunchUtils.launch(context, cmd)
        else IntentUtils.startActivitySafely(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
    }

    override fun onEvent(
        action: String,
        bundle: Bundle
    ) {
        // The base handler always runs first; only the login and logout actions then force a
        // redraw.
        super.onEvent(action, bundle)
        if (action == "ACTION_LOGIN" || action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    /**
     * The picker preview is a static drawable cropped to fill, so it needs no stats query or
     * permission.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews = with(res) {
        val isSquare = CommSquareFeature.isShown(style, false)
        // With no configured gravity, the content aligns to the top left.
        val align = CommAndroidSquareGravityFeature.getGravity(res.config, Gravity.LEFT or Gravity.TOP)
        val featureColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.red_300))
        val fontColor = FontColorUtils.getFontColor(style, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)
        // Monthly limit configured in GiB, converted to bytes
        val limit = style.getTyped(50f, Float::class.java, "float_0") * 1073741824

        val yearMonth = MonthInfo(Date())
        val background = BaseBgRemoteViews(this, false, true)
        background.bgView.setBackground(this, context.getColor(R.color.blue_grey_800), 255, 0)
        val rv = StyleRemoteViews(this, R.layout.appwidget_system_panel_network_stats_3)
        val statsViewHolder = StatsViewHolder(rv)
        statsViewHolder.rootLayout.setGravity(align)
        // 0 and 8 are View.VISIBLE and View.GONE, so the tip view shows only in the square style.
        statsViewHolder.tipView.setVisibility(if (isSquare) 0 else 8)
        // The container is emptied before the background is added, so each update leaves only the
        // one background added here.
        statsViewHolder.container.removeAllViews()
        statsViewHolder.container.addView(background)
        statsViewHolder.titleText.setTextColor(fontColor)
        (statsViewHolder.valueText as RVTextView).setTextColor(fontColor)
        (statsViewHolder.unitText as RVTextView).setTextColor(fontColor)
        statsViewHolder.trafficText.setTextColor(fontColor)
        // Title and unit text are 14 smaller than the value; with the default size of 26, they get
        // 12 while the value gets 26.
        statsViewHolder.titleText.setTextSizeDp((fontSize - 14).toFloat())
        (statsViewHolder.valueText as RVTextView).setTextSizeDp(fontSize.toFloat())
        (statsViewHolder.unitText as RVTextView).setTextSizeDp((fontSize - 14).toFloat())
        statsViewHolder.iconView.setColorFilter(featureColor)
        (statsViewHolder.arrowIcon as RVImageView).setColorFilter(featureColor)
        // The title joins a fixed Chinese label with the current month's number.
        statsViewHolder.titleText.setText("移动流量·" + yearMonth.monthNumber + "月")
        if (UsageAccessChecker.hasUsagePermission(context)) {
            // The range runs from the start of the month's first day to the end of its last day,
            // so it covers the whole calendar month, including days still to come.
            val startOfMonth = CalendarHelper.startOf(yearMonth.days.first()).time
            val endOfMonth = CalendarHelper.endOf(yearMonth.days.last()).time
            val bucket = NetworkStatsQuery.queryBucket(
                res.context,
                ConnectivityManager.TYPE_MOBILE,
                startOfMonth,
                endOfMonth
            )
            // A null bucket leaves the value blank and shows a fixed Chinese message in the unit
            // slot.
            if (bucket != null) {
                // Total use is received plus sent bytes.
                val total = bucket.rxBytes + bucket.txBytes
                val (value, unit) = DensityUtil.formatBytes(total)
                (statsViewHolder.valueText as RVTextView).setText(value)
                (statsViewHolder.unitText as RVTextView).setText(unit)
                val (rValue, rUnit) = DensityUtil.formatBytes(bucket.rxBytes)
                val (tValue, tUnit) = DensityUtil.formatBytes(bucket.txBytes)
                // The up arrow carries the sent bytes and the down arrow the received bytes.
                statsViewHolder.trafficText.setText("\u2191$tValue$tUnit \u2193$rValue$rUnit")
                (statsViewHolder.barLayout as RVLinearLayout).setWeightSum(0.1f / (total / limit))
            } else {
                (statsViewHolder.valueText as RVTextView).setText("")
                (statsViewHolder.unitText as RVTextView).setText("无法获取")
                // The traffic line is cleared only in this branch; the no-permission branch below
                // leaves it as the layout has it.
                statsViewHolder.trafficText.setText("")
                (statsViewHolder.barLayout as RVLinearLayout).setWeightSum(0.2f)
            }
        } else {
            (statsViewHolder.valueText as RVTextView).setText("")
            (statsViewHolder.unitText as RVTextView).setText("需要授权权限，点击授权")
            (statsViewHolder.barLayout as RVLinearLayout).setWeightSum(0.2f)
        }
        // The refresh runs after every view is set, and the holder's remote views are then
        // returned as the result of the with block.
        RemoteUtils.refresh(statsViewHolder.updater)
        statsViewHolder.remoteViews
    }
}

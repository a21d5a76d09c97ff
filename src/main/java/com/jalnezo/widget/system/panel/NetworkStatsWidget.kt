/*
 * Draws a home-screen widget showing network traffic as a calendar heat map with a headline total.
 * onUpdateView reads two stored choices, "net_type" (0 mobile, otherwise Wi-Fi) and "time_type"
 * (DAY or MONTH), plus design options. It chains RemoteViews wrappers through
 * FeatureDialogHandler, fills a seven-column grid from NetworkStatsCache and colours each cell by
 * its HeatItem index. onClick changes the same two store keys and then calls notifyWidget, so the
 * next onUpdateView shows the new choice. Login and logout events also trigger a redraw.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Collections
import java.util.concurrent.ExecutionException
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.NetworkStatsCache
import unnamed.NetworkStatsQuery
import unnamed.UsageAccessChecker
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.SingleImageHolder
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler
import unnamed.HeatItem

/**
 * 流量热力图组件
 */
@WidgetMeta(
    widgetId = 139,
    widgetName = "流量热力图",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needVip = true,
)
/**
 * Links this widget to NetworkStatsWidgetDesign for its settings screen.
 */
@DesignBinding(NetworkStatsWidgetDesign::class)
class NetworkStatsWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * super runs first for every action; only login and logout add a redraw here.
     */
    override fun onEvent(action: String, data: Bundle) {
        super.onEvent(action, data)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> notifyWidget()
        }
    }

    /**
     * The picker preview is a fixed image, so it needs no permission or traffic data.
     */
    override fun onItemPreviewView(renderResource: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_system_panel_img_network_stats_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * type is the id of the tapped view; only top_layout and calendar_layout are handled, and any
     * other id does nothing once permission is granted.
     */
    override fun onClick(context: Context, cyIntent: CyIntent, type: Int) {
        // Without usage access no setting changes; the design screen opens so the permission can
        // be granted there.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            startDesignActivity(context)
        } else {
            val renderResource = AppWidgetCenter.get().getWidgetRes(widgetSerialId, cyIntent.systemWidgetId)
            if (type == R.id.top_layout) {
                // Cycles day -> month; from month, switches the network type and goes back to day
                var netType = store.getInt("net_type", 0)
                var timeType = DAY
                // Tracing from the defaults: (mobile, DAY) -> (mobile, MONTH) -> (Wi-Fi, DAY) ->
                // (Wi-Fi, MONTH) -> (mobile, DAY), a four-step loop; any non-zero net_type flips
                // to 0.
                if (store.getInt("time_type", DAY) == MONTH) {
                    netType = if (netType == 0) 1 else 0
                } else {
                    timeType = MONTH
                }
                // putInt takes the value first and the key second, the reverse of getInt.
                store.putInt(netType, "net_type")
                store.putInt(timeType, "time_type")
                notifyWidget()
            } else if (type == R.id.calendar_layout) {
                val w = renderResource.config
                val cmd = CommLaunchFeature.getCmd(w)
                // Both a null and an empty command fall back to the operator network settings
                // screen.
                if (!cmd.isNullOrEmpty()) {
                    LaunchUtils.launch(context, cmd)
                } else {
                    StartActivityUtils.startActivityByAction(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
                }
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val w = res.config
        val context = res.context
        // With nothing stored, the widget shows today's mobile traffic.
        val netType = store.getInt("net_type", 0)
        val timeType = store.getInt("time_type", DAY)
        val enableSquare = CommSquareFeature.isSquareShapeOr(w, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(w, Gravity.TOP or Gravity.LEFT)
        val brightnessColor = FontColorUtils.getFontColor(w, 0xEFEBE9)
        val fontSize = CommFontSizeFeature.getFontSize(w, 26)
        // The setting is one comma-separated string of colours, defaulting to six entries; a
        // cell's colorIndex picks from this list.
        val chunkColorStr = w.getTyped("#d7ccc8,#a1887f,#8d6e63,#795548,#6d4c41,#5d4037", String::class.java, "heat_map_colors")
        val parts = chunkColorStr.split(",")
        // Only trailing empty entries are dropped: "#aaa,#bbb," splits to ["#aaa","#bbb",""],
        // lastNonEmpty is 1, and two colours remain; empty entries in the middle are kept.
        val lastNonEmpty = parts.indexOfLast { it.isNotEmpty() }
        val trimmed = if (parts.isNotEmpty() && lastNonEmpty >= 0) parts.subList(0, lastNonEmpty + 1) else emptyList()
        val chunkColors = trimmed.toTypedArray()

        // The square is drawn as a bitmap image with background colour 0x3E2723 at full alpha 255
        // and the default corner radius.
        val squareBmp = RadiusImageWidget(res, false, true)
        squareBmp.imageView.setBackground(
            res, 0x3E2723,
            255, DesignDefaults.DEFAULT_RADIUS
        )

        val views = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats)

        // rVViews collects the wrappers by view id; each FeatureDialogHandler call below is given
        // the previous view's id and wrapper, so the calls run in the order the views are nested
        // and listed.
        val rVViews: MutableMap<Int, RVView> = HashMap()
        val wgtParentView = RVRelativeLayout(views, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout,
            rVViews,
            wgtParentView,
            views,
            R.id.wgt_view_layout,
        )

        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rVViews, wgtViewLayout, views, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rVViews, squareView, views, R.id.bg_layout)
        val topLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, rVViews, bgLayout, views, R.id.top_layout)
        val curTitleTv = FeatureDialogHandler.newTextAfterLinear(R.id.top_layout, rVViews, topLayout, views, R.id.cur_title_tv)
        val curNumTv = FeatureDialogHandler.newTextAfterText(R.id.cur_title_tv, rVViews, curTitleTv, views, R.id.cur_num_tv)
        val curUnitTv = FeatureDialogHandler.newTextAfterText(R.id.cur_num_tv, rVViews, curNumTv, views, R.id.cur_num_unit_tv)
        val weekLayout = FeatureDialogHandler.newLinearAfterText(R.id.cur_num_unit_tv, rVViews, curUnitTv, views, R.id.week_layout)
        val week1Tv = FeatureDialogHandler.newTextAfterLinear(R.id.week_layout, rVViews, weekLayout, views, R.id.week_1_tv)
        val week2Tv = FeatureDialogHandler.newTextAfterText(R.id.week_1_tv, rVViews, week1Tv, views, R.id.week_2_tv)
        val week3Tv = FeatureDialogHandler.newTextAfterText(R.id.week_2_tv, rVViews, week2Tv, views, R.id.week_3_tv)
        val week4Tv = FeatureDialogHandler.newTextAfterText(R.id.week_3_tv, rVViews, week3Tv, views, R.id.week_4_tv)
        val week5Tv = FeatureDialogHandler.newTextAfterText(R.id.week_4_tv, rVViews, week4Tv, views, R.id.week_5_tv)
        val week6Tv = FeatureDialogHandler.newTextAfterText(R.id.week_5_tv, rVViews, week5Tv, views, R.id.week_6_tv)
        val week7Tv = FeatureDialogHandler.newTextAfterText(R.id.week_6_tv, rVViews, week6Tv, views, R.id.week_7_tv)
        val calendarView = FeatureDialogHandler.newRelativeAfterText(R.id.week_7_tv, rVViews, week7Tv, views, R.id.calendar_layout)
        // calendar_layout is put into the map explicitly as well as being passed through the
        // chain.
        rVViews[R.id.calendar_layout] = calendarView
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, rVViews, RVFrameLayout(views, R.id.wgt_top_layout), bgLayout, squareBmp)

        wgtViewLayout.setGravity(gravity)
        squareView.setVisibility(if (enableSquare) View.VISIBLE else View.GONE)

        // The traffic query below runs from CalendarHelper.toDate(firstDate) up to
        // System.currentTimeMillis().
        val firstDate = Solar()
        val timeTypeStr = this.context.getString(if (timeType == DAY) R.string.network_stats_today else R.string.network_stats_this_month)
        val netTypeStr = this.context.getString(if (netType == 0) R.string.network_stats_mobile_traffic else R.string.network_stats_wifi_traffic)
        // The title joins the period and the network, for example the "today" string followed by
        // the "mobile traffic" string.
        curTitleTv.setText("$timeTypeStr$netTypeStr")

        if (UsageAccessChecker.hasUsagePermission(context)) {
            val networkStatsCache = NetworkStatsCache.getInstance()
            val remoteDates = networkStatsCache.getDates()
            // The items depend on netType, but both the mobile and Wi-Fi totals are read, and the
            // right one is picked in MONTH mode.
            val monthItems = networkStatsCache.getItems(context, netType)
            val mobileTotal = networkStatsCache.totalMobile
            val wifiTotal = networkStatsCache.totalWifi
            // Colour indices must be assigned before the grid builder reads item.colorIndex.
            HeatItem.assignColorIndices(monthItems)
            // The grid is 7 columns by remoteDates.size / 7 rows, so 35 dates give 5 rows; a null
            // date yields a null cell, and position indexes monthItems, so that list must line up
            // with remoteDates.
            val adapter = AutoScalingGridLayout2<Solar>(
                res,
                { position, date ->
                    if (date == null) {
                        null
                    } else {
                        val item = monthItems[position]
                        val img = SingleImageHolder.createHotliCellImg(res)
                        // Color.parseColor throws IllegalArgumentException for an entry that is
                        // not a valid colour string, and colorIndex must be below the number of
                        // configured colours.
                        img.image.setColorFilter(Color.parseColor(chunkColors[item.colorIndex]))
                        img.root
                    }
                }, 7, remoteDates.size / 7
            )
            adapter.fillItems(remoteDates)
            // Existing children are cleared first so each redraw replaces the grid rather than
            // adding a second one.
            calendarView.removeAllViews()
            calendarView.addView(adapter)

            // In DAY mode the summary supplies the number; in MONTH mode it only decides between
            // showing the cached total and the "unable to get" text.
            val summary = NetworkStatsQuery.queryBucket(res.context, netType, CalendarHelper.toDate(firstDate).time, System.currentTimeMillis())
            if (summary != null) {
                if (timeType == DAY) {
                    val totalTraffic = summary.rxBytes + summary.txBytes
                    val totalTrafficStr = DensityUtil.formatBytes(totalTraffic)
                    // formatBytes returns the number at index 0 and the unit at index 1, which
                    // fill the two text views.
                    curNumTv.setText(totalTrafficStr[0])
                    curUnitTv.setText(totalTrafficStr[1])
                } else {
                    val totalTrafficStr = DensityUtil.formatBytes(if (netType == 0) mobileTotal else wifiTotal)
                    curNumTv.setText(totalTrafficStr[0])
                    curUnitTv.setText(totalTrafficStr[1])
                }
            } else {
                curNumTv.setText("")
                curUnitTv.setText(this.context.getString(R.string.network_stats_unable_to_get))
            }
        } else {
            curNumTv.setText("")
            curUnitTv.setText(this.context.getString(R.string.network_stats_permission_required))
            // Without permission a fixed 7 x 5 grid of 35 null dates is drawn, and every cell uses
            // the first configured colour because the builder ignores both arguments.
            val adapter = AutoScalingGridLayout2<Solar?>(res, { _, _ ->
                val img = SingleImageHolder.createHotliCellImg(res)
                img.image.setColorFilter(Color.parseColor(chunkColors[0]))
                img.root
            }, 7, 5)
            val calendarDates: List<Solar?> = Collections.nCopies(35, null)
            adapter.fillItems(calendarDates)
            calendarView.removeAllViews()
            calendarView.addView(adapter)
        }

        // Alpha 179 out of 255 makes the title and the weekday labels about 70% opaque, dimmer
        // than the number and unit.
        curTitleTv.setTextColor(ColorUtils.withAlpha(brightnessColor, 179))
        curNumTv.setTextColor(brightnessColor)
        curUnitTv.setTextColor(brightnessColor)
        // The title and the unit are 14 smaller than the number: with the default 26 they are 12dp
        // and the number is 26dp.
        curTitleTv.setTextSizeDp((fontSize - 14).toFloat())
        curNumTv.setTextSizeDp(fontSize.toFloat())
        curUnitTv.setTextSizeDp((fontSize - 14).toFloat())
        val weekColor = ColorUtils.withAlpha(brightnessColor, 179)
        week1Tv.setTextColor(weekColor)
        week2Tv.setTextColor(weekColor)
        week3Tv.setTextColor(weekColor)
        week4Tv.setTextColor(weekColor)
        week5Tv.setTextColor(weekColor)
        week6Tv.setTextColor(weekColor)
        week7Tv.setTextColor(weekColor)

        // Click intents are attached to the parent, top_layout and calendar_layout; the last two
        // are the ids that onClick compares type against.
        wgtParentView.setOnClickListener(Intent())
        // top layout click
        topLayout.setOnClickListener(Intent())
        // calendar click
        calendarView.setOnClickListener(Intent())
        return views
    }

    companion object {
        /**
         * These are the values stored under "time_type".
         */
        private const val DAY = 0
        private const val MONTH = 1
    }
}

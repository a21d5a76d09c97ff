/*
 * Renders a home-screen widget that draws a 7-column heat-map grid of daily network use, with a
 * caption showing today's or this month's traffic. The caption covers either the mobile or the
 * Wi-Fi network. Two integers kept in the widget's store, net_type and time_type, select what is
 * shown: onClick cycles them when the bottom area is tapped, and onUpdateView reads them on each
 * redraw. Grid dates, per-day items and the month totals come from the NetworkStatsCache
 * singleton. The caption's day figure comes from a direct network-stats query running from the
 * start of today to now. Without usage-access permission, a placeholder 7 by 5 grid and a
 * permission message are drawn, and taps open the design screen.
 */
package com.jalnezo.widget.system.panel

import android.app.usage.NetworkStats
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.NetworkStatsCache
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.HeatItem
import unnamed.NetworkStatsQuery
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.SingleImageHolder
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.UsageAccessChecker
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.util.Collections
import java.util.concurrent.ExecutionException
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

/**
 * Registers widget id 156 with a 2 by 2 preview and needVip set, bound to
 * NetworkStats4WidgetDesign for its settings.
 */
@WidgetMeta(needVip = true, previewHeight = 2, previewWidth = 2, widgetDescription = "",
    widgetId = 156, widgetName = "流量热力图")
@DesignBinding(NetworkStats4WidgetDesign::class)
class NetworkStats4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            startDesignActivity(context)
            return
        }
        // The widget's resources are looked up here but read only in the calendar_layout branch,
        // to get its style config.
        val widgetRes =
            AppWidgetCenter.get().getWidgetRes(widgetSerialId, intent.systemWidgetId)

        if (viewId == R.id.bottom_layout) {
            // Cycles today -> this month -> today with the other network type
            var netType = store.getInt("net_type", DAY)
            // When the time type is not MONTH, only the time type advances to MONTH and the
            // network type is kept. When it is MONTH, the time type returns to DAY and the network
            // type flips between 0 and 1.
            val timeType = if (store.getInt("time_type", DAY) == MONTH) {
                if (netType == DAY) {
                    netType = MONTH
                    DAY
                } else {
                    netType = DAY
                    DAY
                }
            } else {
                MONTH
            }
            store.putInt(netType, "net_type")
            store.putInt(timeType, "time_type")
            // The new state takes effect only through the redraw, since onUpdateView reads both
            // keys from the store.
            notifyWidget()
        } else if (viewId == R.id.calendar_layout) {
            // A tap on the grid opens the configured launch command if there is one, and the
            // network operator settings otherwise. Taps on any other view id do nothing beyond the
            // permission check.
            val style = widgetRes.config
            val jumpUri = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(jumpUri)) {
                LaunchUtils.launch(context, jumpUri)
                return
            }
            StartActivityUtils.startActivityByAction(
                context,
                Settings.ACTION_NETWORK_OPERATOR_SETTINGS
            )
        }
    }

    /**
     * Login and logout events only trigger a redraw; other actions are left to the superclass.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> notifyWidget()
        }
    }

    /**
     * Fixed preview drawable cropped to fill; it does not depend on the current style.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_system_panel_img_networkstats4widget_440x440_1741340371740_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // net_type is used directly as the connectivity type passed to the stats query, where 0 is
        // ConnectivityManager.TYPE_MOBILE and 1 is TYPE_WIFI. The DAY and MONTH constants share
        // those values.
        val netType = store.getInt("net_type", DAY)
        val timeType = store.getInt("time_type", DAY)
        val finalIsSquareShape = CommSquareFeature.isSquareShapeOr(style, false)
        val finalSquareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val context = res.context
        val global0TextColor = FontColorUtils.getFontColor(style, 0xEFEBE9)
        CommFontSizeFeature.getFontSize(style, 26)
        // Heat-map colours are stored as one comma-separated string, six entries by default.
        // dropLastWhile removes trailing empty pieces, so "a,b," yields two colours.
        val heatMapColors = style.getTyped("#d7ccc8,#a1887f,#8d6e63,#795548,#6d4c41,#5d4037", String::class.java, "heat_map_colors")
        val colors = heatMapColors.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val bgImagePath = RadiusImageWidget(
            res,
            false,
            true
        )
        bgImagePath.imageView.setBackground(
            res,
            0x3E2723,
            255,
            DesignDefaults.DEFAULT_RADIUS
        )

        val layout = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats_4)
        val dynamicViewItems = HashMap<Int, Any>()

        // Each wrapper binds a view id in the layout; the receiver of run is the parent layout,
        // which gets the click intent set at the end.
        RVRelativeLayout(layout, R.id.parent_layout).run {
            dynamicViewItems[R.id.parent_layout] = this
            val dynamicWgtView = RVRelativeLayout(layout, R.id.wgt_view_layout)
            dynamicViewItems[R.id.wgt_view_layout] = dynamicWgtView
            val dynamicSquare = RVImageView(layout, R.id.square)
            dynamicViewItems[R.id.square] = dynamicSquare
            val dynamicBgLayout = RVFrameLayout(layout, R.id.bg_layout)
            dynamicViewItems[R.id.bg_layout] = dynamicBgLayout
            val dynamicCalendarLayout = RVView(layout, R.id.calendar_layout)
            dynamicViewItems[R.id.calendar_layout] = dynamicCalendarLayout
            val dynamicBottomLayout = RVLinearLayout(layout, R.id.bottom_layout)
            dynamicViewItems[R.id.bottom_layout] = dynamicBottomLayout
            val dynamicCurInfoTv = RVTextView(layout, R.id.cur_info_tv)
            dynamicViewItems[R.id.cur_info_tv] = dynamicCurInfoTv
            val dynamicWgtTopLayout = RVFrameLayout(layout, R.id.wgt_top_layout)
            dynamicViewItems[R.id.wgt_top_layout] = dynamicWgtTopLayout
            // The background container is cleared before the image widget is added, so repeated
            // updates do not stack backgrounds.
            dynamicBgLayout.removeAllViews()
            dynamicBgLayout.addView(bgImagePath)

            dynamicWgtView.setGravity(finalSquareGravity)
            dynamicSquare.setVisibility(if (finalIsSquareShape) View.VISIBLE else View.GONE)

            val today = Solar()
            // The caption prefix depends on the time type, and the network label chooses the plain
            // traffic string for 0 and the Wi-Fi string otherwise.
            val prefix = this@NetworkStats4Widget.context.getString(if (timeType == DAY) R.string.network_stats_today else R.string.network_stats_this_month)
            val infoStr = prefix + this@NetworkStats4Widget.context.getString(
                if (netType == 0) R.string.network_stats_traffic else R.string.network_stats_wifi_traffic_short
            )
            if (UsageAccessChecker.hasUsagePermission(context)) {
                // Dates, per-day items and totals all come from the same cache instance. Items are
                // looked up by the grid index, so the item list must be at least as long as the
                // date list.
                val dates = NetworkStatsCache.getInstance().getDates()
                val items = NetworkStatsCache.getInstance().getItems(context, netType)
                val total = if (netType == 0) NetworkStatsCache.getInstance().totalMobile else NetworkStatsCache.getInstance().totalWifi
                HeatItem.assignColorIndices(items)
                // The grid has 7 columns and dates.size / 7 rows, so 35 dates give 5 rows. Cells
                // with a null date are tinted with the first colour at alpha 38 of 255.
                val adapter = AutoScalingGridLayout2(
                    res,
                    { i: Int, date: Solar? ->
                        val heatItem = items[i]
                        SingleImageHolder.createHotliCellImg(res).apply {
                            val iColor: Int
                            if (date == null) {
                                iColor = Color.parseColor(colors[0])
                                image.setImageAlpha(38)
                            } else {
                                // A dated cell is tinted with the colour at its item's colorIndex,
                                // set by assignColorIndices. That index must stay below the number
                                // of configured colours.
                                iColor = Color.parseColor(colors[heatItem.colorIndex])
                                image.setImageAlpha(255)
                            }
                            image.setColorFilter(iColor)
                        }.root
                    },
                    7,
                    dates.size / 7
                )
                adapter.fillItems(dates)
                dynamicCalendarLayout.removeAllViews()
                dynamicCalendarLayout.addView(adapter)
                // The bucket always spans the start of today to the current time. In MONTH mode it
                // only decides whether a figure is shown, and the number itself comes from the
                // cache total.
                val bucket: NetworkStats.Bucket? = NetworkStatsQuery.queryBucket(
                    res.context,
                    netType,
                    CalendarHelper.startOf(today).time,
                    System.currentTimeMillis()
                )

                if (bucket != null) {
                    if (timeType == DAY) {
                        val count =
                            DensityUtil.formatBytes(bucket.rxBytes + bucket.txBytes)
                        // The caption reads prefix, a space, then the number and unit from
                        // formatBytes joined, followed by a trailing space.
                        val infoStrr = infoStr + " " + count[0] + count[1] + " "
                        dynamicCurInfoTv.setText(infoStrr)
                    } else {
                        val countStr = DensityUtil.formatBytes(total)
                        val infoStrr = infoStr + " " + countStr[0] + countStr[1] + " "
                        dynamicCurInfoTv.setText(infoStrr)
                    }
                } else {
                    val unable = this@NetworkStats4Widget.context.getString(R.string.network_stats_unable_to_get)
                    dynamicCurInfoTv.setText("$infoStr $unable")
                }

            } else {
                // Without permission the grid is a 7 by 5 block of 35 empty cells, all tinted with
                // the first heat-map colour.
                dynamicCurInfoTv.setText(this@NetworkStats4Widget.context.getString(R.string.network_stats_permission_required))
                val adapter =
                    AutoScalingGridLayout2(res, { _: Int, _: Solar? ->
                        val holder = SingleImageHolder.createHotliCellImg(res)
                        holder.image.setColorFilter(Color.parseColor(colors[0]))
                        holder.root
                    }, 7, 5)
                adapter.fillItems(Collections.nCopies(7 * 5, null as Solar?))
                dynamicCalendarLayout.removeAllViews()
                dynamicCalendarLayout.addView(adapter)
            }
            // The caption uses the font colour at alpha 179 of 255, about 70 percent, whichever
            // branch set its text.
            dynamicCurInfoTv.setTextColor(ColorUtils.withAlpha(global0TextColor, 179))

            // Empty intents on the parent, bottom area and grid deliver taps to onClick, which
            // tells them apart by view id.
            setOnClickListener(Intent())
            dynamicBottomLayout.setOnClickListener(Intent())
            dynamicCalendarLayout.setOnClickListener(Intent())
        }
        return layout
    }

    /**
     * DAY and MONTH serve both as the time_type values and as the 0 and 1 values stored under
     * net_type.
     */
    companion object {
        private const val DAY = 0
        private const val MONTH = 1
    }
}

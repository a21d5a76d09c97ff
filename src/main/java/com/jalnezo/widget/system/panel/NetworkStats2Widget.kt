/*
 * Renders a home-screen widget that shows today's and this month's data traffic, either mobile or
 * Wi-Fi, and handles taps on it. onUpdateView reads the stored "net_type" flag and the design
 * config (colors, font size, square shape, gravity), styles the views, then queries
 * NetworkStatsQuery for two time ranges. Each result becomes a formatted total plus a two-part bar
 * whose split shows upload against download, built by getProgressViews. onClick writes the flipped
 * "net_type" flag and asks for a redraw, or launches a configured command or the network operator
 * settings. Both rendering and clicks first check usage-access permission, and skip the data path
 * when it is missing.
 */
package com.jalnezo.widget.system.panel

import android.app.usage.NetworkStats
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelNetworkStats2Binding
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import unnamed.CalendarHelper
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.NetworkStatsQuery
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.UsageAccessChecker
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

// 流量小组件
@DesignBinding(NetworkStats2WidgetDesign::class)
@WidgetMeta(widgetName = "流量统计", widgetDescription = "", widgetId = 138, previewWidth = 2, previewHeight = 2)
class NetworkStats2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * leftColor: 上行
     * rightColor: 下行
     */
    private fun getProgressViews(res: WidgetRenderResource, tx: Long, rx: Long, leftColor: Int, rightColor: Int): Array<RemoteViews> {
        // The bar split is the upload share tx / (rx + tx), kept at 0.1 or more so the upload side
        // stays visible. With no traffic at all the split is an even 0.5, which also avoids
        // dividing by zero. Example: tx=30, rx=70 gives 0.3, while tx=5, rx=95 gives 0.05, which
        // is raised to 0.1.
        val progress = if (tx == 0L && rx == 0L) {
            0.5f
        } else {
            val ff = tx.toFloat() / (rx + tx)
            if (ff < 0.1f) {
                0.1f
            } else {
                ff
            }
        }
        // Only indexes 0 and 1 of the returned array are used: index 0 takes the image tinted with
        // leftColor (upload) and index 1 the image tinted with rightColor (download).
        val viewss = ClickTracker.createProgressViews(progress)

        // Each side gets its own small layout, whose background image is tinted with that side's
        // color.
        val pro_l = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats_2_pro_l_img)
        val pro_l_img = RVImageView(pro_l, R.id.progress_bg_img)
        pro_l_img.setColorFilter(leftColor)
        val pro_r = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats_2_pro_r_img)
        val pro_r_img = RVImageView(pro_r, R.id.progress_bg_img)
        pro_r_img.setColorFilter(rightColor)

        // The tinted images are placed inside the comm_scale_layout container of the matching
        // entry, and the same array is returned to the caller.
        viewss[0].addView(R.id.comm_scale_layout, pro_l)
        viewss[1].addView(R.id.comm_scale_layout, pro_r)
        return viewss
    }

    /**
     * Without usage-access permission, every tap opens the design screen instead of acting,
     * because no traffic can be read anyway.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            startDesignActivity(context)
            return
        }
        // A tap on the top area flips between mobile (0) and Wi-Fi (1). Any stored value other
        // than 0 maps to 0.
        if (viewId == R.id.top_layout) {
            val curNetType = store.getInt("net_type", 0) // 0: 移动流量; 1: Wifi流量
            val netType = if (curNetType == 0) {
                1
            } else {
                0
            }
            store.putInt(netType, "net_type")
            // Asks for a redraw after the flag is written; onUpdateView reads the same "net_type"
            // key to pick the titles and the query type.
            notifyWidget()
            return
        }
        // A tap on the bottom area runs the user's configured launch command when one is set, and
        // otherwise falls back to the system network operator settings. Taps on other ids, such as
        // parent_layout, do nothing here once permission is granted.
        if (viewId == R.id.bottom_layout) {
            // 执行点击操作
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
                return
            }
            StartActivityUtils.startActivityByAction(context, Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
            return
        }
    }

    /**
     * The preview is the inflated layout with a fixed blue-grey background and no traffic data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val binding = AppwidgetSystemPanelNetworkStats2Binding.inflate(LayoutInflater.from(res.context))
        binding.bgLayout.setBackgroundColor(res.context.getColor(R.color.blue_grey_800))
        return binding.root
    }

    /**
     * Builds the full widget on each update from the config, the stored network type and, when
     * permitted, freshly queried traffic buckets.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {

        val config = res.config

        val netType = store.getInt("net_type", 0) // 0: 移动流量; 1: Wifi流量

        // 组件配置参数
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // The gravity defaults to top-left, and it positions the content when the square shape is
        // enabled.
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)

        val context = res.context
        val defaultColor0 = context.getColor(R.color.red_300)
        // Color0 tints the upload icon and the upload side of both bars, and color1 does the same
        // for download. This matches the up/down labels in the design screen.
        val colorUp = CommTemplateColor0Feature.getColor(config, defaultColor0)
        val defaultColor1 = context.getColor(R.color.light_blue_300)
        val colorDown = CommTemplateColor1Feature.getColor(config, defaultColor1)

        val fontColor = FontColorUtils.getFontColor(config, 0x00FFFFFF)
        // The default size of 26 matches the default the design screen gives its font-size option.
        val fontSize = CommFontSizeFeature.getFontSize(config, 26)

        // 构建背景
        val bgWidget = RadiusImageWidget(res, false, true)

        val bgPaddingColor = context.getColor(R.color.blue_grey_800)

        // The background uses the same default radius that the design screen offers for its radius
        // option.
        val radius = DesignDefaults.DEFAULT_RADIUS
        bgWidget.imageView.setBackground(res, bgPaddingColor, 0xFF, radius)

        val layout_widget = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats_2)
        val layout_widgetViewMap: MutableMap<Int, RVView> = HashMap()

        val layout_parent = RVRelativeLayout(layout_widget, R.id.parent_layout).apply {
            layout_widgetViewMap[R.id.parent_layout] = this
        }

        val layout_wgt_view = RVRelativeLayout(layout_widget, R.id.wgt_view_layout).apply {
            layout_widgetViewMap[R.id.wgt_view_layout] = this
        }

        val layout_square = RVImageView(layout_widget, R.id.square).apply {
            layout_widgetViewMap[R.id.square] = this
        }

        val layout_bg_layout = RVFrameLayout(layout_widget, R.id.bg_layout).apply {
            layout_widgetViewMap[R.id.bg_layout] = this
        }

        val layout_up_img = RVImageView(layout_widget, R.id.up_img).apply {
            layout_widgetViewMap[R.id.up_img] = this
        }

        val layout_up_tv = RVTextView(layout_widget, R.id.up_tv).apply {
            layout_widgetViewMap[R.id.up_tv] = this
        }

        val layout_down_img = RVImageView(layout_widget, R.id.down_img).apply {
            layout_widgetViewMap[R.id.down_img] = this
        }

        val layout_down_tv = RVTextView(layout_widget, R.id.down_tv).apply {
            layout_widgetViewMap[R.id.down_tv] = this
        }

        val layout_top_layout = RVLinearLayout(layout_widget, R.id.top_layout).apply {
            layout_widgetViewMap[R.id.top_layout] = this
        }

        val layout_today_title_tv = RVTextView(layout_widget, R.id.today_title_tv).apply {
            layout_widgetViewMap[R.id.today_title_tv] = this
        }

        val layout_today_num_tv = RVTextView(layout_widget, R.id.today_num_tv).apply {
            layout_widgetViewMap[R.id.today_num_tv] = this
        }

        val layout_today_num_unit_tv = RVTextView(layout_widget, R.id.today_num_unit_tv).apply {
            layout_widgetViewMap[R.id.today_num_unit_tv] = this
        }

        val layout_today_progress_layout = RVLinearLayout(layout_widget, R.id.today_progress_layout).apply {
            layout_widgetViewMap[R.id.today_progress_layout] = this
        }

        val layout_bottom_layout = RVLinearLayout(layout_widget, R.id.bottom_layout).apply {
            layout_widgetViewMap[R.id.bottom_layout] = this
        }

        val layout_cur_month_title_tv = RVTextView(layout_widget, R.id.cur_month_title_tv).apply {
            layout_widgetViewMap[R.id.cur_month_title_tv] = this
        }

        val layout_cur_month_num_tv =
            RVTextView(layout_widget, R.id.cur_month_num_tv).apply {
                layout_widgetViewMap[R.id.cur_month_num_tv] = this
            }

        val layout_cur_month_num_unit_tv =
            RVTextView(layout_widget, R.id.cur_month_num_unit_tv).apply {
                layout_widgetViewMap[R.id.cur_month_num_unit_tv] = this
            }

        val layout_cur_month_progress_layout =
            RVLinearLayout(layout_widget, R.id.cur_month_progress_layout).apply {
                layout_widgetViewMap[R.id.cur_month_progress_layout] = this
            }

        val layout_wgt_top_layout = RVFrameLayout(layout_widget, R.id.wgt_top_layout).apply {
            layout_widgetViewMap[R.id.wgt_top_layout] = this
        }

        layout_wgt_view.setGravity(squareGravity)
        layout_square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // Clears the background container before adding the new background, so that repeated
        // updates do not keep earlier children.
        layout_bg_layout.removeAllViews()
        layout_bg_layout.addView(bgWidget)

        layout_up_img.setColorFilter(colorUp)
        layout_down_img.setColorFilter(colorDown)

        // Secondary texts (arrow labels and titles) use the font color at alpha 179, about 70% of
        // 255, so they look dimmer than the numbers.
        layout_up_tv.setTextColor(ColorUtils.withAlpha(fontColor, 179))
        layout_down_tv.setTextColor(ColorUtils.withAlpha(fontColor, 179))

        layout_today_title_tv.setTextColor(ColorUtils.withAlpha(fontColor, 179))
        layout_today_num_tv.setTextColor(fontColor)
        layout_today_num_unit_tv.setTextColor(fontColor)

        layout_cur_month_title_tv.setTextColor(ColorUtils.withAlpha(fontColor, 179))
        layout_cur_month_num_tv.setTextColor(fontColor)
        layout_cur_month_num_unit_tv.setTextColor(fontColor)

        // Titles and units are 14 dp smaller than the numbers. For example, the default 26 gives
        // 12 dp, and the design minimum of 18 gives 4 dp.
        layout_today_title_tv.setTextSizeDp(fontSize - 14f)
        layout_today_num_tv.setTextSizeDp(fontSize.toFloat())
        layout_today_num_unit_tv.setTextSizeDp(fontSize - 14f)

        layout_cur_month_title_tv.setTextSizeDp(fontSize - 14f)
        layout_cur_month_num_tv.setTextSizeDp(fontSize.toFloat())
        layout_cur_month_num_unit_tv.setTextSizeDp(fontSize - 14f)

        // A type of 0 selects the mobile titles, and any other value selects the Wi-Fi titles.
        if (netType == 0) {
            layout_today_title_tv.setText(context.getString(R.string.network_stats_today_mobile_traffic))
            layout_cur_month_title_tv.setText(context.getString(R.string.network_stats_month_mobile_traffic))
        } else {
            layout_today_title_tv.setText(context.getString(R.string.network_stats_today_wifi_traffic))
            layout_cur_month_title_tv.setText(context.getString(R.string.network_stats_month_wifi_traffic))
        }
        // Without usage access, neither range is queried, and the unit fields show permission
        // prompts instead.
        if (UsageAccessChecker.hasUsagePermission(context)) {
            // 获取当天使用流量数据

            val todayStart = CalendarHelper.toDate(Solar()).time
            // The "today" range runs from the date CalendarHelper derives for the current Solar
            // day up to now.
            val todayEnd = System.currentTimeMillis()
            // A null bucket means no data could be read. The fallback clears the number and shows
            // the unable-to-get message.
            NetworkStatsQuery.queryBucket(res.context, netType, todayStart, todayEnd)?.let { bucket: NetworkStats.Bucket ->
                val rxBytes = bucket.rxBytes
                val txBytes = bucket.txBytes
                // The total counts received plus sent bytes. formatBytes returns the number text
                // at index 0 and the unit at index 1.
                val allBytes = rxBytes + txBytes
                DensityUtil.formatBytes(allBytes).let {
                    layout_today_num_tv.setText(it[0])
                    layout_today_num_unit_tv.setText(it[1])
                }
                // 绘制流量比例图
                val progressViews = getProgressViews(
                    res, txBytes, rxBytes,
                    colorUp, colorDown
                )
                // The progress container is emptied first, so that each update shows exactly one
                // left part and one right part.
                layout_today_progress_layout.removeAllViews()
                layout_today_progress_layout.addView(progressViews[0])
                layout_today_progress_layout.addView(progressViews[1])
            } ?: run {
                layout_today_num_tv.setText("")
                layout_today_num_unit_tv.setText(context.getString(R.string.network_stats_unable_to_get))
            }
            // 获取本月使用流量
            val curMonthList = let {
                // Builds every day of the current month. Only the first and last entries are used
                // below. For a 30-day month this is day 1 plus next(1..29). The capacity of 31
                // covers the longest month.
                val date = Date()
                val currentDate = Solar(date)
                val findList = ArrayList<Solar>(31)
                val year = currentDate.year
                val month = currentDate.month
                val firstDate = Solar(year, month, 1)
                findList += firstDate
                val dayCount = SolarUtil.getDaysOfMonth(year, month)
                for (i in 1 until dayCount) {
                    findList += firstDate.next(i)
                }
                findList
            }
            // The month range runs from the first day to CalendarHelper.endOf the last day, so it
            // reaches past the current moment to the end of the month.
            val monthStart = CalendarHelper.toDate(curMonthList[0]).time
            val monthEnd = CalendarHelper.endOf(curMonthList[curMonthList.size - 1]).time
            // The month query uses the same network type as the today query, so both sections
            // always describe the same network.
            val monthBucket = NetworkStatsQuery.queryBucket(res.context, netType, monthStart, monthEnd)
            monthBucket?.let { bucket ->
                val rxBytes = bucket.rxBytes
                val txBytes = bucket.txBytes
                val allBytes = rxBytes + txBytes
                DensityUtil.formatBytes(allBytes).let {
                    layout_cur_month_num_tv.setText(it[0])
                    layout_cur_month_num_unit_tv.setText(it[1])
                }
                // 绘制流量比例图
                val monthProgressViews = getProgressViews(
                    res, txBytes, rxBytes,
                    colorUp, colorDown
                )
                layout_cur_month_progress_layout.removeAllViews()
                layout_cur_month_progress_layout.addView(monthProgressViews[0])
                layout_cur_month_progress_layout.addView(monthProgressViews[1])
            } ?: run {
                layout_cur_month_num_tv.setText("")
                layout_cur_month_num_unit_tv.setText(context.getString(R.string.network_stats_unable_to_get))
            }
        } else {
            // The bottom unit text tells the user to tap. Any tap without permission opens the
            // design screen through onClick.
            layout_today_num_tv.setText("")
            layout_today_num_unit_tv.setText(context.getString(R.string.network_stats_permission_required))
            layout_cur_month_num_tv.setText("")
            layout_cur_month_num_unit_tv.setText(context.getString(R.string.network_stats_click_permission))
        }

        // 点击事件
        layout_parent.setOnClickListener(Intent())
        // These empty intents only make the areas clickable. onClick tells them apart by viewId,
        // not by intent contents.
        layout_top_layout.setOnClickListener(Intent())
        layout_bottom_layout.setOnClickListener(Intent())

        // The same layout_widget that every wrapper above wrote into is returned as the widget's
        // view tree.
        return layout_widget
    }

}

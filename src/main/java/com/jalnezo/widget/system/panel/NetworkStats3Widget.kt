/*
 * Renders a home-screen widget that shows how much mobile data was used in the current calendar
 * month, split into upload and download, and draws a progress bar against a monthly limit set in
 * the design screen. onUpdateView reads colours, font size, shape and the limit from the style
 * config. It then queries one network-stats bucket covering the first to the last day of the month
 * and writes the results into RemoteViews wrappers bound to the layout's view ids. Without
 * usage-access permission it shows an authorise prompt instead. Taps are handled in onClick: they
 * open the design screen until permission is granted, and otherwise open a configured command or
 * the system network operator settings.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.CalendarHelper
import unnamed.ClickDispatcher
import unnamed.ClickTracker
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
import java.util.Date
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

/**
 * Registers widget id 150 with a 2 by 2 preview and needVip set; DesignBinding links it to
 * NetworkStats3WidgetDesign, whose saved values onUpdateView reads back from the style config.
 */
@WidgetMeta(needVip = true, previewHeight = 2, previewWidth = 2, widgetDescription = "",
    widgetId = 150, widgetName = "流量统计#3")
@DesignBinding(NetworkStats3WidgetDesign::class)
class NetworkStats3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * The viewId is not inspected, so a tap anywhere on the widget takes the same path.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Without usage access no stats can be read, so the tap opens the design screen, whose
        // setting page starts with the usage-stats permission feature.
        if (!UsageAccessChecker.hasUsagePermission(context)) {
            startDesignActivity(context)
            return
        }
        store.put("asd", null)

        // A command configured through CommLaunchFeature on the touch page takes precedence; the
        // operator settings screen is used only when that command is empty.
        val jumpUri = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(jumpUri)) {
            LaunchUtils.launch(context, jumpUri)
            return
        }
        StartActivityUtils.startActivityByAction(context, "android.settings.NETWORK_OPERATOR_SETTINGS")
    }

    /**
     * Login and logout events only trigger a redraw; every other action is left to the superclass.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN", "ACTION_LOGOUT" -> notifyWidget()
        }
    }

    /**
     * The picker preview is a fixed drawable cropped to fill, so it never reflects live data or
     * the current style.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * Builds a fresh StyleRemoteViews on every call from the current style and the current date,
     * so the month shown follows the system clock at update time.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val finalIsSquareShape = CommSquareFeature.isSquareShapeOr(style, false)
        // Falls back to left and top gravity when no square gravity has been saved.
        val finalSquareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.LEFT or Gravity.TOP)
        val context = res.context
        // The accent colour tints both the title flag and the progress image; its default is the
        // red_300 resource colour.
        val blueAccentColor = CommTemplateColor0Feature.getColor(style, context.getColor(R.color.red_300))
        val global0TextColor = FontColorUtils.getFontColor(style, 0xFFFFFF)
        // Default 26 matches the font-size feature default in the design page, which allows 18 to
        // 32.
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)
        // The monthly limit is stored in gigabytes and converted to bytes here; the default of 50
        // GB becomes 50 × 1,073,741,824 = 53,687,091,200 bytes.
        val progressTotalCount = style.getTyped(50f, Float::class.javaObjectType, "float_0") * (1024 * 1024 * 1024)
        val date = Date()
        val calendarDate = Solar(date)

        // Background image widget that is later placed into bg_layout, which is cleared first so
        // that repeated updates do not stack backgrounds.
        val bgImagePath = RadiusImageWidget(
            res,
            false,
            true
        )

        bgImagePath.imageView.setBackground(
            res,
            context.getColor(R.color.blue_grey_800),
            255,
            DesignDefaults.DEFAULT_RADIUS
        )

        val layout = StyleRemoteViews(res, R.layout.appwidget_system_panel_network_stats_3)
        val dynamicViewItems = HashMap<Int, Any>()

        // Wraps each view id in the layout with a typed RemoteViews helper; the receiver of run is
        // the parent layout, which the final click setup uses.
        RVRelativeLayout(layout, R.id.parent_layout).run {
            dynamicViewItems[R.id.parent_layout] = this
            val dynamicWgtView = RVRelativeLayout(layout, R.id.wgt_view_layout)
            dynamicViewItems[R.id.wgt_view_layout] = dynamicWgtView
            val dynamicSquare = RVImageView(layout, R.id.square)
            dynamicViewItems[R.id.square] = dynamicSquare
            val dynamicBgLayout = RVFrameLayout(layout, R.id.bg_layout)
            dynamicViewItems[R.id.bg_layout] = dynamicBgLayout
            val dynamicNetworkLayout = RVView(layout, R.id.network_layout)
            dynamicViewItems[R.id.network_layout] = dynamicNetworkLayout
            val dynamicTitleFlag = RVImageView(layout, R.id.title_flag_img)
            dynamicViewItems[R.id.title_flag_img] = dynamicTitleFlag
            val dynamicTitleTv = RVTextView(layout, R.id.title_tv)
            dynamicViewItems[R.id.title_tv] = dynamicTitleTv
            val dynamicNetNumTv = RVTextView(layout, R.id.net_num_tv)
            dynamicViewItems[R.id.net_num_tv] = dynamicNetNumTv
            val dynamicNetNumUnitTv = RVTextView(layout, R.id.net_num_unit_tv)
            dynamicViewItems[R.id.net_num_unit_tv] = dynamicNetNumUnitTv
            val dynamicUpDownInfoTv = RVTextView(layout, R.id.up_down_info_tv)
            dynamicViewItems[R.id.up_down_info_tv] = dynamicUpDownInfoTv
            val dynamicProgressLayout = RVLinearLayout(layout, R.id.progress_layout)
            dynamicViewItems[R.id.progress_layout] = dynamicProgressLayout
            val dynamicProgressImg = RVImageView(layout, R.id.progress_img)
            dynamicViewItems[R.id.progress_img] = dynamicProgressImg
            val DynamicWgtTopLayout = RVFrameLayout(layout, R.id.wgt_top_layout)
            dynamicViewItems[R.id.wgt_top_layout] = DynamicWgtTopLayout
            dynamicWgtView.setGravity(finalSquareGravity)
            // The square image is shown only when the square shape option is on; otherwise it is
            // removed from layout with GONE.
            dynamicSquare.setVisibility(if (finalIsSquareShape) View.VISIBLE else View.GONE)
            dynamicBgLayout.removeAllViews()
            dynamicBgLayout.addView(bgImagePath)
            dynamicTitleTv.setTextColor(global0TextColor)
            dynamicNetNumTv.setTextColor(global0TextColor)
            dynamicNetNumUnitTv.setTextColor(global0TextColor)
            dynamicUpDownInfoTv.setTextColor(global0TextColor)
            // Title and unit text are 14 dp smaller than the number, so the default 26 gives 12 dp
            // labels, and the allowed range of 18 to 32 gives 4 to 18 dp.
            dynamicTitleTv.setTextSizeDp(fontSize - 14f)
            dynamicNetNumTv.setTextSizeDp(fontSize.toFloat())
            dynamicNetNumUnitTv.setTextSizeDp(fontSize - 14f)
            dynamicTitleFlag.setColorFilter(blueAccentColor)
            dynamicProgressImg.setColorFilter(blueAccentColor)
            // The month number from Solar is formatted into the title string, for example 3 for
            // March.
            dynamicTitleTv.setText(
                String.format(
                    this@NetworkStats3Widget.context.getString(R.string.network_stats_mobile_traffic_month),
                    calendarDate.month
                )
            )
            // This uses res.context, the local shadowing the widget's own context, which is used
            // only for string lookups below.
            if (UsageAccessChecker.hasUsagePermission(context)) {
                // 月流量
                val dates = ArrayList<Solar>(31)
                val year = calendarDate.year
                val month = calendarDate.month
                // Starts the month list at day 1 and appends day 1 + i for i from 1 up to the day
                // count minus one. A 29-day February therefore yields 29 entries, the last being
                // the 29th.
                val sCalendarDate = Solar(year, month, 1)
                dates.add(sCalendarDate)
                val numberOfDays = SolarUtil.getDaysOfMonth(year, month)
                for (i in 1..<numberOfDays) {
                    val day = sCalendarDate.next(i)
                    dates.add(day)
                }
                // Only the first and last entries matter for the query: the range runs from the
                // start of the first day to the end of the last day of the month.
                val startTime = CalendarHelper.startOf(dates.first()).time
                val endTime = CalendarHelper.endOf(dates.last()).time

                // A single bucket for the mobile network type covers the whole month, so its rx
                // and tx bytes are month totals.
                val bucket = NetworkStatsQuery.queryBucket(
                    context,
                    ConnectivityManager.TYPE_MOBILE,
                    startTime,
                    endTime
                )
                if (bucket != null) {
                    val rx = bucket.rxBytes // 下载
                    val tx = bucket.txBytes // 发送
                    val count = (rx + tx).toFloat()
                    // formatBytes returns parts that the code uses as number at index 0 and unit
                    // at index 1; the total feeds the large number and its unit label.
                    val countStr = DensityUtil.formatBytes(rx + tx)
                    dynamicNetNumTv.setText(countStr[0])
                    dynamicNetNumUnitTv.setText(countStr[1])
                    val downStr = DensityUtil.formatBytes(rx)
                    val upStr = DensityUtil.formatBytes(tx)
                    // Upload is listed before download, each as number then unit joined without a
                    // space.
                    dynamicUpDownInfoTv.setText(
                        "↑" + upStr[0] + upStr[1] + " ↓" + downStr[0] + downStr[1]
                    )
                    // The weight sum shrinks as use grows relative to the limit. For example, with
                    // 10 GB used of a 50 GB limit the ratio is 0.2, so the sum is 0.1 / 0.2 = 0.5.
                    dynamicProgressLayout.setWeightSum(0.1f / (count / progressTotalCount))
                } else {
                    dynamicNetNumTv.setText("")
                    dynamicNetNumUnitTv.setText(
                        this@NetworkStats3Widget.context.getString(R.string.network_stats_unable_to_get)
                    )
                    dynamicUpDownInfoTv.setText("")
                    // When no bucket comes back, the number and breakdown are blanked and the bar
                    // gets a fixed weight sum of 0.2.
                    dynamicProgressLayout.setWeightSum(0.2f)
                }
            } else {
                // Without permission, the unit slot carries the tap-to-authorise message, matching
                // the onClick path that opens the design screen.
                dynamicNetNumTv.setText("")
                dynamicNetNumUnitTv.setText(
                    this@NetworkStats3Widget.context.getString(R.string.network_stats_permission_click_authorize)
                )
                dynamicProgressLayout.setWeightSum(0.2f)
            }
            // Clicks from the whole widget are routed back to onClick, which ignores the view id.
            ClickDispatcher.setEmptyClickListener(this)
        }
        return layout
    }


}

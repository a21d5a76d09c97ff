/*
 * Renders a check-in widget variant that shows one chosen check-in item as a title block above two
 * month grids, the previous month and the current month, with checked days tinted in a
 * configurable colour. onUpdateView reads gravity, font and colour settings and the picked item
 * uid from the config, loads the item and its yearly logs from CheckInDatabase, and turns the
 * month entries into lists of day numbers. Each list goes to a seven-column AutoScalingGridLayout2
 * whose cells come from renderLastMonthDay or renderDay. The click intents it attaches carry
 * check_in_uid only when an item was found, and onClick uses that extra to choose between the
 * design screen and the item fragments.
 */
package com.jalnezo.widget.check.`in`

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import unnamed.CalendarHelper
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.AlphaConverter
import unnamed.LoginDialogFragment
import unnamed.CheckInLoadFragment
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.RadiusImageWidget
import com.nlf.calendar.Solar

@WidgetMeta(widgetId = 196, widgetName = "打卡#3", widgetDescription = "", previewWidth = 4, previewHeight = 2, tags = ["打卡"], needVip = true)
@DesignBinding(CheckInStyle3Design::class)
class CheckInStyle3Widget(appContext: Context, widgetSerialId: String):CheckInBaseWidget(appContext, widgetSerialId) {


    /**
     * Login is checked first, so a logged-out user gets only the login dialog whatever view was
     * tapped. After that, a missing check_in_uid extra means no stored item was found, and the
     * user is sent to the design screen's check tab to pick one.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!RaccoonComm.isLogin()) {
            // 弹出登录框
            SDKFunctionActivity.launchDialogFragment(context, intent,  LoginDialogFragment::class.java)
            return
        }
        val key = intent.getStringExtra("check_in_uid")

        if (key == null) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_check))
        } else {
            // Only the two views given click intents in onUpdateView are routed here; any other
            // viewId with a uid present does nothing.
            if (viewId == R.id.title_layout) {
                // The detail fragment receives this same intent, so versionTag has to be added
                // before the launch call.
                intent.putExtra("versionTag","v2")
                SDKFunctionActivity.launchFragment(context, intent,  CheckInDetailFragment::class.java)
            } else if (viewId == R.id.content_layout) {
                SDKFunctionActivity.launchDialogFragment(context, intent,  CheckInLoadFragment::class.java)
            }
        }
    }

    /**
     * The picker preview is a fixed drawable and does not depend on config or stored data.
     */
    override fun onItemPreviewView(context: WidgetRenderResource): View {
        val iconView = ImageView(context.context)
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        iconView.setImageResource(R.drawable.appwidget_check_in_img_checkinstyle3widget_196_preview)
        return iconView
    }




    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // These defaults apply when the config holds no value: top-left gravity, font size 14, the
        // design default font colour and blue_400 as the check tint.
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val checkColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.blue_400))
        // The uid may point to an item that no longer exists. getItemById then returns null, and
        // the widget falls back to the placeholder title and to click intents without a uid.
        val uid = CheckInPickFeature.get(config)

        val widgetView = StyleRemoteViews(res, R.layout.appwidget_check_in_style_3)
        // 注册所有视图ID
        val idMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(widgetView, R.id.parent_layout).also { idMap[R.id.parent_layout] = it }
        val wgtViewLayout = RVRelativeLayout(widgetView,R.id.wgt_view_layout).also { idMap[R.id.wgt_view_layout] = it }
        val square = RVImageView(widgetView,R.id.square).also { idMap[R.id.square] = it }

        val imageRadius = RVFrameLayout(widgetView,R.id.bg_layout).also { idMap[R.id.bg_layout] = it }
        val titleLayout = RVRelativeLayout(widgetView, R.id.title_layout).also { idMap[R.id.title_layout] = it }
        val iconLayout = RVTextView(widgetView, R.id.icon_tv).also { idMap[R.id.icon_tv] = it }
        val Title = RVTextView(widgetView,R.id.title_content_layout).also { idMap[R.id.title_content_layout] = it }
        val title = RVTextView(widgetView, R.id.title_tv).also { idMap[R.id.title_tv] = it }
        val subTitle = RVTextView(widgetView, R.id.sub_title_tv).also { idMap[R.id.sub_title_tv] = it }
        val contentLayout = RVTextView(widgetView, R.id.content_layout).also { idMap[R.id.content_layout] = it }

        val days = RVFrameLayout(widgetView,R.id.last_month_layout).also { idMap[R.id.last_month_layout] = it }

        val daysTop = RVFrameLayout(widgetView,R.id.cur_month_layout).also { idMap[R.id.cur_month_layout] = it }

        val wgtTopLayout = RVFrameLayout(widgetView, R.id.wgt_top_layout).also { idMap[R.id.wgt_top_layout] = it }

        //Image作为Shape背景
        val coverView = RadiusImageWidget(res, false, true)
        coverView.imageView.setBackground(res)

        // 生成背景图
        imageRadius.removeAllViews()
        // Clearing bg_layout before adding keeps repeated updates from stacking background copies.
        imageRadius.addView(coverView)

        wgtViewLayout.setGravity(squareGravity)

        title.setTextColor(fontColor)
        subTitle.setTextColor(fontColor)
        title.setTextSizeDp(fontSize.toFloat())
        iconLayout.setTextSizeDp(fontSize.toFloat())
        // The subtitle is drawn 4 smaller than the title, so a size of 14 gives 10.
        subTitle.setTextSizeDp((fontSize - 4).toFloat())


        // 月表格
        val calendar = Solar()
        // Solar() holds today's date. It is also passed to the cell renderers as the reference for
        // the today marker.
        val curYear = calendar.year
        val curMonth = calendar.month
        // January wraps to December of the previous year: for curMonth 1, lastMonth is 12 and
        // lastYear is curYear - 1. For any other month only the month drops by one.
        val lastMonth = if (curMonth == 1) 12 else curMonth - 1
        val lastYear = if (curMonth == 1) curYear - 1 else curYear

        val lastMonthCheckInDays = arrayListOf<Int>()
        val curMonthCheckInDays = arrayListOf<Int>()

        var titleText = "未选择打卡项"
        var subTitleText = ""
        var iconText = ""

        val item =  CheckInDatabase.getInstance().checkInDao().getItemById(uid)
        if (item != null) {
            titleText = item.title
            // A null sub title or emoji falls back to a fixed default. An item with no logs still
            // shows its title, with every day left unchecked.
            subTitleText =  item.sub_title ?: "坚持就是胜利"
            iconText = item.emoji ?: "\uD83C\uDF4E"
            val allLogs = CheckInDatabase.getInstance().checkInDao().findLogs(uid)
            // Each log row covers one year, and its log string is split on commas into per-month
            // entries. The entry index is the 1-based Solar month minus one, so month 3 reads
            // entry 2. Only the first row matching the year is used.
            allLogs.firstOrNull { it.year == curYear }?.let {

                val logString = it.log.split(",")
                val log = logString[curMonth - 1]
                // parseDays yields day-of-month numbers, which the cell renderers later match
                // against each cell's Solar.day.
                val arrInt = AlphaConverter.parseDays(log)
                curMonthCheckInDays.addAll(arrInt)
            }
            // The previous month is read from the lastYear row, which for January is a different
            // row from the current month's.
            allLogs.firstOrNull{ it.year == lastYear }?.let {
                val logString = it.log.split(",")
                val log = logString[lastMonth - 1]
                val arrInt = AlphaConverter.parseDays(log)
                lastMonthCheckInDays.addAll(arrInt)
            }
        }

        // The row count is the cell count divided by seven, so 35 cells give 5 rows of seven. Null
        // entries are layout padding and are dimmed by the renderers.
        val daysArray = CalendarHelper.getMonthDates(
            lastYear,
            lastMonth,
            1
        )
        // The lambda captures the month context, so each cell can decide its tint and today marker
        // from its own date alone.
        val daysAdapter = AutoScalingGridLayout2(
            res,
            { position: Int, data: Solar? ->
                renderLastMonthDay(res, calendar, curMonth, lastMonth, curYear, lastYear, lastMonthCheckInDays, checkColor, position, data)
            },
            7,
            daysArray.size / 7,
        )
        daysAdapter.fillItems(
            daysArray
        )
        // Clearing before adding keeps repeated updates from stacking grids inside the frame.
        days.removeAllViews()
        days.addView(daysAdapter)


        val daysArray2 = CalendarHelper.getMonthDates(
            curYear,
            curMonth,
            1
        )

        val daysAdapter2 = AutoScalingGridLayout2(
            res,
            { position: Int, data: Solar? ->
                renderDay(res, calendar, curMonthCheckInDays, checkColor, position, data)
            },
            7,
            daysArray2.size / 7,
        )

        daysAdapter2.fillItems(
            daysArray2
        )
        daysTop.removeAllViews()
        daysTop.addView(daysAdapter2)

        // 标题
        title.setText(titleText)
        subTitle.setText(subTitleText)
        iconLayout.setText(iconText)



        // With no stored item the intents carry no extras, so onClick sees a null check_in_uid and
        // opens the design screen instead of an item fragment.
        if (item == null) {
            titleLayout.setOnClickListener(Intent())
            contentLayout.setOnClickListener(Intent())
        } else {
            titleLayout.setOnClickListener(Intent().putExtra("check_in_uid", uid))
            contentLayout.setOnClickListener(Intent().putExtra("check_in_uid", uid))

        }
        return widgetView
    }


    /**
     * Both cell renderers inflate the same item layout and apply the same tint rules; they differ
     * only in when the today marker is shown.
     */
    companion object {

        // 上月方格：当日标志仅在上月与本月为同一月时显示
        private fun renderLastMonthDay(
            res: WidgetRenderResource,
            now: Solar,
            curMonth: Int,
            lastMonth: Int,
            curYear: Int,
            lastYear: Int,
            checkInDays: List<Int>,
            checkColor: Int,
            position: Int,
            data: Solar?
        ): RemoteViews {
            val itemView = StyleRemoteViews(res, R.layout.appwidget_check_in_style_2_item)
            val idMap = HashMap<Int, Any>()
            val squareBg = RVImageView(itemView, R.id.square).also { idMap[R.id.square] = it }
            // 方格颜色
            val flagImg = RVImageView(itemView, R.id.flag_img).also { idMap[R.id.flag_img] = it }
            // 当日标志
            val curDayFlagImg = RVImageView(itemView, R.id.cur_day_flag_img).also { idMap[R.id.cur_day_flag_img] = it }

            // Padding cells get a fainter grey than unchecked days and never show the today marker
            // or the check colour.
            if (data == null) {
                // 用于排列的空日期
                flagImg.setColorFilterWidthAlpha(Color.parseColor("#26808080"))
            } else {
                val day = data.day
                if (now.day == day && curMonth == lastMonth && curYear == lastYear) {
                    curDayFlagImg.setViewVisible()
                }
                // A day counts as checked only if its number is in the list for the month this
                // grid covers. The same number in the other month's list has no effect.
                if (checkInDays.contains(day)) {
                    // 能被找到签到
                    flagImg.setColorFilter(checkColor)
                } else {
                    flagImg.setColorFilterWidthAlpha(Color.parseColor("#4D808080"))
                }
            }

            return itemView
        }

        private fun renderDay(
            res: WidgetRenderResource,
            now: Solar,
            checkInDays: List<Int>,
            checkColor: Int,
            position: Int,
            data: Solar?
        ): RemoteViews {
            val itemView = StyleRemoteViews(res, R.layout.appwidget_check_in_style_2_item)
            val idMap = HashMap<Int, Any>()
            val squareBg = RVImageView(itemView, R.id.square).also { idMap[R.id.square] = it }
            // 方格颜色
            val flagImg = RVImageView(itemView, R.id.flag_img).also { idMap[R.id.flag_img] = it }
            // 当日标志
            val curDayFlagImg = RVImageView(itemView, R.id.cur_day_flag_img).also { idMap[R.id.cur_day_flag_img] = it }



            if (data == null) {
                // 用于排列的空日期
                flagImg.setColorFilterWidthAlpha(Color.parseColor("#26808080"))
            } else {
                val day = data.day
                // Only the day number is compared, since every dated cell in this grid belongs to
                // the current month.
                if (now.day == day) {
                    curDayFlagImg.setViewVisible()
                }
                if (checkInDays.contains(day)) {
                    // 能被找到签到
                    flagImg.setColorFilter(checkColor)
                } else {
                    flagImg.setColorFilterWidthAlpha(Color.parseColor("#4D808080"))
                }
            }

            return itemView
        }


    }
}

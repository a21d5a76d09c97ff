/*
 * Renders a check-in widget showing one chosen item's emoji, title and subtitle above a month
 * calendar grid, where checked days are tinted with the theme colour and today gets a marker.
 * onUpdateView reads design settings from res.config and looks up the item and this year's log in
 * CheckInDatabase. It then builds the grid through AutoScalingGridLayout2 with createItemView as
 * the per-cell factory. Finally it attaches click intents that carry check_in_uid only when the
 * item exists. onClick routes on login state, that extra and the tapped view id.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.check.`in`.data.db.CheckInDatabase
import com.jalnezo.widget.check.`in`.data.db.entities.CheckInLog
import com.jalnezo.widget.check.`in`.feature.CheckInPickFeature
import com.jalnezo.widget.check.`in`.fragment.CheckInDetailFragment
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import unnamed.AlphaConverter
import unnamed.CalendarHelper
import unnamed.CheckInLoadFragment
import unnamed.DesignDefaults
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.LoginDialogFragment
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.WidgetMeta
import unnamed.DesignBinding
import com.nlf.calendar.Solar

@WidgetMeta(
    widgetId = 147, widgetName = "打卡#2",
    previewWidth = 2, previewHeight = 2,
    tags = ["打卡"],
    widgetDescription = ""
)
/**
 * Ties the widget to CheckInStyle2Design, whose editors supply the settings read in onUpdateView.
 */
@DesignBinding(value = CheckInStyle2Design::class)
class CheckInStyle2Widget(context: Context, widgetSerialId: String) : CheckInBaseWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!RaccoonComm.isLogin()) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            return
        }
        // The uid is present only when onUpdateView found the item. An empty widget's blank Intent
        // arrives here as null and opens the design screen's check tab so an item can be picked.
        val itemUid = intent.getStringExtra("check_in_uid")
        if (itemUid == null) {
            startDesignActivityCheckTab(context, context.getString(R.string.design_check))
            return
        }
        // versionTag v2 is added only for the detail screen; taps on any other view id do nothing.
        if(viewId == R.id.title_layout){
            intent.putExtra("versionTag", "v2")
            SDKFunctionActivity.launchFragment(context, intent, CheckInDetailFragment::class.java)
        } else if(viewId == R.id.content_layout){
            SDKFunctionActivity.launchDialogFragment(context, intent, CheckInLoadFragment::class.java)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageWidget = ImageView(res.context)
        imageWidget.scaleType = ImageView.ScaleType.CENTER_CROP
        // When res.dirty is true the night preview drawable is used, otherwise the light one.
        imageWidget.setImageResource(if (res.dirty) R.drawable.appwidget_check_in_style_2_night_preview 
            else R.drawable.appwidget_check_in_style_2_light_preview)
        return imageWidget
    }


    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Defaults when a setting is unset: square shape on, gravity LEFT|TOP, font size 14, the
        // default font colour and a blue_400 accent.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val fontSize = CommFontSizeFeature.getFontSize(config, 14)
        val fontColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())
        val themeColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.blue_400))
        val checkInUid = CheckInPickFeature.get(config)
        val styleViews = StyleRemoteViews(res, R.layout.appwidget_check_in_style_2)
        // 按 id 记录布局中的各视图
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(styleViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout

        val wgtViewLayout = RVRelativeLayout(styleViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout

        val squareImageView = RVImageView(styleViews, R.id.square)
        viewMap[R.id.square] = squareImageView

        val contentLayout = RVFrameLayout(styleViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = contentLayout

        val titleLayout = RVRelativeLayout(styleViews, R.id.title_layout)
        viewMap[R.id.title_layout] = titleLayout

        val titleIconTv = RVTextView(styleViews, R.id.icon_tv)
        viewMap[R.id.icon_tv] = titleIconTv

        val titleContentLayout = RVLinearLayout(styleViews, R.id.title_content_layout)
        viewMap[R.id.title_content_layout] = titleContentLayout

        val titleTextView = RVTextView(styleViews, R.id.title_tv)
        viewMap[R.id.title_tv] = titleTextView

        val subTitleTextView = RVTextView(styleViews, R.id.sub_title_tv)
        viewMap[R.id.sub_title_tv] = subTitleTextView

        val itemContent = RVFrameLayout(styleViews, R.id.content_layout)
        viewMap[R.id.content_layout] = itemContent

        val topContent = RVFrameLayout(styleViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topContent

        val radiusImage = RadiusImageWidget(res, false, true)
        radiusImage.imageView.setBackground(res)

        // 元素设置
        contentLayout.removeAllViews()
        // bg_layout is cleared first, so each update replaces the rounded background image instead
        // of adding another copy.
        contentLayout.addView(radiusImage)

        // 形状处理
        wgtViewLayout.setGravity(gravity)
        squareImageView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // 打卡内容
        titleTextView.setTextColor(fontColor)
        subTitleTextView.setTextColor(fontColor)
        titleTextView.setTextSizeDp(fontSize.toFloat())
        titleIconTv.setTextSizeDp(fontSize.toFloat())
        // The subtitle is 4 smaller than the title; for example, font size 14 gives a 10 dp
        // subtitle, while the emoji uses the title size.
        subTitleTextView.setTextSizeDp((fontSize - 4).toFloat())

        // Solar() is the current date, so the grid always shows the current month. Title, subtitle
        // and emoji keep these placeholders when no item matches checkInUid.
        val today = Solar()
        var title = "未选择打卡项"
        var subTitle = ""
        var emoji = ""
        val checkedDays = ArrayList<Int>()
        val checkInItem = CheckInDatabase.getInstance().checkInDao().getItemById(checkInUid)
        val month = today.month
        val year = today.year
        if (checkInItem != null) {
            title = checkInItem.title
            // A missing subtitle or emoji falls back to a fixed motto and an apple emoji.
            subTitle = checkInItem.sub_title ?: "坚持就是胜利"
            emoji = checkInItem.emoji ?: "🍎"
            // 打卡日期
            val log: CheckInLog? = CheckInDatabase.getInstance().checkInDao().findLogs(checkInUid).find { it.year == year }
            if (log != null) {
                // The log string is split on commas and indexed by the 1-based Solar month minus
                // one, so March reads field 2. The Int days parsed from that field mark cells as
                // checked.
                checkedDays.addAll(AlphaConverter.parseDays(log.log.split(",")[month - 1]))
            }
        }

        // The grid has 7 columns, and its row count comes from integer division; for example, 42
        // dates give 6 rows.
        val dayChooses = CalendarHelper.getMonthDates(year, month, 1)
        val adapter = AutoScalingGridLayout2(
            res,
            { day: Int, itemDate: Solar? -> createItemView(res, today, checkedDays, themeColor, day, itemDate) },
            7,
            dayChooses.size / 7
        )
        adapter.fillItems(dayChooses)

        itemContent.removeAllViews()
        // The grid container is cleared before the new adapter is added, for the same reason as
        // bg_layout.
        itemContent.addView(adapter)

        titleTextView.setText(title)
        subTitleTextView.setText(subTitle)
        titleIconTv.setText(emoji)

        // 点击事件
        if (checkInItem == null) {
            titleLayout.setOnClickListener(Intent())
            itemContent.setOnClickListener(Intent())
        } else {
            titleLayout.setOnClickListener(Intent().putExtra("check_in_uid", checkInUid))
            itemContent.setOnClickListener(Intent().putExtra("check_in_uid", checkInUid))
        }
        return styleViews
    }

    companion object {
        /**
         * 生成单个标记视图
         */
        fun createItemView(
            res: WidgetRenderResource,
            today: Solar,
            checkedDays: ArrayList<Int>,
            themeColor: Int,
            day: Int,
            itemDate: Solar?
        ): RemoteViews {
            // Each cell inflates its own item layout. A null date gets a grey alpha filter, a
            // checked day gets the theme colour, and any other day gets a different grey alpha
            // filter.
            val styleViews = StyleRemoteViews(res, R.layout.appwidget_check_in_style_2_item)
            // 按 id 记录布局中的各视图
            val viewMap = HashMap<Int, Any>()
            val squareImageView = RVImageView(styleViews, R.id.square)
            viewMap[R.id.square] = squareImageView

            val flagImageView = RVImageView(styleViews, R.id.flag_img)
            viewMap[R.id.flag_img] = flagImageView

            val curDayFlagImageView = RVImageView(styleViews, R.id.cur_day_flag_img)
            viewMap[R.id.cur_day_flag_img] = curDayFlagImageView
            if (itemDate == null) {
                flagImageView.setColorFilterWidthAlpha(Color.parseColor("#26808080"))
            } else {
                val day1 = itemDate.day
                // Today is matched by day-of-month only, just as checkedDays holds day numbers for
                // the current month.
                if (today.day == day1) {
                    curDayFlagImageView.setViewVisible()
                }
                if (checkedDays.contains(day1)) {
                    flagImageView.setColorFilter(themeColor)
                } else {
                    flagImageView.setColorFilterWidthAlpha(Color.parseColor("#4D808080"))
                }
            }
            return styleViews
        }
    }
}

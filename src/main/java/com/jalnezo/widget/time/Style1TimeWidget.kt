/*
 * Renders a two-by-two countdown widget. On each update it reads style values from the render
 * config and works out the days left through CountdownCalc.calcStyle, using the first day of next
 * year as the fallback target. It then draws the count and the target date as bitmaps into a
 * styled layout. A date-change broadcast registered in onCreate triggers a redraw so the day count
 * advances, and a tap runs a launch command stored in the style.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.CountdownCalc
import com.jalnezo.widget.time.feature.Style1BodyBgFeature
import com.jalnezo.widget.time.feature.Style1TopFeature
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ColorUtils
import unnamed.BitmapUtils
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 124,
    widgetName = "倒计时#7",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["倒计时"]
)
@DesignBinding(Style1TimeDesign::class)
class Style1TimeWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Redraws when the system date changes, because the day count is worked out in
        // onUpdateView and would otherwise stay stale after midnight.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    // 小组件点击
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Nothing is launched when the style holds no command, so an empty or null value makes the
        // tap do nothing.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Written before the super call so that the preview the base class builds sees a zero
        // bg_radius rather than the saved radius.
        res.config.put("bg_radius", 0)
        return super.onItemPreviewView(res)
    }

    // 更新视图
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Content goes to the top-left corner when no square gravity is stored.
        val gravityValue =
            CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val showShape = CommSquareFeature.isSquareShapeOr(config, true)
        // 背景圆角
        val radius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val countSize = CommFontSizeFeature.getFontSize(config, 62)
        // The body background key is read with "grid" passed as the default, then looked up in
        // Style1BodyBgFeature.bodyBgDrawables; an unknown key falls back to the first paper
        // drawable.
        val bodyBgKey = config.getTyped("grid", String::class.java, "time_style_1_body_bg") as String
        val paperBgRes = Style1BodyBgFeature.bodyBgDrawables[bodyBgKey]
            ?: R.drawable.appwidget_time_style_1_paper_bg_1
        val contentView = RadiusImageWidget(res, false, true).apply {
            // The square-shape flag becomes the 1.0f or 0f float argument here, so the paper
            // background follows the same switch that shows or hides R.id.shape below.
            imageView.setBackground(res, true, if (showShape) 1.0f else 0f, paperBgRes)
        }
        val remoteView = StyleRemoteViews(res, R.layout.appwidget_time_style_1).apply {
            // 内容覆盖
            removeAllViews(R.id.bg_layout)
            addView(R.id.bg_layout, contentView)
            val topBgKey = config.getTyped("blue", String::class.java, "time_style_1_top_bg") as String
            // The top background takes two lookups: the colour key selects a table, then the
            // corner radius selects the drawable from it. A missing key and a radius with no entry
            // both end at the blue 15dp drawable.
            val topBgRes = Style1TopFeature.topBgDrawables[topBgKey]
            setInt(
                R.id.top_layout, "setBackgroundResource",
                topBgRes?.get(radius)
                    ?: R.drawable.appwidget_time_style_1_top_bg_blue_15dp
            )
            setGravity(R.id.wgt_view_layout, gravityValue)
            setViewVisibility(R.id.shape, if (!showShape) View.GONE else View.VISIBLE)
            // 目标信息
            val textColor = FontColorUtils.getFontColor(res)
            // 标题
            val title = config.getTyped(
                context.getString(R.string.from_the_new_year),
                String::class.java,
                "text_content"
            ) as String
            setTextViewText(R.id.title_tv, title)

            // 天数
            val targetTime = CountdownCalc.defaultNextYearTarget()
            val calcResult = CountdownCalc.calcStyle(config, targetTime, "single")
            val days = calcResult.days
            // Text is rendered into bitmaps so the bundled Helvetica Bold font can be used. The
            // day count uses alpha 230 of the font colour and the configured size, with 62 passed
            // as the default size.
            val dayBmp = BitmapUtils.createTextBitmap(
                context,
                "$days",
                countSize,
                ColorUtils.withAlpha(textColor, 230),
                FontManager.getFont(context, "helvetica_bold.ttf")
            )
            setImageViewBitmap(R.id.day_img, dayBmp)

            // 日期
            val sdf = SimpleDateFormat("- yyyy.MM.dd -", Locale.getDefault())
            val nextDate = sdf.format(Date(calcResult.nextTrigger))
            val dateBitmap = BitmapUtils.createTextBitmap(
                context,
                nextDate,
                12,
                ColorUtils.withAlpha(textColor, 128),
                FontManager.getFont(context, "helvetica_bold.ttf")
            )
            setImageViewBitmap(R.id.date_img, dateBitmap)


            // 点击
            setOnClickListener(
                R.id.parent_layout,
                Intent()
            )
        }
        return remoteView
    }
}

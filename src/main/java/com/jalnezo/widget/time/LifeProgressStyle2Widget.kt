/*
 * Draws a progress card with a title, a percentage and a grid of 49 blocks, where the first w
 * blocks take the progress color and the rest are grey. onUpdateView sets current and total from
 * the timer type. The life type uses days since the start date out of the days in the configured
 * span. The year and month types use today's position in the year or month out of that period's
 * length. Both the percentage and w are derived from the same pair, so the text and the blocks
 * move together. A date-change broadcast triggers a redraw, so the day-based counts advance.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature
import unnamed.FeatureDialogHandler
import unnamed.DateCalculator
import unnamed.DesignBinding
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import kotlin.math.min
import com.nlf.calendar.Solar

@WidgetMeta(widgetId = 145, widgetName = "人生进度条#2", previewWidth = 2, previewHeight = 2, widgetDescription = "", tags = ["倒计时"])
@DesignBinding(LifeProgressStyle2Design::class)
class LifeProgressStyle2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * There is no fallback: with an empty or null command, a tap does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 点击事件
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        // The counts depend on today's date, so they are redrawn when the date changes.
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_time_life_progress_style_2_preview)
            // CENTER_CROP fills the preview box and trims the image edges rather than leaving
            // bars.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // 读取配置
        val config = res.config

        val squareGravity = CommAndroidSquareGravityFeature
            .getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val fontSize = CommFontSizeFeature.getFontSize(config, 12)
        val textColor = FontColorUtils.getFontColor(res)

        // 生命记录
        val startDate = LifeDateFeature.getStartDate(config)
        val endDate = LifeDateFeature.getEndDate(config)

        // The text is read under the key text_content, falling back to the same default string the
        // design's CommTextContentFeature starts with.
        val text = config.getTyped(
            context.getString(R.string.life_progress_2_def),
            String::class.java,
            "text_content"
        )
        val progressColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.blue_400))

        // 状态
        val timerType = TimerTypeFeature.get(config)

        // 当前, 总数
        var current = 24
        var total = 49
        var percent = 100

        // Solar() is today's date, which the year and month branches need.
        val cal = Solar()
        when (timerType) {
            "life" -> {
                // 生命记录
                current = DateCalculator.daysBetween(startDate, System.currentTimeMillis()).toInt()
                total = DateCalculator.daysBetween(startDate, endDate).toInt()
                if (total == 0) {
                    total = 1
                }
                percent = current * 100 / total
            }
            "year" -> {
                // 年份进度
                current = SolarUtil.getDaysInYear(cal.year, cal.month, cal.day)
                total = SolarUtil.getDaysOfYear(cal.year)
                percent = current * 100 / total
            }

            "month" -> {
                // 月进度
                total = SolarUtil.getDaysOfMonth(cal.year, cal.month)
                // Example: the 10th of a 30-day month gives 1000 / 30 = 33 percent.
                current = cal.day.toInt()
                percent = current * 100 / total
            }

            else -> {}
        }

        // 背景大小美化
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // The last argument is 1f when the square shape is on and 0f otherwise.
        radiusImageWidget.imageView.setBackground(res,true, if (isSquare) 1f else 0f)

        // 创建组件布局
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_time_life_progress_style_2)
        val views = HashMap<Int, Any>()
        // Each FeatureDialogHandler helper takes the wrapper returned before it, so the views are
        // built strictly from parent_layout down to wgt_top_layout.
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, views, RVRelativeLayout(remoteViews, R.id.parent_layout), remoteViews,
            R.id.wgt_view_layout
        )
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, viewLayout, remoteViews, R.id.square)
        // 容器背景
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, square, remoteViews, R.id.bg_layout)
        // 主文本
        val titleTv = FeatureDialogHandler.newTextAfterFrame(
            R.id.title_layout, views,
            FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, views, bgLayout, remoteViews, R.id.title_layout),
            remoteViews, R.id.title_tv
        )
        // 进度文本
        val preTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, views, titleTv, remoteViews, R.id.pre_tv)
        // 进度条
        val contentLayout = FeatureDialogHandler.newFrameAfterText(R.id.pre_tv, views, preTv, remoteViews, R.id.content_layout)
        // Unlike the plain addView in DesktopTimeStyle9Widget, the background widget is handed to
        // attachTopLayout together with bgLayout.
        FeatureDialogHandler.attachTopLayout(
            R.id.wgt_top_layout, views,
            FeatureDialogHandler.newFrameAfterFrame(R.id.content_layout, views, contentLayout, remoteViews, R.id.wgt_top_layout),
            bgLayout, radiusImageWidget
        )

        viewLayout.setGravity(squareGravity)
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // ---------------------------- 文本 ----------------------------
        preTv.setTextSizeDp(fontSize.toFloat())
        titleTv.setTextSizeDp(fontSize.toFloat())
        preTv.setTextColor(textColor)
        titleTv.setTextColor(textColor)
        // The text is capped at 100, so dates past the end date still show 100%.
        preTv.setText("${min(percent, 100)}%")
        titleTv.setText(text)

        // 动态加载容器
        val size = 49
        // Float division keeps small ratios from becoming 0 before the multiply. For example, 10
        // of 30 days gives 49 / 30 × 10 = 16.33, which is truncated to 16 filled blocks.
        val w = (size / total.toFloat() * current).toInt()

        val gridView = AutoScalingGridLayout2(res, { j: Int, s: String ->
            createProgressItem(res, w, this, progressColor, j, s)
        }, 7, 7)
        // There is one entry per block. The strings stay empty because createProgressItem ignores
        // its s argument.
        val list = ArrayList<String>(size)
        for (i in 0 until size) {
            list.add("")
        }
        gridView.fillItems(list)
        // contentLayout is cleared first, so each update holds exactly one grid.
        contentLayout.removeAllViews()
        contentLayout.addView(gridView)
        return remoteViews
    }

    companion object {

        /**
         * Builds one block from the item layout. i is the filled count w, and hd provides the
         * Context needed for the grey color.
         */
        private fun createProgressItem(context: WidgetRenderResource, i: Int, hd: LifeProgressStyle2Widget, color: Int, j: Int, s: String): RemoteViews {
            val itemViews = StyleRemoteViews(context, R.layout.appwidget_time_life_progress_style_2_item)
            val views = HashMap<Int, Any>()
            val flag = FeatureDialogHandler.newImageAfterImage(
                R.id.square, views, RVImageView(itemViews, R.id.square), itemViews, R.id.flag_img
            )
            views[R.id.flag_img] = flag

            // 已过的块着色, 其余置灰
            if (j + 1 > i) {
                flag.setColorFilter(hd.context.getColor(R.color.grey_100))
            } else {
                flag.setColorFilter(color)
            }
            return itemViews
        }
    }
}

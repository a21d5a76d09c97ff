/*
 * Renders a creative clock widget, previewed at 2 by 2, as remote views: hour, minute and date
 * text clocks take their sizes, colors, time zone and hour/minute format from the stored style. A
 * square backing shape can be hidden, and the gravity of its layout is configurable. onUpdateView
 * reads every setting first and may override the colors when res.dirty is set. It then builds a
 * chain of view wrappers registered in a shared id-to-wrapper map and applies all attributes.
 * onItemPreviewView shows a static image on older API levels, and onClick runs the launch command
 * saved in the style.
 */
package com.jalnezo.widget.clock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import java.util.HashMap
import java.util.concurrent.ExecutionException

@WidgetMeta(
    widgetId = 102,
    widgetName = "创意时钟",
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    canHorResize = false,
    canVerResize = false,
    previewAnimated = true
)
@DesignBinding(CreativeWidget102Design::class)
class CreativeWidget102(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // 小时字体大小
        val hourProgress = CommTemplateProgress0Feature.getProgress(style, 50)
        // 分钟字体大小
        val minuteProgress = CommTemplateProgress2Feature.getProgress(style, 50)
        // 日期字体大小
        val dayFontProgress = CommTemplateProgress1Feature.getProgress(style, 20)
        // 小时文字颜色
        var hourColor = CommTemplateColor0Feature.getColorWidthAlpha(style, 0xFFFFFF, 255)
        // 分钟文字颜色
        var minuteColor = CommTemplateColor1Feature.getColorWidthAlpha(style, 0x14A078, 255)
        // 日期文字颜色
        var dayFontColor = CommTemplateColor2Feature.getColorWidthAlpha(style, 0xFFFFFF, 153)
        // 是否正方形
        val isSquareOr = CommSquareFeature.isSquareShapeOr(style, true)
        // 正方形时钟图片的位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        // 时区
        val timeZone = CommTimeZoneFeature.getTimeZone(style)
        // 时钟文本格式
        val clockTextFormat = ClockTextFormatFeature.getFormat(style, "HH:mm")
        // 分隔时间
        val formatArr = clockTextFormat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // When res.dirty is set, the stored text colors are ignored: res.lastWidth becomes the
        // minute and hour color, and the date color is derived from it.
        if (res.dirty) {
            minuteColor = res.lastWidth
            // 日期颜色的透明度最多为 153
            dayFontColor = if (Color.alpha(minuteColor) > 153) {
                (minuteColor and 0xffffff) or 0x99000000.toInt()
            } else {
                // Alpha at or below 153 passes through unchanged, e.g. 0x6414A078 (alpha 100);
                // 0xFF14A078 (alpha 255) takes the branch above and becomes 0x9914A078 with the
                // same RGB.
                minuteColor
            }
            // The hour color takes lastWidth as is, so unlike the date its alpha is not capped.
            hourColor = minuteColor
        }
        // 时钟背景
        val clockBgImgWrapper = RadiusImageWidget(res, true, true)
        // The square flag picks the resize argument passed to the background image: 1.0f when
        // square, -1.0f otherwise.
        val drawableResize = if (isSquareOr) 1.0f else -1.0f
        clockBgImgWrapper.imageView.setBackground(res, true, drawableResize, R.drawable.appwidget_clock_create_img_bg, true)
        val views = StyleRemoteViews(res, R.layout.appwidget_clock_creative)
        // Maps layout view ids to their wrappers; it goes into every FeatureDialogHandler call,
        // and wrappers made directly are put in by hand.
        val map: MutableMap<Int, Any> = HashMap()
        val parentLayoutWrapper = RVRelativeLayout(views, R.id.parent_layout)
        // Each newXAfterY call takes the previous wrapper and its id and returns the wrapper for
        // the next id, so these calls must run in this order.
        val wgtViewLayoutWrapper = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayoutWrapper, views, R.id.wgt_view_layout)
        val shapeWrapper = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, wgtViewLayoutWrapper, views, R.id.shape)
        val bgLayoutWrapper = FeatureDialogHandler.newFrameAfterImage(R.id.shape, map, shapeWrapper, views, R.id.bg_layout)
        val timeWrapWrapper = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, map, bgLayoutWrapper, views, R.id.time_wrap)
        map[R.id.time_wrap] = timeWrapWrapper
        val hourWrapper = RVTextClock(views, R.id.hour)
        map[R.id.hour] = hourWrapper
        // The three separator images form their own chain starting from a fresh wrap_point
        // wrapper; pointParent wraps point_top.
        val pointParent = FeatureDialogHandler.newImageAfterLinear(R.id.wrap_point, map, RVLinearLayout(views, R.id.wrap_point), views, R.id.point_top)
        val pointDashWrapper = FeatureDialogHandler.newImageAfterImage(R.id.point_top, map, pointParent, views, R.id.point_dash)
        val pointBottomWrapper = FeatureDialogHandler.newImageAfterImage(R.id.point_dash, map, pointDashWrapper, views, R.id.point_bottom)
        map[R.id.point_bottom] = pointBottomWrapper
        val minuteWrapper = RVTextClock(views, R.id.minute)
        map[R.id.minute] = minuteWrapper
        val dateWrapper = RVTextClock(views, R.id.date)
        map[R.id.date] = dateWrapper
        // attachTopLayout needs both bgLayoutWrapper and the rounded clock background, so it runs
        // after both exist.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, map, RVFrameLayout(views, R.id.wgt_top_layout), bgLayoutWrapper, clockBgImgWrapper)

        shapeWrapper.setVisibility(if (isSquareOr) View.VISIBLE else View.GONE)
        wgtViewLayoutWrapper.setGravity(squareGravity)
        hourWrapper.setTextSizeDp(hourProgress.toFloat())
        minuteWrapper.setTextSizeDp(minuteProgress.toFloat())
        // The separator gap scales with the hour size: a quarter of it in dp, converted to pixels,
        // so the default 50 gives 12.5 dp of top padding.
        pointDashWrapper.setPadding(0, DimensionUtils.dpToPx(res.context, (hourProgress.toFloat() / 4).toFloat()).toInt(), 0, 0)
        dateWrapper.setTextSizeDp(dayFontProgress.toFloat())
        hourWrapper.setTextColor(hourColor)
        // The separators are tinted to match their neighbours: point_bottom takes the hour color
        // and point_top the minute color.
        pointBottomWrapper.setColorFilterWidthAlpha(hourColor)
        minuteWrapper.setTextColor(minuteColor)
        pointParent.setColorFilterWidthAlpha(minuteColor)
        dateWrapper.setTextColor(dayFontColor)
        // formatArr is the clock format split on colons with trailing empty parts dropped; the
        // default "HH:mm" gives "HH" for the hour and "mm" for the minute, so the format needs a
        // colon for index 1 to exist.
        views.setTextClockFormat(R.id.hour, formatArr[0])
        views.setTextClockFormat(R.id.minute, formatArr[1])
        hourWrapper.setTimeZone(timeZone)
        minuteWrapper.setTimeZone(timeZone)
        dateWrapper.setTimeZone(timeZone)
        // The Intent is empty; the action is chosen later in onClick from the clicked view id.
        parentLayoutWrapper.setOnClickListener(Intent())
        return views
    }

    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // On API levels up to configure.previewViewApi, the preview is a fixed image instead of
        // the rendered view.
        return if (Build.VERSION.SDK_INT <= configure.previewViewApi) {
            val view = ImageView(res.context)
            view.setImageResource(R.drawable.appwidget_clock_img_creativewidget_102)
            view
        } else {
            super.onItemPreviewView(res)
        }
    }

    /**
     * Only parent_layout is handled; the command is read from the current style at click time, and
     * an empty or null command does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.parent_layout -> {
                val cmd = CommLaunchFeature.getCmd(style)
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }
}

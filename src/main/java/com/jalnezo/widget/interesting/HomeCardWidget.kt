/*
 * Renders a 4x2 card with an optional avatar, a title and subtitle, date, week and time clocks,
 * two day-count lines, and a bar sized by how much of the year has passed. onUpdateView reads the
 * texts, font, avatar switch, two start timestamps and a tint from the config. It computes the
 * year fraction with com.nlf.calendar, wraps each layout view in a remote-view helper and fills
 * them. Three views get click intents. onClick then maps the tapped view id to one of three launch
 * commands stored in the style.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.HashMap
import kotlin.math.min
import unnamed.ColorUtils
import unnamed.DateCalculator
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar

@DesignBinding(HomeCardWidgetDesign::class)
@WidgetMeta(
    widgetId = 141,
    previewWidth = 4,
    previewHeight = 2,
    widgetName = "主页卡片#1",
    widgetDescription = ""
)
class HomeCardWidget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_home_card_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // 读取配置
        val fontSize = CommFontSizeFeature.getFontSize(config, 16)
        val fontColor = CommFontColorFeature.getFontColor(config, context.getColor(R.color.widget_font_color))
        // Is null when no avatar has been chosen; it is only used when showHead is true.
        val head = config.getTyped(null, String::class.java, "head")
        val showHead = CommTemplateBoolean0Feature.readBoolean0(config, true)
        val title = config.getTyped(context.getString(R.string.hello_gcm), String::class.java, "string_1")
        val subTitle = config.getTyped(context.getString(R.string.good_luck_txt), String::class.java, "string_2")

        val blueCountdownTitle = config.getTyped(context.getString(R.string.together_already), String::class.java, "template_t_a_d_text_1")
        // The fallbacks are epoch-millisecond timestamps used when the key is absent.
        // javaObjectType requests a boxed java.lang.Long, so the result is nullable, and the !!
        // below throws if getTyped returns null.
        val blueCountdownStartDate = config.getTyped(1570780730087L, Long::class.javaObjectType, "template_t_a_d_date_1")
        val redCountdownTitle = config.getTyped(context.getString(R.string.still_love_day_num), String::class.java, "template_t_a_d_text_2")
        val redCountdownStartDate = config.getTyped(1760169530087L, Long::class.javaObjectType, "template_t_a_d_date_2")
        val countdownBgColor = CommTemplateColor0Feature.getColor(config, context.getColor(R.color.blue_300))

        // 今年已过天数占全年的比例
        val currDate = Solar()
        val year = currDate.year
        val maxDays = SolarUtil.getDaysOfYear(year)
        val currDays = SolarUtil.getDaysInYear(year, currDate.month, currDate.day)
        // SolarUtil gives the year length (365 or 366) and today's 1-based day of the year. On 1
        // February of a non-leap year this is 32/365 ≈ 0.088. It is never zero, so the division at
        // the weightSum step is always defined.
        val yearProgress = 1f * currDays / maxDays

        // 获取视图
        val views = StyleRemoteViews(res, R.layout.appwidget_interesting_home_card)

        val viewsCache = HashMap<Int, Any>()
        val rParentLayout = RVRelativeLayout(views, R.id.parent_layout)
        viewsCache[R.id.parent_layout] = rParentLayout

        val rWgtViewLayout = RVRelativeLayout(views, R.id.wgt_view_layout)
        viewsCache[R.id.wgt_view_layout] = rWgtViewLayout

        val rBgLayout = RVFrameLayout(views, R.id.bg_layout)
        viewsCache[R.id.bg_layout] = rBgLayout

        val rSquare = RVImageView(views, R.id.square)
        viewsCache[R.id.square] = rSquare

        val rHeadImg = RVImageView(views, R.id.head_img)
        viewsCache[R.id.head_img] = rHeadImg

        val rFlagTv = RVTextView(views, R.id.flag_tv)
        viewsCache[R.id.flag_tv] = rFlagTv

        val rTitleTv = RVTextView(views, R.id.title_tv)
        viewsCache[R.id.title_tv] = rTitleTv

        val rSubTitleTv = RVTextView(views, R.id.sub_title_tv)
        viewsCache[R.id.sub_title_tv] = rSubTitleTv

        val rDateTv = RVTextClock(views, R.id.date_tv)
        viewsCache[R.id.date_tv] = rDateTv

        val rWeekTv = RVTextClock(views, R.id.week_tv)
        viewsCache[R.id.week_tv] = rWeekTv

        val rTimeTv = RVTextClock(views, R.id.time_tv)
        viewsCache[R.id.time_tv] = rTimeTv

        val rTitleAreaLayout = RVFrameLayout(views, R.id.title_area_layout)
        viewsCache[R.id.title_area_layout] = rTitleAreaLayout

        val rCountDownBgImg = RVImageView(views, R.id.count_down_bg_img)
        viewsCache[R.id.count_down_bg_img] = rCountDownBgImg

        val rYearProgressLayout = RVLinearLayout(views, R.id.year_progress_layout)
        viewsCache[R.id.year_progress_layout] = rYearProgressLayout

        val rCountdownProgressImg = RVImageView(views, R.id.count_down_progress_img)
        viewsCache[R.id.count_down_progress_img] = rCountdownProgressImg

        val rBlueCdTv = RVTextView(views, R.id.blue_cd_tv)
        viewsCache[R.id.blue_cd_tv] = rBlueCdTv

        val rRedCdTv = RVTextView(views, R.id.red_cd_tv)
        viewsCache[R.id.red_cd_tv] = rRedCdTv

        val rWgtTopLayout = RVFrameLayout(views, R.id.wgt_top_layout)
        viewsCache[R.id.wgt_top_layout] = rWgtTopLayout

        // 设置视图
        val radiusWidget = RadiusImageWidget(res, false, true)
        radiusWidget.imageView.setBackground(res)
        rBgLayout.removeAllViews()
        rBgLayout.addView(radiusWidget)

        rTitleTv.setTextSizeDp(fontSize.toFloat())
        // Sizes are offsets from the base. With the default 16, the title is 16, the subtitle 14,
        // the clocks 11 and the countdowns 12.
        rSubTitleTv.setTextSizeDp((fontSize - 2).toFloat())
        rDateTv.setTextSizeDp((fontSize - 5).toFloat())
        rTimeTv.setTextSizeDp((fontSize - 5).toFloat())
        rWeekTv.setTextSizeDp((fontSize - 5).toFloat())
        rBlueCdTv.setTextSizeDp((fontSize - 4).toFloat())
        rRedCdTv.setTextSizeDp((fontSize - 4).toFloat())

        rTitleTv.setTextColor(fontColor)
        rSubTitleTv.setTextColor(fontColor)
        rBlueCdTv.setTextColor(fontColor)
        rRedCdTv.setTextColor(fontColor)

        if (showHead) {
            // The avatar is loaded only when it will be shown. The two visibility calls below hide
            // both the avatar and the flag text when showHead is false.
            rHeadImg.setImageScheme(head, R.drawable.img_avatar_4, 300, DimensionUtils.dpToPx(context, 18f))
        }

        rHeadImg.setVisibility(showHead)
        rFlagTv.setVisibility(showHead)
        // A child with layout_weight x gets x/weightSum of the row. The sum is 0.1/progress,
        // capped at 2. For example, 0.088 gives about 1.14 and year end (1.0) gives 0.1. The cap
        // holds through roughly the first 5% of the year, where 0.1/0.05 = 2.
        rYearProgressLayout.setWeightSum(min(0.1f / yearProgress, 2f))
        rTitleTv.setText(title)
        rSubTitleTv.setText(subTitle)
        // The line is built as title + day count + unit string with no separator, so any spacing
        // must come from the title or unit text.
        rBlueCdTv.setText(blueCountdownTitle + DateCalculator.daysFromNow(blueCountdownStartDate!!) + context.getString(R.string.homecard_days_unit))
        rRedCdTv.setText(redCountdownTitle + DateCalculator.daysFromNow(redCountdownStartDate!!) + context.getString(R.string.homecard_days_unit))

        // Alpha 128 out of 255 is about half opacity. The background and the progress bar share
        // the same tinted color.
        rCountDownBgImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(countdownBgColor, 128))
        rCountdownProgressImg.setColorFilterWidthAlpha(ColorUtils.withAlpha(countdownBgColor, 128))

        // Each clickable view gets its own empty intent; onClick tells them apart only by viewId.
        rHeadImg.setOnClickListener(Intent())
        rTitleAreaLayout.setOnClickListener(Intent())
        rYearProgressLayout.setOnClickListener(Intent())

        return views
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // head_img uses CommLaunchFeature, title_area_layout uses CommLaunchFeature0 and
        // year_progress_layout uses CommLaunchFeature1. Any other id is ignored, and an empty
        // command launches nothing.
        if (viewId == R.id.head_img) {
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd);
            }
        } else if (viewId == R.id.title_area_layout) {
            val cmd = CommLaunchFeature0.readLaunchStyle(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd);
            }
        } else if (viewId == R.id.year_progress_layout) {
            val cmd = CommLaunchFeature1.readLaunchStyle(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd);
            }
        }
    }
}

/*
 * Builds the RemoteViews for a wide four-by-two widget that pairs today's lunar date with the
 * double-hour period for the current hour. It shows two name-character images, up to three fz
 * character images, the advice, yi and ji texts, and the time range split into start and end.
 * onUpdateView reads the config, binds each layout id to an RV view, sets a non-SVG paper
 * background, and then fills in the data and colors. Both the date and the hour are taken at
 * render time. onClick launches the configured action for parent_layout and then requests a
 * refresh. The metadata marks the widget with needVip.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.data.CharToImage
import com.jalnezo.widget.interesting.data.ShiChen
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import unnamed.DesignBinding
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar

@WidgetMeta(
    widgetId = 193,
    widgetName = "养身天时#2",
    tags = ["养身", "天时", "十二时辰", "打工人"],
    widgetDescription = "",
    needVip = true,
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(YangShenStyle2Design::class)
class YangShenStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Only parent_layout triggers a launch, and only when the stored action is non-empty;
     * TextUtils.isEmpty also treats null as empty. notifyWidget runs after every click.
     */
    override fun onClick(context: Context, intent: CyIntent, @IdRes viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                val launch = CommLaunchFeature.get(style)
                if (!TextUtils.isEmpty(launch)) {
                    LaunchUtils.launch(context, launch)
                }
            }
        }
        notifyWidget()
    }

    /**
     * The preview is a fixed drawable that does not depend on the style config.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_yangshenstyle2widget_193_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // region Config
        val config = res.config
        // YangShenStyle2Design adds no square or gravity feature. Unless the config already holds
        // these values, the defaults of false and LEFT|TOP apply.
        val squareFontSize = CommFontSizeFeature.getFontSize(config, 14)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val fontColor = CommFontColorFeature.getFontColor(config, Color.BLACK)
        // This is the same default accent as the first style. It tints the lunar and 当令 badges and
        // all three time range texts.
        val templateColor0 = CommTemplateColor0Feature.getColor(config, Color.parseColor("#913934"))
        // endregion

        val layout = StyleRemoteViews(res, R.layout.appwidget_interesting_yangshen_style_2)
        val viewPool = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(layout, R.id.parent_layout)
        viewPool[R.id.parent_layout] = parentLayout

        // region square
        val wgtViewLayout = RVRelativeLayout(layout, R.id.wgt_view_layout)
        viewPool[R.id.wgt_view_layout] = wgtViewLayout

        val square = RVImageView(layout, R.id.square)
        viewPool[R.id.square] = square

        val svgLayout = RVFrameLayout(layout, R.id.bg_layout)
        viewPool[R.id.bg_layout] = svgLayout

        // 农历日期
        val lunarLayout = RVRelativeLayout(layout, R.id.lunar_layout)
        viewPool[R.id.lunar_layout] = lunarLayout

        val lunarBgImg = RVImageView(layout, R.id.lunar_bg_img)
        viewPool[R.id.lunar_bg_img] = lunarBgImg

        val lunarHour1Img = RVImageView(layout, R.id.lunar_hour_1_img)
        viewPool[R.id.lunar_hour_1_img] = lunarHour1Img

        val lunarHour2Img = RVImageView(layout, R.id.lunar_hour_2_img)
        viewPool[R.id.lunar_hour_2_img] = lunarHour2Img

        val lunarDateTv = RVTextView(layout, R.id.lunar_date_tv)
        viewPool[R.id.lunar_date_tv] = lunarDateTv

        // 宜
        val yiTv = RVTextView(layout, R.id.yi_tv)
        viewPool[R.id.yi_tv] = yiTv

        // 忌
        val jiTv = RVTextView(layout, R.id.ji_tv)
        viewPool[R.id.ji_tv] = jiTv

        // 建议
        val adviceTv = RVTextView(layout, R.id.advice_tv)
        viewPool[R.id.advice_tv] = adviceTv

        // 当令
        val danglingLayout = RVRelativeLayout(layout, R.id.dangling_layout)
        viewPool[R.id.dangling_layout] = danglingLayout

        val danglingBgImg = RVImageView(layout, R.id.dangling_bg_img)
        viewPool[R.id.dangling_bg_img] = danglingBgImg

        val dangling1Img = RVImageView(layout, R.id.dangling_1_img)
        viewPool[R.id.dangling_1_img] = dangling1Img

        val dangling2Img = RVImageView(layout, R.id.dangling_2_img)
        viewPool[R.id.dangling_2_img] = dangling2Img

        val dangling3Img = RVImageView(layout, R.id.dangling_3_img)
        viewPool[R.id.dangling_3_img] = dangling3Img

        //  时间范围
        val timeRangeLayout = RVRelativeLayout(layout, R.id.time_range_layout)
        viewPool[R.id.time_range_layout] = timeRangeLayout

        val timeRangeSTv = RVTextView(layout, R.id.time_range_s_tv)
        viewPool[R.id.time_range_s_tv] = timeRangeSTv

        val timeRangeCTv = RVTextView(layout, R.id.time_range_c_tv)
        viewPool[R.id.time_range_c_tv] = timeRangeCTv

        val timeRangeETv = RVTextView(layout, R.id.time_range_e_tv)
        viewPool[R.id.time_range_e_tv] = timeRangeETv

        val wgtTopLayout = RVFrameLayout(layout, R.id.wgt_top_layout)
        viewPool[R.id.wgt_top_layout] = wgtTopLayout
        // endregion

        wgtViewLayout.setGravity(squareGravity)
        // region 渲染数据
        val bgImg = R.drawable.img_guofen_paper_2
        // Unlike the first style, the background is built with isSVG false, and bg_layout is a
        // frame layout. The ratio is 1f when square and -1f otherwise.
        val bgImgWidget = RadiusImageWidget(res, false, true)
        val isSVG = false
        val ratio = if (isSquare) 1f else -1f
        bgImgWidget.imageView.setBackground(res, isSVG, ratio, bgImg)
        // Clearing first keeps a single background child in bg_layout each time these views are
        // applied.
        svgLayout.removeAllViews()
        svgLayout.addView(bgImgWidget)

        // region square
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // The date is built from the current Date when rendering. The text is stem and branch,
        // then 年, month, 月, day, all read from Lunar.
        val lunarDate = Lunar(Solar(Date()))
        lunarDateTv.setText("${lunarDate.yearGan}${lunarDate.yearZhi}年${lunarDate.monthInChinese}月${lunarDate.dayInChinese}")

        // The hour from HOUR_OF_DAY (0 to 23) selects the period; minutes are not used.
        val shiChen = ShiChen.getShiChenByHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        lunarBgImg.setColorFilter(templateColor0)
        // get(0) and get(1) require a name of at least two characters. Each character is mapped to
        // a glyph drawable via CharToImage and then tinted white.
        lunarHour1Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.name.get(0)))
        lunarHour2Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.name.get(1)))
        lunarHour1Img.setColorFilter(Color.WHITE)
        lunarHour2Img.setColorFilter(Color.WHITE)

        danglingBgImg.setColorFilter(templateColor0)
        // dangling_3_img is hidden first and made visible again only when fz has a third
        // character, so a two-character fz shows two glyphs. fz must have at least two characters,
        // or fz[1] throws.
        dangling3Img.setViewGone()
        dangling1Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.fz[0]))
        dangling2Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.fz[1]))
        if (shiChen.fz.length > 2) {
            dangling3Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.fz[2]))
            dangling3Img.setViewVisible()
        }
        dangling1Img.setColorFilter(Color.WHITE)
        dangling2Img.setColorFilter(Color.WHITE)
        dangling3Img.setColorFilter(Color.WHITE)
        adviceTv.setText(shiChen.advice)
        // timeRange must contain " - ", or timeRange[1] is out of range. For a value such as
        // "23:00 - 01:00", the start view gets "23:00" and the end view gets "01:00".
        shiChen.timeRange.split(" - ").let { timeRange ->
            timeRangeSTv.setText(timeRange[0])
            timeRangeETv.setText(timeRange[1])
        }

        yiTv.setText(shiChen.yi)
        jiTv.setText(shiChen.ji)
        // endregion
        yiTv.setTextSizeDp(squareFontSize.toFloat())
        jiTv.setTextSizeDp(squareFontSize.toFloat())
        // The font color covers the date, yi, ji and advice, while all three time range texts use
        // the accent color.
        lunarDateTv.setTextColor(fontColor)
        yiTv.setTextColor(fontColor)
        jiTv.setTextColor(fontColor)
        adviceTv.setTextColor(fontColor)
        timeRangeSTv.setTextColor(templateColor0)
        // time_range_c_tv is only given a color here; this method sets no text on it.
        timeRangeCTv.setTextColor(templateColor0)
        timeRangeETv.setTextColor(templateColor0)

        // endregion

        // 点击事件
        parentLayout.setOnClickListener(Intent())
        return layout
    }
}

/*
 * Builds the RemoteViews for a square two-by-two widget that shows the double-hour period
 * (ShiChen) for the current clock hour. The period's two name characters are drawn as images,
 * followed by a "当令" line, the yi and ji texts and the time range. onUpdateView first reads the
 * style config, then wraps each layout id in an RV view object and sets a paper background through
 * RadiusImageWidget. After that it fills in the text, sizes and colors. The hour is read at render
 * time, so the period shown reflects the moment of the last update. onClick runs the configured
 * launch action for parent_layout and then calls notifyWidget.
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
import java.util.HashMap
import unnamed.DesignBinding
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 192,
    widgetName = "养身天时",
    tags = ["养身", "天时", "十二时辰", "打工人"],
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(YangShenStyle1Design::class)
class YangShenStyle1Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Taps are routed back here by view id, and only parent_layout does anything. notifyWidget is
     * called after every click, whatever the id and even when no launch action is set.
     */
    override fun onClick(context: Context, intent: CyIntent, @IdRes viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                val launch = CommLaunchFeature.get(style)
                // TextUtils.isEmpty treats both null and "" as empty, so an unset launch action is
                // skipped without calling LaunchUtils.
                if (!TextUtils.isEmpty(launch)) {
                    LaunchUtils.launch(context, launch)
                }
            }
        }
        notifyWidget()
    }

    /**
     * The list preview is a fixed drawable rather than a rendered copy of the widget, so style
     * settings do not change it.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_yangshenstyle1widget_192_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // region Config
        val config = res.config
        // These fallbacks apply when the config lacks a value: font size 14, gravity LEFT|TOP,
        // square shape on, black text, and the parsed hex accent color used for the period badge
        // and the highlighted texts.
        val squareFontSize = CommFontSizeFeature.getFontSize(config, 14)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        val fontColor = CommFontColorFeature.getFontColor(config, Color.BLACK)
        val templateColor0 = CommTemplateColor0Feature.getColor(config, Color.parseColor("#913934"))
        // endregion

        val layout = StyleRemoteViews(res, R.layout.appwidget_interesting_yangshen_style_1)
        val viewPool = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(layout, R.id.parent_layout)
        viewPool[R.id.parent_layout] = parentLayout

        // region square
        val wgtViewLayout = RVRelativeLayout(layout, R.id.wgt_view_layout)
        viewPool[R.id.wgt_view_layout] = wgtViewLayout

        val square = RVImageView(layout, R.id.square)
        viewPool[R.id.square] = square

        val svgLayout = RVView(layout, R.id.bg_layout)
        viewPool[R.id.bg_layout] = svgLayout

        // svg 背景和文字
        val lunarBgImg = RVImageView(layout, R.id.lunar_bg_img)
        viewPool[R.id.lunar_bg_img] = lunarBgImg

        val lunarHour1Img = RVImageView(layout, R.id.lunar_hour_1_img)
        viewPool[R.id.lunar_hour_1_img] = lunarHour1Img

        val lunarHour2Img = RVImageView(layout, R.id.lunar_hour_2_img)
        viewPool[R.id.lunar_hour_2_img] = lunarHour2Img

        val danglingTv = RVTextView(layout, R.id.dangling_tv)
        viewPool[R.id.dangling_tv] = danglingTv

        val yiTv = RVTextView(layout, R.id.yi_tv)
        viewPool[R.id.yi_tv] = yiTv

        val jiTv = RVTextView(layout, R.id.ji_tv)
        viewPool[R.id.ji_tv] = jiTv

        val timeRangeTv = RVTextView(layout, R.id.time_range_tv)
        viewPool[R.id.time_range_tv] = timeRangeTv

        val wgtTopLayout = RVFrameLayout(layout, R.id.wgt_top_layout)
        viewPool[R.id.wgt_top_layout] = wgtTopLayout

        // endregion

        wgtViewLayout.setGravity(squareGravity)
        // region 渲染数据
        val bgImg = R.drawable.img_guofen_paper_2
        val bgImgWidget = RadiusImageWidget(res, true, true)
        val isSVG = true
        // Only 1f or -1f reaches setBackground: 1f when the square shape is on, -1f otherwise.
        val ratio = if (isSquare) 1f else -1f
        bgImgWidget.imageView.setBackground(res, isSVG, ratio, bgImg)
        // Clearing before adding keeps exactly one background child in bg_layout each time these
        // views are applied.
        svgLayout.removeAllViews()
        svgLayout.addView(bgImgWidget)

        // region square
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // HOUR_OF_DAY gives 0 to 23, and the ShiChen is chosen from that hour alone; minutes play
        // no part.
        val shiChen = ShiChen.getShiChenByHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
        lunarBgImg.setColorFilter(templateColor0)
        // The period name needs at least two characters, or get(1) throws. Each character is
        // mapped to a drawable through CharToImage, and both images are then tinted white over the
        // accent-tinted lunar_bg_img.
        lunarHour1Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.name.get(0)))
        lunarHour2Img.setImageResource(CharToImage.instance.getDrawableResIdOrThrow(shiChen.name.get(1)))
        lunarHour1Img.setColorFilter(Color.WHITE)
        lunarHour2Img.setColorFilter(Color.WHITE)
        // The 当令 suffix is appended to the period's fz text.
        danglingTv.setText("${shiChen.fz}当令")
        yiTv.setText(shiChen.yi)
        jiTv.setText(shiChen.ji)
        timeRangeTv.setText(shiChen.timeRange)

        // endregion
        danglingTv.setTextSizeDp(squareFontSize + 2f)
        yiTv.setTextSizeDp(squareFontSize.toFloat())
        jiTv.setTextSizeDp(squareFontSize.toFloat())
        timeRangeTv.setTextSizeDp(squareFontSize - 2f)
        // The 当令 line and the time range use the accent color, while yi and ji follow the user's
        // font color.
        danglingTv.setTextColor(templateColor0)
        yiTv.setTextColor(fontColor)
        jiTv.setTextColor(fontColor)
        timeRangeTv.setTextColor(templateColor0)
        // endregion

        // 点击事件
        parentLayout.setOnClickListener(Intent())
        return layout
    }
}

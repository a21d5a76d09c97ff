/*
 * Draws a 2x2 time card from RemoteViews and responds to taps. onCreate subscribes to
 * ACTION_DATE_CHANGED and asks for a redraw through notifyWidget. onUpdateView reads the font
 * size, font color, accent color, square flag and gravity from res.config. It then builds wrappers
 * for the layout's views in parent-to-child order and applies the colors and text sizes to them.
 * onClick runs the command stored by CommLaunchFeature for the current style, or falls back to
 * opening the calendar.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVViewFlipper
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import java.util.HashMap
import unnamed.FeatureDialogHandler

@WidgetMeta(widgetId = 191, widgetName = "桌面时间#9", previewWidth = 2, previewHeight = 2, widgetDescription = "", needVip = true, tags = ["日历"])
@DesignBinding(DesktopTimeStyle9Design::class)
class DesktopTimeStyle9Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * TextUtils.isEmpty is true for both null and "", so an unset command and an empty command
     * both lead to StartActivityUtils.openCalendar.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // 点击事件
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        } else {
            StartActivityUtils.openCalendar(context)
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)

        // 更新组件
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    /**
     * The picker shows a fixed preview drawable, not a live render.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_time_img_desktoptimestyle9widget_191_preview)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        // 读取配置
        val config = res.config
        // The fallback size 28 matches the default offered on the design's font tab. The fallback
        // color -0x1 is 0xFFFFFFFF as ARGB, which is opaque white.
        val fontSize = CommFontSizeFeature.getFontSize(config, 28)
        val fontColor = CommFontColorFeature.getFontColor(config, -0x1)
        // The fallback accent is given as the RGB value 0xFFB347, with alpha 255 passed as a
        // separate argument.
        val fence = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xFFB347, 255)

        // 是否为方形
        val isSquare = CommSquareFeature.isSquareShapeOr(config, true)
        // Top-left placement is used when no gravity has been saved.
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        // 背景大小美化
        val radiusImageWidget = RadiusImageWidget(res, true, true)
        // The card is painted 0x1C1C1E at alpha 255, with the same DEFAULT_RADIUS the design's
        // radius feature starts from.
        radiusImageWidget.imageView.setBackground(
            res,
            0x1C1C1E,
            255,
            DesignDefaults.DEFAULT_RADIUS,
            true
        )

        // 创建组件布局
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_time_card_style_9)
        // views maps each layout id to its wrapper, using the same R.id values as keys. The
        // FeatureDialogHandler helpers receive this map together with the parent wrapper. The
        // remaining views are put into it by hand below.
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // The chain parent_layout, wgt_view_layout, square, bg_layout has to be built in this
        // order, because each helper takes the wrapper returned by the previous one as an
        // argument.
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, viewLayout, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, square, remoteViews, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val mTc: RVTextView = RVTextClock(remoteViews, R.id.m_tc)
        views[R.id.m_tc] = mTc
        val fengeImg = RVImageView(remoteViews, R.id.fenge_img)
        views[R.id.fenge_img] = fengeImg
        val dTc: RVTextView = RVTextClock(remoteViews, R.id.d_tc)
        views[R.id.d_tc] = dTc
        val weekTc: RVTextView = RVTextClock(remoteViews, R.id.week_tc)
        views[R.id.week_tc] = weekTc
        val hourTc: RVTextView = RVTextClock(remoteViews, R.id.hour_tc)
        views[R.id.hour_tc] = hourTc
        val flipper = RVViewFlipper(remoteViews, R.id.rps_anim_flipper)
        views[R.id.rps_anim_flipper] = flipper
        val maohaoTv = RVTextView(remoteViews, R.id.maohao_tv)
        views[R.id.maohao_tv] = maohaoTv
        val fenTc: RVTextView = RVTextClock(remoteViews, R.id.fen_tc)
        views[R.id.fen_tc] = fenTc
        val topLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        // With the square shape off, the square view is GONE, so it takes no space in the layout.
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        viewLayout.setGravity(gravity)
        // bg_layout is cleared before the background is added, so repeated updates do not stack
        // several backgrounds.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        mTc.setTextColor(fontColor)
        // The accent color goes to fengeImg, weekTc, hourTc and fenTc. The font color goes to mTc,
        // dTc and maohaoTv.
        fengeImg.setColorFilter(fence)
        dTc.setTextColor(fontColor)
        weekTc.setTextColor(fence)
        hourTc.setTextColor(fence)
        maohaoTv.setTextColor(fontColor)
        fenTc.setTextColor(fence)
        // All sizes are derived from fontSize. With the default 28, mTc, dTc, hourTc and fenTc get
        // 28dp, weekTc gets 12dp (28 − 16) and maohaoTv gets 24dp (28 − 4).
        mTc.setTextSizeDp(fontSize.toFloat())
        dTc.setTextSizeDp(fontSize.toFloat())
        weekTc.setTextSizeDp((fontSize - 16).toFloat())
        hourTc.setTextSizeDp(fontSize.toFloat())
        maohaoTv.setTextSizeDp((fontSize - 4).toFloat())
        fenTc.setTextSizeDp(fontSize.toFloat())
        // An empty Intent marks parent_layout as clickable. What the tap actually does is decided
        // in onClick.
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }
}

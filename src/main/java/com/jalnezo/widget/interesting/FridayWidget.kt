/*
 * Renders a 2x2 widget that says whether today is Friday, a weekend day or another weekday, and
 * shows today's formatted date. onCreate subscribes to the date-change broadcast so the widget is
 * asked to redraw when the day rolls over. onUpdateView reads the shape, gravity, font size and
 * font color from the style config and builds the layout's remote views. It then fills them from a
 * fresh Calendar. A tap on the parent layout reaches onClick, which runs the launch command stored
 * in the style.
 */
package com.jalnezo.widget.interesting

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
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(
    widgetId = 161,
    previewWidth = 2,
    previewHeight = 2,
    tags = ["有趣", "日期"],
    widgetName = "周五了么",
    widgetDescription = "显示今天是否是周五的小组件")
/**
 * Binds the editor fragment whose pages edit the shape, font and launch settings that onUpdateView
 * and onClick read back.
 */
@DesignBinding(FridayWidgetDesign::class)
class FridayWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期变化时刷新
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            // Runs on every ACTION_DATE_CHANGED, so the yes/weekend/no answer and the date text
            // can change on a new day without any other trigger.
            notifyWidget()
        }
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)

        val pic: Int
        // Locale equality compares language and country, so only an exact zh_CN default picks the
        // first preview image; zh_TW, en_US and all others get the second.
        if (Locale.getDefault() == Locale.CHINA) {
            pic = R.drawable.appwidget_interesting_img_fridaywidget_474x474_1745115786639_preview
        } else {
            pic = R.drawable.appwidget_interesting_img_fridaywidget_474x474_1756282393519_preview
        }

        imageView.setImageResource(pic)
        return imageView
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        // 获取样式和配置
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        // TOP|LEFT applies when the config has no gravity saved; it positions the widget content
        // when square mode is on.
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        // Base size 14 is the default; all three text sizes below are derived from it.
        val textSize = CommFontSizeFeature.getFontSize(config, 14)
        val textColor = CommFontColorFeature.getFontColor(config, DesignDefaults.defaultFontColor())


        val layout = StyleRemoteViews(res, R.layout.appwidget_interesting_friday)
        val views = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(layout, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(layout, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(layout, R.id.square)
        views[R.id.square] = square
        val bgLayout = RVView(layout, R.id.bg_layout)
        views[R.id.bg_layout] = bgLayout
        val tvQuestion = RVTextView(layout, R.id.tv_question)
        views[R.id.tv_question] = tvQuestion
        val tvIsFriday = RVTextView(layout, R.id.tv_is_friday)
        views[R.id.tv_is_friday] = tvIsFriday
        val tvDate = RVTextView(layout, R.id.tv_date)
        views[R.id.tv_date] = tvDate
        val wgtTopLayout = RVFrameLayout(layout, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        // 背景
        val radiusWidget = RadiusImageWidget(res, true, true)
        // The square flag is passed on as 1f when square mode is on and as -1f otherwise.
        radiusWidget.imageView.setBackground(res, if (isSquare) 1f else -1f)


        // 设置方形样式
        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // The background container is cleared first so it holds only the freshly built rounded
        // background.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusWidget)

        // 计算当前日历
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). For example, a Friday gives 6, which
        // sets isFriday, and a Sunday gives 1, which sets isWeekend.
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        val isFriday = dayOfWeek == Calendar.FRIDAY
        val isWeekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY

        // 设置文本
        tvIsFriday.setText(
                when {
                    // The branches are exclusive, because Friday is never a weekend day; Monday to
                    // Thursday fall through to friday_no.
                    isFriday -> context.getString(R.string.friday_yes)
                    isWeekend -> context.getString(R.string.friday_weekend)
                    else -> context.getString(R.string.friday_no)
                }
        )

        // 设置日期
        val dateFormat = context.getString(R.string.friday_date_format)
        // The pattern comes from a string resource, so each locale can supply its own date layout;
        // the same Calendar instance keeps the date consistent with the weekday test above.
        tvDate.setText(SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time))

        // 设置字体颜色
        tvQuestion.setTextColor(textColor)
        tvIsFriday.setTextColor(textColor)
        tvDate.setTextColor(textColor)

        // 设置文字大小
        tvQuestion.setTextSizeDp((textSize + 2).toFloat())
        // The sizes are offsets from the base. With the default 14, the question shows at 16dp,
        // the big answer at 36dp and the date at 14dp.
        tvIsFriday.setTextSizeDp((textSize + 22).toFloat())
        tvDate.setTextSizeDp(textSize.toFloat())

        // 设置点击事件
        val intent: Intent = Intent()
        // The parent layout is the only view given a click intent here, which is why onClick does
        // not check viewId.
        parentLayout.setOnClickListener(intent)
        return layout
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The command is read from the style, not from res.config. A null or empty command passes
        // TextUtils.isEmpty, and then nothing is launched.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }
}

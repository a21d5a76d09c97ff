/*
 * Renders a countdown block. onUpdateView applies the configured font color and size to three text
 * views, shows the saved caption and CountdownCalc's day count, and drives one of five colored
 * progress bars picked by the progress_bar_color value. onCreate re-renders on each date change,
 * and onClick runs the launch command stored in the style when parent_layout is tapped.
 * ProgressStyle ties each color tag to a progress bar view id, and showProgress leaves at most one
 * bar visible.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.BlockTimeWidget.ProgressStyle.Companion.showProgress
import com.jalnezo.widget.time.feature.CountdownCalc
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    previewHeight = 1, previewWidth = 2, tags = ["倒计时"], widgetDescription = "",
    widgetId = 27,
    widgetName = "倒计时#3"
)
@DesignBinding(BlockTimeDesign::class)
class BlockTimeWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    //----- Widget -----
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                // A blank command means no click action is configured, so the tap is ignored.
                val cmd = CommLaunchFeature.getCmd(getStyle())
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
        }
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 时间流转了一天 刷新推算天数
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val data = res.config
        val fontSize = CommFontSizeFeature.getFontSize(data, 14)
        val rv = StyleRemoteViews(res, R.layout.appwidget_time_block).apply {
            setBackground(R.id.block_bg_img, res, 0xFFFFFF, 255, DesignDefaults.DEFAULT_RADIUS)
        }
        val textColor = FontColorUtils.getFontColor(res)
        // 动态设置控件的客制化
        rv.setTextColor(R.id.day_num_tv, textColor)
        rv.setTextColor(R.id.day_tv, textColor)
        rv.setTextColor(R.id.time_name_tv, textColor)
        // 配置不同大小的字体
        rv.setTextViewTextSize(R.id.day_num_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize + 6f)
        rv.setTextViewTextSize(R.id.day_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize - 4f)
        rv.setTextViewTextSize(R.id.time_name_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())

        // -----------------------------------处理业务逻辑相关-----------------------------------
        //文案
        var timeName = data.getTyped(context.getString(R.string.we_are_in_this_together), String::class.java, "text_content")
        rv.setTextViewText(R.id.time_name_tv, timeName)
        // 推算天数
        val targetTime = 1570723200000L
        // calcStyle combines the saved config with this fixed reference time; only days, totalDay
        // and nextTrigger are used below.
        var countCalc = CountdownCalc.calcStyle(data, targetTime)
        val dayArea = countCalc.days

        rv.setTextViewText(R.id.day_num_tv, dayArea.toString())

        val totalDay = countCalc.totalDay
        val progressBarColor = data.getTyped("teal", String::class.java, "progress_bar_color")
        rv.showProgress(progressBarColor).also { viewId->
            if(countCalc.nextTrigger < System.currentTimeMillis()){
                rv.setProgressBar(viewId,0,0,true)
            }else{
                // Progress is totalDay minus days: totalDay 100 and days 30 give max 100 and
                // progress 70, both narrowed with toInt.
                rv.setProgressBar(viewId, totalDay.toInt(), (totalDay - dayArea).toInt(), false)
            }
        }
        // Taps on parent_layout are handled by the R.id.parent_layout branch of onClick.
        rv.setOnClickListener(R.id.parent_layout, Intent())
        return rv
    }

    /**
     * 用于区分当前进度条颜色
     */
    enum class ProgressStyle(var viewId: Int, var tag: String) {
        /**
         * Each entry pairs a progress bar view id in appwidget_time_block with the tag stored
         * under progress_bar_color.
         */
        TEAL(R.id.teal_progress_bar , "teal"),
        BLUE(R.id.blue_progress_bar, "blue"),
        RED(R.id.red_progress_bar, "red"),
        WHITE(R.id.white_progress_bar, "white"),
        GREY(R.id.grey_progress_bar, "grey"),
        ;

        companion object {
            fun find(tag: String): ProgressStyle {
                entries.forEach { if (it.tag == tag) return it }
                return TEAL
            }

            /**
             * Shows the bar whose tag equals color, hides all others and returns the shown bar's
             * id. If no tag matches, all five bars are hidden and TEAL's id is still returned.
             */
            fun RemoteViews.showProgress(color: String): Int {
                var styleView = TEAL
                ProgressStyle.entries.forEach{
                    if (it.tag == color) {
                        styleView = it
                        this.setViewVisibility(it.viewId,VISIBLE)
                        // This only ends the current lambda call, so the remaining entries are
                        // still visited and hidden.
                        return@forEach
                    }else{
                        this.setViewVisibility(it.viewId,GONE)
                    }
                }
                return styleView.viewId
            }
        }
    }


}

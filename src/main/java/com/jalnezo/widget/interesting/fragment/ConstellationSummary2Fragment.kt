/*
 * Reads the JSON string saved under data in the widget store and parses it with Gson into a
 * Constellation. It fills the summary, update time, overall percentage, matching sign, lucky
 * colour and lucky number. The close icon ends the task.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingConstellationSummary2Binding
import unnamed.BaseWidgetBindingFragment

/**
 * 星座运势详情Fragment
 * 显示星座的详细运势信息，包括概述、综合运势、契合星座、幸运颜色和幸运数字
 */
class ConstellationSummary2Fragment : BaseWidgetBindingFragment<AppwidgetInterestingConstellationSummary2Binding>(), View.OnClickListener {

    override fun onInit() {
        vb.closeImg.setOnClickListener(this)  // 关闭按钮点击事件
        val widgetStore = getWidgetStore()
        val dataStr = widgetStore.getString("data", null)
        // Gson returns null for a null or empty string, so with no saved data the views keep their
        // layout text. The overall value gets a percent sign, so 85 becomes 85%.
        val constellation = Gson().fromJson(dataStr, Constellation::class.java) as Constellation?

        if (constellation != null) {
            // 显示概述信息
            vb.summary.setText(constellation.summary)

            // 显示更新时间，使用字符串模板格式化
            vb.infoTv.setText(getString(R.string.constellation_update_time_format, constellation.datetime))

            // 显示综合运势百分比
            vb.allPerTv.setText("${constellation.all}%")

            // 显示契合星座
            vb.friendTv.setText(constellation.qfriend)

            // 显示幸运颜色
            vb.luckyColorTv.setText(constellation.color)

            // 显示幸运数字
            vb.luckyNumTv.setText(constellation.number.toString())
        }
    }

    // 处理视图点击事件
    override fun onClick(v: View) {
        when(v) {
            vb.closeImg -> {  // 点击关闭按钮
                // requireActivity throws when the fragment is detached, so it is called only when
                // a host activity exists.
                if (getHostActivity() != null) {
                    requireActivity().finishAndRemoveTask()  // 关闭当前Activity
                }
            }

        }
    }
}

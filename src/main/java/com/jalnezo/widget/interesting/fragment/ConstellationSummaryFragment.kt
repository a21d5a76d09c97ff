/*
 * Shows only the summary and update time from the Constellation JSON stored under data, with a
 * close icon that ends the task.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.widget.interesting.data.Constellation
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingConstellationSummaryBinding
import unnamed.BaseWidgetBindingFragment

/**
 * 星座运势摘要Fragment
 * 用于显示星座运势的简要信息
 */
class ConstellationSummaryFragment : BaseWidgetBindingFragment<AppwidgetInterestingConstellationSummaryBinding>(), View.OnClickListener {

    override fun onInit() {
        vb.closeImg.setOnClickListener(this)  // 关闭按钮点击事件
        val widgetStore = getWidgetStore()
        val dataStr = widgetStore.getString("data", null)
        // A missing or empty data string parses to null, which leaves both text views as laid out.
        val constellation = Gson().fromJson(dataStr, Constellation::class.java) as Constellation?
        if (constellation != null) {
            vb.summary.setText(constellation.summary)  // 星座摘要
            // The datetime value is passed unchanged into the constellation_update_time_format
            // string.
            vb.infoTv.setText(getString(R.string.constellation_update_time_format, constellation.datetime))  // 更新时间
        }
    }

    // 处理视图点击事件
    override fun onClick(v: View) {
        when(v) {
            vb.closeImg -> {  // 点击关闭按钮
                // Guards requireActivity, which throws when the fragment has no host activity.
                if (getHostActivity() != null) {
                    requireActivity().finishAndRemoveTask()  // 关闭当前Activity
                }
            }

        }
    }
}

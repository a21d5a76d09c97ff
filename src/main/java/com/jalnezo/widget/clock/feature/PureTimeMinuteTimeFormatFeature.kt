/*
 * Turns each cell of a two-level table into a button that passes the cell's tag text to
 * notifyStyle under text_clock_format.
 */
package com.jalnezo.widget.clock.feature

import android.view.View
import android.view.ViewGroup
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockFeatureHourMinuteFormatBinding
import unnamed.JsonStore

/**
 * 纯时间的时分格式：表格里每个格子的 tag 就是 PureTimeWidget 读的 text_clock_format
 */
class PureTimeMinuteTimeFormatFeature : AbsVBFeature<AppwidgetClockFeatureHourMinuteFormatBinding>(), View.OnClickListener {

    /**
     * There is no onStyleChange override here, so the table never marks which format is current.
     * It only sends new choices, and every cell needs a tag.
     */
    override fun onInit(style: JsonStore) {
        val table: ViewGroup = vb.clockTableLayout
        for (i in 0 until table.childCount) {
            val row = table.getChildAt(i) as ViewGroup
            for (j in 0 until row.childCount) {
                row.getChildAt(j).setOnClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        notifyStyle("text_clock_format", view.tag.toString())
    }
}

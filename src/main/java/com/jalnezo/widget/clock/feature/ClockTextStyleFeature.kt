/*
 * Offers preset time formats as a table of cells. A click passes the cell's tag text to
 * notifyStyle under ClockTextFormatFeature.STYLE_KEY, and onStyleChange shows the format that
 * ClockTextFormatFeature.getFormat reads back.
 */
package com.jalnezo.widget.clock.feature

import android.view.View
import android.view.ViewGroup
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeaturePreStyleBinding
import unnamed.JsonStore

/**
 * 预设时间格式：表格里每个格子的 tag 就是要保存的格式，和 ClockTextFormatFeature 写同一个值
 */
class ClockTextStyleFeature : AbsVBFeature<AppwidgetClockViewFeaturePreStyleBinding>(), View.OnClickListener {

    override fun onInit(style: JsonStore) {
        val table: ViewGroup = vb.clockTableLayout
        for (i in 0 until table.childCount) {
            // Each direct child of the table must be a ViewGroup row, or this cast throws. Only
            // cells one level inside a row get the listener, and each needs a tag for onClick.
            val row = table.getChildAt(i) as ViewGroup
            for (j in 0 until row.childCount) {
                row.getChildAt(j).setOnClickListener(this)
            }
        }
        onStyleChange(style)
    }

    override fun onStyleChange(style: JsonStore) {
        vb.timeFormatTableTv.text = ClockTextFormatFeature.getFormat(style)
    }

    override fun onClick(view: View) {
        notifyStyle(ClockTextFormatFeature.STYLE_KEY, view.tag.toString())
    }
}

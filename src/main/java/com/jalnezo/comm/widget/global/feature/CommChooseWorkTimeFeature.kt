/*
 * Lets the user pick a work start time and end time, each stored in the JsonStore as an "HH:mm"
 * string under its own key. The companion reads those strings, splits them into hour and minute
 * pairs, and writes pairs back zero-padded. onInit first shows the stored times. Each row then
 * opens a time-only picker seeded with the current value. The chosen millis are reduced to hour
 * and minute by getHHmm, written into the style and announced with notifyStyle. The end row also
 * rejects any time that is not after the start.
 */
package com.jalnezo.comm.widget.global.feature

import com.chenying.huawei.dialogwidget.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureChooseWorkTimeBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.JsonStore
import java.util.Calendar

class CommChooseWorkTimeFeature : AbsVBFeature<CommViewFeatureChooseWorkTimeBinding>() {

    companion object {
        const val STYLE_START_KEY = "work_start_time"
        const val STYLE_END_KEY = "work_end_time"

        fun getStartStr(style: JsonStore, def: String): String {
            val value: String = style.getTyped(def, String::class.java, STYLE_START_KEY) as String
            return value
        }

        /**
         * Expects "HH:mm". A string without a colon, or with non-numeric parts, throws on the
         * index or on toInt.
         */
        fun getStart(style: JsonStore, def: String): Pair<Int, Int> {
            val split = getStartStr(style, def).split(":")
            return Pair(
                split[0].toInt(),
                split[1].toInt()
            )
        }

        fun applyStart(style: JsonStore, value: Pair<Int, Int>) {
            // Each part is zero-padded, so (9, 5) is stored as "09:05".
            val formatted0 = String.format("%02d", value.first)
            val formatted1 = String.format("%02d", value.second)
            style.put(STYLE_START_KEY, "$formatted0:$formatted1")
        }

        fun getEndStr(style: JsonStore, def: String): String {
            val value: String = style.getTyped(def, String::class.java, STYLE_END_KEY) as String
            return value
        }

        fun getEnd(style: JsonStore, def: String): Pair<Int, Int> {
            val split = getEndStr(style, def).split(":")
            return Pair(
                split[0].toInt(),
                split[1].toInt()
            )
        }

        fun applyEnd(style: JsonStore, value: Pair<Int, Int>) {
            val formatted0 = String.format("%02d", value.first)
            val formatted1 = String.format("%02d", value.second)
            style.put(STYLE_END_KEY, "$formatted0:$formatted1")
        }

    }

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
        vb.startClickLayout.setOnClickListener {
            chooseTime(
                getString(R.string.pick_target_time),
                getStart(style, "09:00")
            ) { time: Long ->
                applyStart(style, getHHmm(time))
                // The value is already in style, so notifyStyle is called without a key or value.
                notifyStyle()
            }
        }
        vb.endClickLayout.setOnClickListener {
            chooseTime(
                getString(R.string.pick_target_time),
                getEnd(style, "18:00")
            ) { time: Long ->
                val tim = getHHmm(time)
                // Both times become minutes since midnight. With a start of 09:00 (540), an end of
                // 09:00 (540) or 08:30 (510) shows the toast and is not saved, while 09:01 (541)
                // is accepted.
                val start = getStart(style, "09:00")
                // The end time must lie after the start time
                if ((start.first * 60) + start.second >= (tim.first * 60) + tim.second) {
                    ToastUtils.show(context.getString(R.string.work_time_validation))
                    return@chooseTime
                }

                applyEnd(style, tim)
                notifyStyle()
            }
        }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.startDetailTv.text = getStartStr(style, "09:00")
        vb.endDetailTv.text = getEndStr(style, "18:00")
    }


    private fun chooseTime(title: String, defVal: Pair<Int, Int>, listener: (Long) -> Unit) {
        // Uses today's date with the default hour and minute. Only those two fields matter once
        // getHHmm reads the result.
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, defVal.first)
            set(Calendar.MINUTE, defVal.second)
        }
        val dialog = CardDatePickerDialog.Builder(context)
            .showBackNow(false)
            // Only the hour and minute columns are shown
            .showFocusDateInfo(false).setTitle(title).setDisplayType(
                3,
                4,
            )
            .setOnChoose(getString(R.string.done), listener)
            .setDefaultTime(calendar.timeInMillis)
            .build()
        dialog.show()
    }

    /**
     * Reads hour and minute in the device's default time zone, the same kind of calendar
     * chooseTime used to build the default.
     */
    private fun getHHmm(time: Long): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = (time)
        return Pair(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }

}

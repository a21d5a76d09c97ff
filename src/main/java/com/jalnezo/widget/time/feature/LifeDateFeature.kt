/*
 * Edits the start and end dates of a life countdown in a settings panel. Static getters and
 * setters read and write the two timestamps in a style store. onInit shows the dates and opens a
 * date picker on tap, and the picked value is sent through notifyStyle under the matching key.
 * onStyleChange refreshes the labels and the panel's visibility.
 */
package com.jalnezo.widget.time.feature

import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.LifeProgressStyle2Design
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureLifeDateBinding
import java.util.Date
import java.util.Objects
import unnamed.JsonStore
import com.nlf.calendar.Solar

class LifeDateFeature : AbsVBFeature<AppwidgetTimeViewFeatureLifeDateBinding>() {

    companion object {
        const val STYLE_START_KEY = "life_start_date"
        const val STYLE_END_KEY = "life_end_date"

        /** 获取开始日期时间戳 */
        fun getStartDate(style: JsonStore): Long {
            // With no stored value, the start defaults to a fixed span before the current time and
            // the end below defaults to a fixed span after it, so unset dates shift on every read.
            return style.getTyped(
                System.currentTimeMillis() - 631139040000L,
                Long::class.java,
                STYLE_START_KEY
            ) as Long
        }

        /** 获取结束日期时间戳 */
        fun getEndDate(style: JsonStore): Long {
            return style.getTyped(
                System.currentTimeMillis() + 2208986640000L,
                Long::class.java,
                STYLE_END_KEY
            ) as Long
        }

        /** 写入开始日期 */
        fun applyStartDate(style: JsonStore, targetDate: Long) {
            style.put(STYLE_START_KEY, targetDate)
        }

        /** 写入结束日期 */
        fun applyEndDate(style: JsonStore, targetDate: Long) {
            style.put(STYLE_END_KEY, targetDate)
        }
    }

    override fun onInit(style: JsonStore) {
        // Labels are filled before the click handlers are attached. Each handler reads the style
        // again when tapped, so the picker opens at the latest value.
        onStyleChange(style)
        vb.startClickLayout.setOnClickListener { chooseDate(style, true) }
        vb.endClickLayout.setOnClickListener { chooseDate(style, false) }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.startDetailTv.text = Solar(Date(getStartDate(style))).toYmd()
        vb.endDetailTv.text = Solar(Date(getEndDate(style))).toYmd()

        // Visibility is changed only for LifeProgressStyle2Design, where the panel shows only when
        // the timer type is "life"; with other decorators it keeps its current visibility.
        superFragment.decorator.takeIf { it is LifeProgressStyle2Design }?.let {
            vb.root.visibility =
                if (TimerTypeFeature.get(style) == "life") View.VISIBLE else View.GONE
        }
    }

    // ------------------ 弹窗逻辑 ------------------

    private fun chooseDate(style: JsonStore, isStart: Boolean) {
        // The picker opens on the stored date, or on the same moving default the getters use when
        // none is stored.
        val defaultTime = if (isStart) getStartDate(style) else getEndDate(style)

        CardDatePickerDialog.Builder(Objects.requireNonNull(context))
            .setTitle(getString(R.string.pick_target_time))
            .setChooseDateModel(1)
            .setDisplayType(0, 1, 2)
            .setOnChoose(getString(R.string.done)) {
                // The picked value goes to notifyStyle under the start or end key, matching the
                // row that was tapped.
                if (isStart) {
                    notifyStyle(STYLE_START_KEY, it)
                } else {
                    notifyStyle(STYLE_END_KEY, it)
                }
            }
            .setDefaultTime(defaultTime)
            .build().show()
    }
}

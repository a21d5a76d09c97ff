/*
 * Lets the user pick a countdown target that is either a single date or a weekly, monthly or
 * yearly repeat, in solar or lunar terms, and shows a one-line summary of that choice.
 * onStyleChange reads the repeat type and date type from the style and renders the summary into
 * detailTv. A click packs the current style values into a Bundle, registers a fragment result
 * listener and opens CommDatePickerDialogFragment. When the dialog posts its result,
 * onDatePickResult writes the chosen values back through notifyStyle, storing different keys per
 * repeat type, and ends with an argument-free notifyStyle call.
 */
package com.jalnezo.widget.time.feature

import android.os.Bundle
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialogactivity.CommDatePickerDialogFragment
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureChooseDateBinding
import java.util.Date
import unnamed.FeatureBinder
import unnamed.DateCalculator
import unnamed.DialogActionHandler
import unnamed.JsonStore
import com.nlf.calendar.Lunar
import unnamed.ButtonClickAction
import com.nlf.calendar.Solar

/**
 * @Desc
 * 目标日期
 */
class TargetDateFeature(
    private var defaultRepeatType: String = "single", // 默认单次设置
    private var forceRepeat: String? = null, // 仅可选择某种重复类型
    private var forceDateType: String? = null // 仅可选择某种农历/阳历
) : AbsVBFeature<AppwidgetTimeViewFeatureChooseDateBinding>() {

    /**
     * Long.MIN_VALUE marks an unset target: it is passed to getTargetTime as the fallback, and
     * buildSummary compares against the same value to show the set-date prompt.
     */
    private var def = Long.MIN_VALUE

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
        vb.clickLayout.setOnClickListener { view -> onRepeatClick(style, view) }
    }

    override fun onStyleChange(style: JsonStore) {
        val dateType = getDateType(style, "solar")
        val repeatType = getRepeatType(style, defaultRepeatType)
        // 设置摘要信息
        vb.detailTv.text = buildSummary(style, repeatType, dateType)
    }

    /**
     * Picks the text by repeat type: week and month use only their own keys, year uses month and
     * day, and single or any unknown type formats the stored target timestamp.
     */
    private fun buildSummary(style: JsonStore, repeatType: String, dateType: String): String {
        with(context) {
            return when (repeatType) {
                "week" -> {
                    // getWeek's result indexes SolarUtil.WEEK directly, so the stored week value
                    // must be a valid index into that array.
                    getString(R.string.summary_repeat_week, SolarUtil.WEEK[getWeek(style)])
                }
                "year" -> {
                    val monthDay =
                        if (dateType == "lunar") {
                            val month = getMonth(style)
                            // A negative lunar month marks a leap month: month -4 gives 闰 followed
                            // by LunarUtil.MONTH[4], while month 4 uses LunarUtil.MONTH[4] alone;
                            // the day indexes LunarUtil.DAY.
                            FeatureBinder.concat(if (month < 0) ButtonClickAction.concat(
                                "闰",
                                LunarUtil.MONTH[-month]
                            ) else LunarUtil.MONTH[month], "月", LunarUtil.DAY[getDay(style)])
                        } else {
                            // Solar dates are zero-padded, so month 3 and day 5 give 03月05日.
                            String.format("%02d月%02d日", getMonth(style), getDay(style))
                        }
                    // Only lunar yearly summaries get the separator and lunar tag appended.
                    val lunar =
                        if (dateType == "lunar") ButtonClickAction.concat(
                            " · ",
                            getString(R.string.lunar_tag)
                        ) else ""
                    getString(R.string.summary_repeat_year, monthDay) + lunar
                }
                "month" -> {
                    val day = getMonthDay(style)
                    // For a lunar monthly repeat the day is looked up in LunarUtil.DAY; otherwise
                    // the plain number is shown, e.g. 15 becomes "15".
                    getString(R.string.summary_repeat_month, if (dateType == "lunar") LunarUtil.DAY[day] else day.toString())
                }
                "single" -> {
                    // The stored value is treated as epoch milliseconds via Date; when the key is
                    // absent the def sentinel comes back and the prompt string is shown instead.
                    val target = getTargetTime(style, this@TargetDateFeature.def)
                    if (target == Long.MIN_VALUE) {
                        this.getString(R.string.click_set_target_date)
                    } else {
                        // Any date type other than "solar" is rendered as a lunar date.
                        if (dateType == "solar") {
                            Solar(Date(target)).toYmd()
                        } else {
                            Lunar.fromDate(Date(target)).toString()
                        }
                    }
                }
                else -> {
                    // Any unrecognised repeat type is summarised the same way as a single date.
                    val target = getTargetTime(style, this@TargetDateFeature.def)
                    if (target == Long.MIN_VALUE) {
                        this.getString(R.string.click_set_target_date)
                    } else {
                        if (dateType == "solar") {
                            Solar(Date(target)).toYmd()
                        } else {
                            Lunar.fromDate(Date(target)).toString()
                        }
                    }
                }
            }
        }
    }

    private fun onRepeatClick(style: JsonStore, view: View) {
        showRepeatPicker(style)
    }

    private fun showRepeatPicker(style: JsonStore) {
        val args = Bundle()
        // 可通过上次记录获取
        val dateType = getDateType(style, "solar")
        // The dialog receives the current values under these keys, and onDatePickResult reads its
        // answer back under the same key names.
        args.putString("date_type", dateType)

        val repeatType = getRepeatType(style, defaultRepeatType)
        args.putString("repeat_type", repeatType)

        val target = getTargetTime(style, this.def)
        args.putLong("target", target)

        // 周重复
        val week = getWeek(style)
        args.putInt("week", week)

        // 月重复
        val monthDay = getMonthDay(style)
        args.putInt("month_day", monthDay)

        // 年重复
        val month = getMonthOrAbsent(style)
        // Month and day come from the OrAbsent getters, which differ from getMonth and getDay only
        // in passing 0 instead of 1 to createInstance.
        args.putInt("month", month)

        // 年重复
        val day = getDayOrAbsent(style)
        args.putInt("day", day)

        // The force options are added only when set, so an unrestricted feature sends no force
        // keys at all.
        forceRepeat?.let {
            args.putString("force_repeat", it)
        }
        forceDateType?.let {
            args.putString("force_date_type", it)
        }

        val fragment = superFragment
        // The listener is registered on the parent fragment manager, with superFragment as
        // lifecycle owner, before the dialog is shown; a new listener for the same request key
        // replaces the previous one, so repeated clicks do not stack handlers.
        val fragmentManager = fragment.parentFragmentManager
        // 监听日期选择结果
        fragmentManager.setFragmentResultListener(CommDatePickerDialogFragment.REQUEST_KEY_DATE_PICK, fragment) { _, bundle ->
            onDatePickResult(this, bundle)
        }

        CommDatePickerDialogFragment.newInstance(args)
            .show(fragmentManager, "CommDatePickerDialogFragment")

    }

    companion object {
        /**
         * 目标日期
         */
        const val STYLE_KEY = "target_date"
        const val STYLE_DATE_TYPE_KEY = "target_date_type"
        const val STYLE_KEY_MONTH = "target_date_month"
        const val STYLE_KEY_DAY = "target_date_day"
        const val STYLE_KEY_MONTH_DAY = "target_date_month_day" // 月重复
        const val STYLE_KEY_WEEK = "target_date_week" // 周重复
        const val STYLE_KEY_START_TIME = "target_set_time"
        const val STYLE_KEY_TOTAL_DAY = "total_day"
        const val STYLE_KEY_REPEAT_TYPE = "target_repeat_type" // 单次single/周重复week/月重复month/年重复year

        /**
         * Stores the target timestamp directly under STYLE_KEY, the same key getTargetTime reads.
         */
        fun apply(style: JsonStore, targetDate: Long) {
            style.put(STYLE_KEY, targetDate)
        }

        fun applyTotalDay(style: JsonStore, totalDay: Long) {
            style.put(STYLE_KEY_TOTAL_DAY, totalDay)
        }

        fun getDateType(style: JsonStore, def: String): String {
            return style.getTyped(def, String::class.java, STYLE_DATE_TYPE_KEY)
        }

        fun getRepeatType(style: JsonStore, def: String): String {
            return style.getTyped(def, String::class.java, STYLE_KEY_REPEAT_TYPE)
        }

        /**
         * getMonth, getDay, getWeek and getMonthDay pass 1 to createInstance, while the OrAbsent
         * variants pass 0.
         */
        fun getMonth(style: JsonStore): Int {
            return DialogActionHandler.createInstance(1, style, STYLE_KEY_MONTH, Int::class.java) as Int
        }

        fun getMonthOrAbsent(style: JsonStore): Int {
            return DialogActionHandler.createInstance(0, style, STYLE_KEY_MONTH, Int::class.java) as Int
        }

        fun getDay(style: JsonStore): Int {
            return DialogActionHandler.createInstance(1, style, STYLE_KEY_DAY, Int::class.java) as Int
        }

        fun getDayOrAbsent(style: JsonStore): Int {
            return DialogActionHandler.createInstance(0, style, STYLE_KEY_DAY, Int::class.java) as Int
        }

        fun getWeek(style: JsonStore): Int {
            return DialogActionHandler.createInstance(1, style, STYLE_KEY_WEEK, Int::class.java) as Int
        }

        fun getMonthDay(style: JsonStore): Int {
            return DialogActionHandler.createInstance(1, style, STYLE_KEY_MONTH_DAY, Int::class.java) as Int
        }

        /**
         * Long.MIN_VALUE is the fallback passed for the start time, the same sentinel used for an
         * unset target.
         */
        fun getSetTime(style: JsonStore): Long {
            return style.getTyped(Long.MIN_VALUE, Long::class.java, STYLE_KEY_START_TIME)
        }

        fun getTotalDay(style: JsonStore): Long {
            return style.getTyped(0L, Long::class.java, STYLE_KEY_TOTAL_DAY)
        }

        fun getTargetTime(style: JsonStore, def: Long): Long {
            return style.getTyped(def, Long::class.java, STYLE_KEY)
        }

        /**
         * repeat_type: 重复类型
         * date_type: 日期类型
         * month、day: 月日
         *  week: 周几
         *  month_day: 每月的几号
         */
        private fun onDatePickResult(fragment: TargetDateFeature, bundle: Bundle) {
            // Missing result keys fall back to single, solar, and 1 for month and day.
            val repeatType = bundle.getString("repeat_type", "single")
            fragment.notifyStyle(STYLE_KEY_REPEAT_TYPE,repeatType)

            val dateType = bundle.getString("date_type", "solar")
            fragment.notifyStyle(STYLE_DATE_TYPE_KEY, dateType)


            val month = bundle.getInt("month", 1)
            val day = bundle.getInt("day", 1)
            // Month and day are written for every repeat type, not only yearly, so they always
            // hold the dialog's last answer.
            fragment.notifyStyle(STYLE_KEY_MONTH, month)
            fragment.notifyStyle(STYLE_KEY_DAY, day)

            when (repeatType) {
                "single" -> {
                    val target = bundle.getLong("target", Long.MIN_VALUE)
                    fragment.notifyStyle(STYLE_KEY, target)
                    // Total days and start time are recorded only when a single target was
                    // actually chosen; an unset result stores the sentinel under STYLE_KEY and
                    // leaves those two keys untouched.
                    if (target != Long.MIN_VALUE) {
                        fragment.notifyStyle(STYLE_KEY_TOTAL_DAY, DateCalculator.daysFromNow(target))
                        fragment.notifyStyle(STYLE_KEY_START_TIME, System.currentTimeMillis())
                    }
                }
                "year" -> {
                    // A yearly repeat also stores the target timestamp, but unlike single it does
                    // not update total days or start time.
                    val target = bundle.getLong("target", Long.MIN_VALUE)
                    fragment.notifyStyle(STYLE_KEY, target)
                }
                "month" -> {
                    val monthDay = bundle.getInt("month_day", 1)
                    fragment.notifyStyle(STYLE_KEY_MONTH_DAY, monthDay)
                }
                "week" -> {
                    val week = bundle.getInt("week", 1)
                    fragment.notifyStyle(STYLE_KEY_WEEK, week)
                }
            }
            // Called last, after every keyed update for this result.
            fragment.notifyStyle()
        }
    }


}

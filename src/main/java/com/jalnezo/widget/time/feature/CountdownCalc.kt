/*
 * Turns a target date and repeat settings into a result of days left, the next trigger time and
 * the length of the current cycle. calcStyle reads the repeat type, calendar type, target, weekday
 * and month day from a style store through TargetDateFeature and passes them to calcCore. calcCore
 * branches on weekly, monthly or yearly repetition and treats any other type as a one-off target;
 * calcItem does the same for raw values. Date arithmetic, including lunar dates, goes through
 * DateCalculator. The remainingDays helpers use resolveTarget, so a missing target falls back to
 * the caller's default.
 */
package com.jalnezo.widget.time.feature

import java.util.Calendar
import unnamed.DateCalculator
import unnamed.JsonStore

/**
 * 倒计时核心计算工具类
 *
 * @see DateCalculator 底层日期计算
 * @see TargetDateFeature 目标日期配置的读写
 */
object CountdownCalc {

    /**
     * days is the count until the next trigger and nextTrigger is its epoch millisecond time.
     * totalDay is the cycle length in days, which calcCore sets to 7 for weekly and 0 for a
     * one-off target.
     */
    data class CountdownResult(
        val days: Long,
        val nextTrigger: Long,
        val totalDay: Long
    )

    /** 默认时间：2019-10-11 00:00（UTC+8） */
    const val DEFAULT_TOGETHER_TIME = 1570723200000L

    /** 默认时间：2024-01-01 00:00（UTC+8） */
    const val DEFAULT_COUNTDOWN6_TIME = 1704038400000L

    private fun calcCore(
        repeatType: String,
        dateType: String,
        target: Long,
        week: Int,
        monthDay: Int
    ): CountdownResult {
        // now is used for day differences and the weekday, while nowStart, the start of today, is
        // the base that whole days are added to.
        val now = System.currentTimeMillis()
        val nowStart = DateCalculator.startOfDay(now).time

        when (repeatType) {
            "week" -> {
                // Out-of-range weekdays fall back to 1. Example: week 1 maps to DAY_OF_WEEK 2; on
                // a Friday (6), diff is (2 - 6 + 7) % 7 = 3, so next is midnight three days ahead.
                val w = if (week in 0..6) week else 1
                // 转换为 Calendar.DAY_OF_WEEK（周日为 1）
                val dayOfWeek = if (w == 0) 1 else w + 1
                val cal = Calendar.getInstance().apply { timeInMillis = now }
                var diff = ((dayOfWeek - cal.get(Calendar.DAY_OF_WEEK) + 7) % 7).toLong()
                // A target on today's weekday counts a full week ahead rather than zero days.
                if (diff == 0L) diff = 7
                val next = diff * 24 * 3600 * 1000L + nowStart
                return CountdownResult(diff, next, 7)
            }
            "month" -> {
                // Month days outside 1..31 fall back to 1, and lunar month days are capped at 30,
                // the length of the longest lunar month.
                var day = if (monthDay in 1..31) monthDay else 1
                if (dateType == "lunar") {
                    day = minOf(day, 30)
                    val next = DateCalculator.nextDateWithLunarDay(day, now)
                    val days = DateCalculator.daysBetween(now, next)
                    // Searching again from one day after next finds the following occurrence, so
                    // total is the length of the current monthly cycle.
                    val nextNext = DateCalculator.nextDateWithLunarDay(day, next + 24 * 3600 * 1000)
                    val total = DateCalculator.daysBetween(next, nextNext)
                    return CountdownResult(days, next, total)
                } else {
                    val next = nextMonthDay(day, now)
                    val days = DateCalculator.daysBetween(now, next)
                    val nextNext = nextMonthDay(day, next + 24 * 3600 * 1000)
                    val total = DateCalculator.daysBetween(next, nextNext)
                    return CountdownResult(days, next, total)
                }
            }
            "year" -> {
                // The days come from DateCalculator.daysUntil, and next is rebuilt by adding them
                // to the start of today. The next anniversary after next then gives the length of
                // the yearly cycle.
                val days = DateCalculator.daysUntil(target, dateType)
                val next = nowStart + days * 24 * 3600 * 1000L
                val nextNext = when (dateType) {
                    "lunar" -> DateCalculator.nextLunarBirthday(target, next)
                    else -> DateCalculator.nextSolarBirthday(target, next)
                }
                val total = DateCalculator.daysBetween(next, nextNext)
                return CountdownResult(days, next, total)
            }
        }

        // fallback: treat as single
        val delta = DateCalculator.daysBetween(now, target)
        return CountdownResult(delta, target, 0)
    }

    /** 返回从 now 起下一个 d 号零点的毫秒时间戳（当月不足 d 天时取月末）。 */
    private fun nextMonthDay(d: Int, now: Long): Long {
        // Example with d = 31 in a 28-day month: on day 10 this returns day 28 of the current
        // month. On day 28 it moves to the next month and clamps to that month's length, giving 31
        // in a 31-day month. A target day equal to today rolls forward to the next month.
        val cal = Calendar.getInstance().apply { timeInMillis = now }
        val nowDay = cal.get(Calendar.DAY_OF_MONTH)
        val curDay = minOf(d, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        if (nowDay < curDay) {
            cal.set(Calendar.DAY_OF_MONTH, curDay)
        } else {
            // Calendar clamps the day when a month is added, so day 31 lands on the last day of a
            // short month, and the following set only has to clamp d again.
            cal.add(Calendar.MONTH, 1)
            cal.set(Calendar.DAY_OF_MONTH, minOf(d, cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun calcItem(
        repeatType: String?,
        dateType: String?,
        target: Long,
        week: Int,
        monthDay: Int
    ): CountdownResult {
        // Null or empty strings become "single" and "solar", the same fallbacks calcStyle passes
        // to TargetDateFeature.
        return calcCore(
            repeatType.takeIf { !it.isNullOrEmpty() } ?: "single",
            dateType.takeIf { !it.isNullOrEmpty() } ?: "solar",
            target, week, monthDay
        )
    }

    fun calcStyle(
        style: JsonStore,
        defaultTarget: Long,
        defaultRepeatType: String = "single"
    ): CountdownResult {
        val repeatType = TargetDateFeature.getRepeatType(style, defaultRepeatType)
        val dateType = TargetDateFeature.getDateType(style, "solar")
        val target = resolveTarget(style, defaultTarget)
        val week = TargetDateFeature.getWeek(style)
        val monthDay = TargetDateFeature.getMonthDay(style)
        val result = calcCore(repeatType, dateType, target, week, monthDay)
        // Only one-off countdowns take their total from the style, as the span from the set time
        // to the target; repeating ones keep the cycle length from calcCore.
        val totalDay = if (repeatType == "single")
            totalDay(style, target) else result.totalDay
        return CountdownResult(result.days, result.nextTrigger, totalDay)
    }

    /** 默认下一年的1月1日 */
    fun defaultNextYearTarget(): Long {
        // Starts from the current year in the default time zone, moves to its first day at
        // midnight, then adds a year. Even on the first day of a year, the result is therefore a
        // full year later.
        val target = Calendar.getInstance().apply {
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.YEAR, 1)
        }.timeInMillis
        return target
    }

    /**
     * 计算当前配置下距目标时间的剩余天数。
     *
     * @param style 样式配置
     * @param defaultTarget 未设置目标时间时的兜底时间戳
     */
    fun remainingDays(style: JsonStore, defaultTarget: Long): Long {
        val target = resolveTarget(style, defaultTarget)
        return remainingDays(target)
    }

    /**
     * 计算距目标时间的剩余天数。
     */
    fun remainingDays(targetTime: Long): Long {
        return DateCalculator.daysFromNow(targetTime);
    }

    /**
     * 计算距目标时间的剩余天数，农历按农历日期计算
     *
     * @param style 样式配置
     * @param defaultTarget 未设置目标时间时的兜底时间戳
     * @param dateType 日期类型
     */
    fun remainingDays(style: JsonStore, defaultTarget: Long, dateType: String): Long {
        val target = resolveTarget(style, defaultTarget)
        // Any dateType other than "lunar" counts plain days to the stored timestamp.
        return if (dateType == "lunar") {
            DateCalculator.daysUntil(target, "lunar")
        } else {
            DateCalculator.daysFromNow(target)
        }
    }

    /**
     * 从 style 中解析目标时间，缺失时返回 defaultTarget。
     */
    fun resolveTarget(style: JsonStore, defaultTarget: Long): Long {
        // Long.MIN_VALUE marks a missing value, so a stored 0 or a negative time is still used as
        // the target.
        val v = TargetDateFeature.getTargetTime(style, Long.MIN_VALUE)
        return if (v == Long.MIN_VALUE) defaultTarget else v
    }

    /**
     * 计算总天数，设置时间和目标时间的间隔
     *
     * @param style 样式配置
     * @param target 目标时间戳
     */
    fun totalDay(style: JsonStore, target: Long): Long {
        val s = TargetDateFeature.getSetTime(style)
        // Long.MIN_VALUE from getSetTime means no set time was saved.
        if (s != Long.MIN_VALUE) {
            return DateCalculator.daysBetween(s, target)
        }
        // 无设置时间时返回保存的总天数
        return TargetDateFeature.getTotalDay(style)
    }

}

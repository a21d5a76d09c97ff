/*
 * Translates between the date picker's result Bundle and a TimeListItem. Both functions read the
 * same keys with the same defaults, and both fragments use them for display and for saving.
 */
package com.jalnezo.widget.time.fragment

import android.os.Bundle
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.widget.time.bean.TimeListItem
import java.util.Date
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar

fun buildTimeLabel(result: Bundle): String {
    val dateType = result.getString("date_type", "solar")
    val repeatType = result.getString("repeat_type", "single")
    // The week, month and year repeat types build their own labels, and any other value, including
    // "single", formats the target timestamp.
    return when (repeatType) {
        "week" -> "每周" + SolarUtil.WEEK[result.getInt("week", 1)]
        "month" -> "每月" + result.getInt("month_day", 1) + "日"
        "year" -> {
            val month = result.getInt("month", 1)
            val day = result.getInt("day", 1)
            // a negative lunar month marks a leap month
            val label = if (dateType == "lunar") "${if (month < 0) "闰" + LunarUtil.MONTH[-month] else LunarUtil.MONTH[month]}月${LunarUtil.DAY[day]}" else "%02d.%02d".format(month, day)
            label + if (dateType == "lunar") " 农历" else ""
        }

        else -> {
            val target = result.getLong("target", 0)
            // Target is in epoch milliseconds. Lunar converts it to a lunar date string, and solar
            // produces a year-month-day string.
            if (dateType == "lunar") Lunar.fromDate(Date(target)).toString()
            else Solar(Date(target)).toYmd()
        }
    }
}

/**
 * Every field is overwritten whatever the repeat type, so switching an item to "single" resets
 * week, monthDay, month and day to their defaults.
 */
fun applyPickResult(item: TimeListItem, result: Bundle) {
    item.target = result.getLong("target", 0)
    item.dateType = result.getString("date_type", "solar")
    item.repeatType = result.getString("repeat_type", "single")
    item.week = result.getInt("week", 1)
    item.monthDay = result.getInt("month_day", 1)
    item.month = result.getInt("month", 1)
    item.day = result.getInt("day", 1)
}

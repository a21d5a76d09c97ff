/*
 * Computes figures for a workday earnings and countdown display from the current local time and a
 * start and end time of day, compared as minutes since midnight. getWorkStatus classifies now as
 * before, during or after work. calculateCurrentMoney uses that status to pro-rate one day's pay,
 * and getStatusStyle2Img maps the status to an image. Each method reads the clock itself, so no
 * state is kept between calls.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

class DayMoneyComm {
    companion object {
        /**
         * Returns the milliseconds from now until endHour:endMinute today. The result is negative
         * once that time has passed, because the date is never moved forward.
         */
        fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
            val calendar = Calendar.getInstance()
            val now = calendar.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY, endHour)
            calendar.set(Calendar.MINUTE, endMinute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis - now
        }

        /**
         * Pay earned so far today is day income (monthlySalary / workingDays) scaled by worked net
         * minutes over net minutes. Example: 9:00–18:00 with a 1.0-hour lunch and 22000 over 22
         * days gives 540 total minutes, 480 net and 1000 a day. At 14:00, wt is 300 and the
         * midpoint is 780, so 60 is deducted and 240/480 × 1000 = 500.
         */
        fun calculateCurrentMoney(
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int,
            monthlySalary: Float,
            workingDays: Int,
            lunchBreakHours: Float,
        ): Double {
            val workStatus = getWorkStatus(startHour, startMinute, endHour, endMinute)
            val workStartTime = startHour * 60 + startMinute
            val workEndTime = endHour * 60 + endMinute
            // After work the time is pinned to the end time so the full day counts; otherwise the
            // live minute of the day is used.
            val currentTime = if (workStatus == WorkStatus.AFTER_WORK) {
                workEndTime
            } else {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
            }
            // 上班时间(每天)
            val workTotalTime = workEndTime - workStartTime
            val restHour2Min = (lunchBreakHours * 60).toInt()
            val workNetTotalTime = workTotalTime - restHour2Min
            // A lunch break as long as the whole span, or longer, leaves no net time and earns 0.
            if (workNetTotalTime <= 0) {
                return 0.0
            }
            val dayIncome = monthlySalary / workingDays
            // 上班经过分钟数
            val workedTime = when (workStatus) {
                WorkStatus.BEFORE_WORK -> 0
                WorkStatus.AFTER_WORK -> workNetTotalTime
                WorkStatus.WORKING -> {
                    // 工作时间减去休息时间
                    var wt = currentTime - workStartTime
                    if (wt > workTotalTime) {
                        wt -= restHour2Min
                    } else {
                        // 过了中点后扣除已经过的午休时间
                        val workHalf = workStartTime + workNetTotalTime / 2
                        if (currentTime > workHalf) {
                            wt -= min((currentTime - workHalf).toDouble(), (restHour2Min).toDouble()).toInt()
                        }
                    }
                    wt
                }
            }
            return max(0, workedTime).toDouble() / workNetTotalTime * dayIncome
        }


        /**
         * Picks one of six drawables from the status and the isGirl choice.
         */
        fun getStatusStyle2Img(status: WorkStatus, isGirl: Boolean): Int {
            return when (status) {
                WorkStatus.BEFORE_WORK -> {
                    if (isGirl) {
                        R.drawable.appwidget_interesting_img_work_countdown_before_girl_style_2
                    } else {
                        R.drawable.appwidget_interesting_img_work_countdown_before_boy_style_2
                    }
                }

                WorkStatus.AFTER_WORK -> {
                    if (isGirl) {
                        R.drawable.appwidget_interesting_img_work_countdown_after_girl_style_2
                    } else {
                        R.drawable.appwidget_interesting_img_work_countdown_after_boy_style_2
                    }
                }

                WorkStatus.WORKING -> {
                    if (isGirl) {
                        R.drawable.appwidget_interesting_img_work_countdown_ing_girl_style_2
                    } else {
                        R.drawable.appwidget_interesting_img_work_countdown_ing_boy_style_2
                    }
                }
            }
        }

        /**
         * The start minute counts as WORKING and the end minute counts as AFTER_WORK.
         */
        fun getWorkStatus(
            startHour: Int,
            startMinute: Int,
            endHour: Int,
            endMinute: Int,
        ): WorkStatus {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val endTime = endHour * 60 + endMinute
            val nowTime = hour * 60 + minute
            return if (nowTime < startHour * 60 + startMinute) {
                WorkStatus.BEFORE_WORK
            } else if (nowTime >= endTime) {
                WorkStatus.AFTER_WORK
            } else {
                WorkStatus.WORKING
            }
        }
    }

    enum class WorkStatus {
        BEFORE_WORK,  // 离上班
        WORKING,  // 工作中
        AFTER_WORK // 下班
    }
}

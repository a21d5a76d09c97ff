/*
 * Builds a salary breakdown for the tip view from the style. Start and end time, monthly salary,
 * working days and lunch hours are read, each with a fallback, and turned into a net working day.
 * That day gives pay per day, hour, minute and second, plus a few price comparisons. onStyleChange
 * just reruns onInit, so every style change rebuilds the whole text.
 */
package com.jalnezo.widget.interesting.feature

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import unnamed.JsonStore
import java.text.DecimalFormat
import kotlin.math.roundToInt

class DayMoneyDetailTipFeature : AbsVBFeature<CommViewFeatureWidgetTipBinding>() {

    override fun onInit(style: JsonStore) {

        vb.commViewFeatureTitleTv.text = getString(R.string.day_money_salary_analysis)

        val (workStartHour, workStartMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (workEndHour, workEndMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val monthlySalary = style.getTyped(5000f, Float::class.javaObjectType, "float_0")
        val workDays = CommTemplateInt0Feature.getIntValue(style, 22)
        val lunchBreak = style.getTyped(2f, Float::class.javaObjectType, "float_1")  // 使用 Float 类型获取

        // 计算实际工作时长（扣除午休）
        val workMinutes = (workEndHour * 60 + workEndMinute) - (workStartHour * 60 + workStartMinute) - (lunchBreak * 60).toInt()
        // The span from start to end in minutes, minus the lunch break; toInt truncates the break
        // to whole minutes, so 1.5 h gives 90. With the fallbacks, 1080 - 540 - 120 = 420 minutes,
        // so workHours is 7.0.
        val workHours = workMinutes / 60f

        // 计算各时间单位的薪资
        val dailySalary = monthlySalary / workDays.toFloat()
        // These are float divisions. With 5000 and 22 days, the day rate is about 227.27, the hour
        // rate about 32.47 and the minute rate about 0.541. Zero work days or zero work hours give
        // Infinity rather than an exception.
        val hourlySalary = dailySalary / workHours
        val minuteSalary = hourlySalary / 60f
        val secondSalary = minuteSalary / 60f

        // 计算年薪
        val yearlySalary = monthlySalary * 12

        // 计算一些等价物
        val coffeeMinutes = (18f / minuteSalary).roundToInt()  // 一杯奶茶约18元
        // Each count is a price divided by the matching rate, rounded to the nearest integer. With
        // the fallbacks: 18 / 0.541 ≈ 33 minutes, 5 / 0.541 ≈ 9 minutes, 5000 / 227.27 = 22 days
        // and 150000 / 5000 = 30 months.
        val breadMinutes = (5f / minuteSalary).roundToInt()    // 一个面包约5元
        val phoneDays = (5000f / dailySalary).roundToInt()     // 一部手机约5000元
        val carMonths = (150000f / monthlySalary).roundToInt() // 一辆车约15万

        // 格式化数字
        val df = DecimalFormat("#,##0.00")

        // 构建详细的文本显示
        val text = buildString {
            // 基本薪资信息
            append(getString(R.string.day_money_basic_salary)).append("\n")
            // The pattern groups thousands and always prints two decimals, so 60000 shows as
            // 60,000.00.
            append("月薪：¥${df.format(monthlySalary)} · 年薪：¥${df.format(yearlySalary)}\n")

            // 工作时间信息
            append("工作时间：${String.format("%02d:%02d", workStartHour, workStartMinute)} - ${String.format("%02d:%02d", workEndHour, workEndMinute)}\n")
            append("午休时间：${df.format(lunchBreak)}小时\n")  // 使用 df 格式化
            append("实际工作时间：${df.format(workHours)}小时/天\n")
            append("━━━━━━━━━━━━━━━━━━━━━━\n\n")

            // 时间薪资详情
            append("${getString(R.string.day_money_time_unit_salary)}\n")
            append("每日薪资：¥${df.format(dailySalary)}\n")
            append("每小时薪资：¥${df.format(hourlySalary)}\n")
            append("每分钟薪资：¥${df.format(minuteSalary)}\n")
            append("每秒薪资：¥${df.format(secondSalary)}\n")
            append("━━━━━━━━━━━━━━━━━━━━━━\n\n")

            // 薪资对比
            append("${getString(R.string.day_money_salary_comparison)}\n")
            append("🥤 一杯奶茶(¥18)：需要${coffeeMinutes}分钟\n")
            append("🍞 一个面包(¥5)：需要${breadMinutes}分钟\n")
            append("📱 一部手机(¥5000)：需要${phoneDays}天\n")
            append("🚗 一辆汽车(¥150000)：需要${carMonths}个月")
        }

        vb.commViewFeatureWidgetTipTv.text = text
    }

    override fun onStyleChange(style: JsonStore) {
        super.onStyleChange(style)
        onInit(style)
    }
}

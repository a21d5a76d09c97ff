/*
 * Computes a retirement year and month from birth year and month, using a base age plus a delay
 * capped per category. It also counts the whole years, months and days from today to the first day
 * of that month.
 */
package com.jalnezo.widget.interesting

import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

/**
 * Arguments are base age in years, pace and the cap on delay months.
 */
private val MALE_CONFIG = CategoryConfig(60, 4, 36)
private val FEMALE_55_CONFIG = CategoryConfig(55, 4, 36)
private val FEMALE_50_CONFIG = CategoryConfig(50, 2, 60)

object RetirementUtils {
    fun calculate(
        birthYear: Int,
        birthMonth: Int,
        gender: Gender,
        femaleRetireType: FemaleRetireType = FemaleRetireType.ORIGIN_55
    ): RetirementResult {
        val config = when (gender) {
            Gender.MALE -> MALE_CONFIG
            Gender.FEMALE -> when (femaleRetireType) {
                FemaleRetireType.ORIGIN_55 -> FEMALE_55_CONFIG
                FemaleRetireType.ORIGIN_50 -> FEMALE_50_CONFIG
            }
        }
        // Male born January 1990: (60 + 1990 - 2025) * 12 + 1 = 301, and ceil(301 / 4) = 76, which
        // is capped to 36; a negative result is raised to 0.
        val ageMonths = (config.originalAge + birthYear - 2025) * 12 + birthMonth
        val delayMonths = ceil(ageMonths.toDouble() / config.pace).toInt()
            .coerceIn(0, config.maxDelay)

        // Zero-based month count: 1990 * 12 + 0 + 720 + 36 = 24636, giving year 2053 and month
        // 24636 % 12 + 1 = 1.
        val totalMonths = birthYear * 12 + (birthMonth - 1) + config.originalAge * 12 + delayMonths
        val retirementYear = totalMonths / 12
        val retirementMonth = totalMonths % 12 + 1
        val retirementAgeMonths = config.originalAge * 12 + delayMonths
        return RetirementResult(
            originalAge = config.originalAge,
            delayMonths = delayMonths,
            retirementYear = retirementYear,
            retirementMonth = retirementMonth,
            retirementAgeStr = "${retirementAgeMonths / 12}岁${retirementAgeMonths % 12}个月",
            retirementDateStr = "${retirementYear}年${retirementMonth}月"
        )
    }

    fun getRemainingTime(retirementYear: Int, retirementMonth: Int): RemainingTime {
        val current = Calendar.getInstance()
        val year = current.get(Calendar.YEAR)
        val month = current.get(Calendar.MONTH) + 1
        val day = current.get(Calendar.DAY_OF_MONTH)
        // The deprecated Date constructor takes year minus 1900 and a 0-based month, so both dates
        // drop the time of day.
        val date = Date(year - 1900, month - 1, day)
        val target = Date(retirementYear - 1900, retirementMonth - 1, 1)
        if (target <= date) return RemainingTime(0, 0, 0)
        val nextIteratorMonthDate = Date(year - 1900, month, 1)
        // Passing the 1-based month as 0-based gives the first of next month, and a month of 12
        // rolls into January. The 12 hours rounds away a daylight-saving hour: 15 March to 1 April
        // is 17 days, and day 1 counts as 0 days.
        val lastDay = if (day > 1) ((nextIteratorMonthDate.time - date.time + 1000 * 60 * 60 * 12) / (1000 * 60 * 60 * 24)).toInt() else 0
        // For 15 March 2025 to January 2053: (1 - 3) + 28 * 12 - 1 = 333 months, which is 27
        // years, 9 months and 17 days.
        val monthCount = (retirementMonth - month) + (retirementYear - year) * 12 - if (day > 1) 1 else 0
        return RemainingTime(monthCount / 12, monthCount % 12, lastDay)
    }
}

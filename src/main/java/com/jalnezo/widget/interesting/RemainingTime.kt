/*
 * Holds a duration split into whole years, months and days.
 */
package com.jalnezo.widget.interesting

data class RemainingTime(val years: Int, val months: Int, val days: Int)

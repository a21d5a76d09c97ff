/*
 * Turns a temperature into a colour by interpolating between a fixed colour pair in each of four
 * bands; text that is null or not an integer counts as 15.
 */
package com.jalnezo.widget.weather

import unnamed.ColorUtils

object TemColorUtils {

    fun getTemColor(temStr: String?): Int {
        val tem = temStr?.toIntOrNull() ?: 15
        return getTemColor(tem)
    }

    private fun lerpColor(from: Int, to: Int, fraction: Float): Int {
        return ColorUtils.interpolateColor(fraction.coerceIn(0f, 1f), from, to)
    }

    fun getTemColor(tem: Int): Int {
        return when {
            // Each fraction is clamped to 0..1. For example, 20 gives (20-15)/15 ≈ 0.33 in the
            // third band, and -60 gives -3/57, which is clamped to 0.
            tem < 0 -> lerpColor(-12835967, -9841719, (tem + 57) / 57f)
            tem <= 15 -> lerpColor(-7875675, -3551666, tem / 15f)
            tem <= 30 -> lerpColor(-1585886, -411126, (tem - 15) / 15f)
            else -> lerpColor(-299751, -9303551, (tem - 30) / 27f)
        }
    }
}

/*
 * Shows the dial colour choice as a grid where the selected cell marks the stored clock_style
 * index. Clicking a cell passes its index to notifyStyle.
 */
package com.jalnezo.widget.clock.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureAnalogClock2StyleBinding
import unnamed.JsonStore

/**
 * 表盘颜色：网格中第 i 个格子对应 clock_style i（0 黑、1 白、2 蓝、3 棕、4 绿、5 粉、6 紫、7 黄）
 */
class AnalogClock2StyleFeature : AbsVBFeature<AppwidgetClockViewFeatureAnalogClock2StyleBinding>() {
    companion object {
        const val STYLE_KEY = "clock_style"
    }

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
        val grid = vb.styleGridLayout
        for (i in 0 until grid.childCount) {
            grid.getChildAt(i).setOnClickListener { notifyStyle(STYLE_KEY, i) }
        }
    }

    override fun onStyleChange(style: JsonStore) {
        // An unset value reads as 0 and selects the first cell. A stored value with no matching
        // cell, such as 9 in an eight-cell grid, leaves every cell unselected.
        val current = style.getTyped(0, Int::class.java, STYLE_KEY)
        val grid = vb.styleGridLayout
        for (i in 0 until grid.childCount) {
            grid.getChildAt(i).isSelected = i == current
        }
    }
}

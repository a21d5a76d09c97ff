/*
 * Describes the quick panel grid as column and row counts, cell size, gap and a flat list of
 * cells. resized and fromJson both rebuild that list to exactly cols * rows entries.
 */
package com.jalnezo.comm.widget.global.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * 全局悬浮球快捷面板配置。
 */
data class FloatBallPanelConfig(
    val cols: Int = 3,
    val rows: Int = 3,
    val cellSize: Int = 48,
    val gap: Int = 10,
    val cells: List<FloatBallCell> = List(3 * 3) { FloatBallCell() }
) {
    // Keeps cells by index and pads with empty ones. For example, shrinking 3x3 to 2x2 keeps cells
    // 0..3, and growing back does not restore 4..8. Bounds are clamped only in fromJson.
    fun resized(newCols: Int, newRows: Int): FloatBallPanelConfig {
        val newSize = newCols * newRows
        return copy(
            cols = newCols,
            rows = newRows,
            cells = List(newSize) { cells.getOrNull(it) ?: FloatBallCell() }
        )
    }

    companion object {
        private const val MIN_COLS = 2
        private const val MAX_COLS = 5
        private const val MIN_ROWS = 2
        private const val MAX_ROWS = 5

        fun colsRange(): IntRange = MIN_COLS..MAX_COLS
        fun rowsRange(): IntRange = MIN_ROWS..MAX_ROWS

        fun fromJson(obj: JSONObject): FloatBallPanelConfig {
            // Clamps out-of-range sizes, for example 7 becomes 5 and 1 becomes 2.
            val cols = obj.optInt("cols", 3).coerceIn(MIN_COLS, MAX_COLS)
            val rows = obj.optInt("rows", 3).coerceIn(MIN_ROWS, MAX_ROWS)
            val cells = ArrayList<FloatBallCell>()
            val arr = obj.optJSONArray("cells")
            if (arr != null) {
                // getJSONObject throws on a non-object entry. The exception reaches
                // FloatBallConfig.fromJson, which then returns full defaults.
                for (i in 0 until arr.length()) cells.add(FloatBallCell.fromJson(arr.getJSONObject(i)))
            }
            // Pads up to cols * rows, and take below trims the extras. For example, 12 stored
            // cells on a 3x3 grid keep the first 9.
            while (cells.size < cols * rows) cells.add(FloatBallCell())
            return FloatBallPanelConfig(
                cols = cols,
                rows = rows,
                cellSize = obj.optInt("cellSize", 48),
                // Falls back to "vGap" when "gap" is absent.
                gap = obj.optInt("gap", obj.optInt("vGap", 10)),
                cells = cells.take(cols * rows)
            )
        }

        fun toJson(config: FloatBallPanelConfig): JSONObject {
            val cellsArr = JSONArray()
            for (cell in config.cells) cellsArr.put(FloatBallCell.toJson(cell))
            return JSONObject()
                .put("cols", config.cols).put("rows", config.rows)
                .put("cellSize", config.cellSize).put("gap", config.gap)
                .put("cells", cellsArr)
        }
    }
}

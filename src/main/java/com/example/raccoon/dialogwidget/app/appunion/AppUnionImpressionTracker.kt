/*
 * Reports each row's appId once that row is at least half visible on screen, and never again for
 * that id until reset clears the reported set. bind replaces the row map, attaches the scroll
 * listener and posts a first check. Each scroll change then re-runs checkVisibility over all rows.
 * destroy also detaches the listener and forgets the rows.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.graphics.Rect
import android.view.View

/**
 * 列表行实际可见时的曝光上报：每个 appId 在 [reset] 之前只上报一次。
 */
internal class AppUnionImpressionTracker(
    private val scrollView: View,
    private val onImpression: (appId: String) -> Unit,
) {

    /**
     * Insertion order is kept, so rows that become visible in the same check are reported top to
     * bottom.
     */
    private val rowAppIds = LinkedHashMap<View, String>()
    private val reportedAppIds = LinkedHashSet<String>()

    private val scrollListener = View.OnScrollChangeListener { _, _, _, _, _ ->
        checkVisibility()
    }

    fun bind(rows: List<Pair<View, String>>) {
        rowAppIds.clear()
        rows.forEach { (row, appId) -> rowAppIds[row] = appId }
        scrollView.setOnScrollChangeListener(scrollListener)
        // Posting delays the first check until later on the UI thread, when the new rows have
        // likely been measured; before that their height is 0 and they count as not visible.
        scrollView.post { checkVisibility() }
    }

    fun checkVisibility() {
        for ((row, appId) in rowAppIds) {
            if (appId in reportedAppIds) continue
            if (!isRowVisible(row)) continue
            reportedAppIds.add(appId)
            onImpression(appId)
        }
    }

    fun destroy() {
        scrollView.setOnScrollChangeListener(null)
        rowAppIds.clear()
        reportedAppIds.clear()
    }

    fun reset() {
        reportedAppIds.clear()
    }

    /**
     * 判断行是否真实可见：要求行已显示、行高 > 0，且屏幕上可见部分至少占行高的一半。
     */
    private fun isRowVisible(row: View): Boolean {
        if (!row.isShown || row.height <= 0) return false
        val rowRect = Rect()
        if (!row.getGlobalVisibleRect(rowRect)) return false
        val visibleHeight = rowRect.height()
        // Example: a 120px row with 60px on screen passes (60 >= 60), while one with 59px on
        // screen does not.
        return visibleHeight >= (row.height * 0.5f)
    }
}

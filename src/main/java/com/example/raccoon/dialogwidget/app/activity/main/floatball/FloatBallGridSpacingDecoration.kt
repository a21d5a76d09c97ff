/*
 * Gives grid cells inner gaps only, splitting each column gap between the two neighbouring cells.
 */
package com.example.raccoon.dialogwidget.app.activity.main.floatball

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 悬浮球面板网格的格间距：列与列、行与行之间各留 spacing 像素，外侧不留。
 */
class FloatBallGridSpacingDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        // With spanCount 3 and spacing 30, the left/right pairs are 0/20, 10/10 and 20/0. Every
        // cell gives up 20 px and each gap totals 30.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}

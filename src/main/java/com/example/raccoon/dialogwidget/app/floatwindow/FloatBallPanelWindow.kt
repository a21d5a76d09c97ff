/*
 * Floating window that shows the configured panel as a vertical grid of cells and launches a
 * cell's scheme when that cell is tapped. initWindow reads the panel config once and converts its
 * dp sizes to pixels. It then fills FloatBallPanelGridAdapter, sets up the grid and the close
 * button, and centers the window. A cell click or the close button recycles the window.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.main.floatball.FloatBallGridSpacingDecoration
import com.example.raccoon.dialogwidget.app.activity.main.floatball.FloatBallPanelGridAdapter
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import unnamed.EasyWindow
import unnamed.Logger

/**
 * 悬浮球面板窗口：N×M 网格，每个单元格可填写触发 scheme。
 */
class FloatBallPanelWindow(application: Application) : EasyWindow<FloatBallPanelWindow>(application) {

    private var mAdapter: FloatBallPanelGridAdapter? = null

    override fun initWindow(context: Context) {
        super.initWindow(context)
        setContentView(R.layout.view_float_ball_panel)

        val panel = FloatBallSettings.getFloatBallConfig().panel
        val density = context.resources.displayMetrics.density
        // Config sizes are in dp; for example, cellSize 56 at density 2.75 gives 154 px, truncated
        // by toInt.
        val cellSizePx = (panel.cellSize * density).toInt()
        val gapPx = (panel.gap * density).toInt()

        val adapter = FloatBallPanelGridAdapter(context).also { mAdapter = it }
        // The cells keep their order, so an adapter position indexes panel.cells directly in the
        // click handler.
        val items = panel.cells.map {
            FloatBallPanelGridAdapter.CellData(
                it.scheme,
                it.name
            )
        }
        adapter.setData(items, cellSizePx)
        adapter.onCellClick = { position ->
            val cell = panel.cells.getOrNull(position)
            if (null != cell && cell.scheme.isNotEmpty()) {
                Logger.d(TAG, "panel cell click position=$position scheme=${cell.scheme}")
                LaunchUtils.launch(context.applicationContext, cell.scheme)
            }
            dismissPanel()
        }

        // panel.cols sets the column count; the number of rows follows from the number of cells.
        val layoutManager = GridLayoutManager(context, panel.cols)
        layoutManager.orientation = RecyclerView.VERTICAL
        val rv = findViewById<RecyclerView>(R.id.panel_grid_rv)
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        // Uses the same column count as the layout manager, so the spacing matches the grid.
        rv.addItemDecoration(FloatBallGridSpacingDecoration(panel.cols, gapPx))

        findViewById<ImageView>(R.id.panel_close).setOnClickListener { dismissPanel() }

        setWindowLocationPercent(Gravity.CENTER, 0f, 0f)
    }

    private fun dismissPanel() {
        // Does nothing when the window is no longer showing.
        if (isShowing()) {
            recycle()
        }
    }

    companion object {
        private const val TAG = "FloatBallPanelWindow"
    }
}

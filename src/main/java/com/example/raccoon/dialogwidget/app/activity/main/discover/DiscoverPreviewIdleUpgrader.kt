/*
 * Delays upgrading visible previews until scrolling stops. When the attached RecyclerView becomes
 * idle, a runnable posted 120 ms later calls scheduleSnapshot and onShown on each laid-out viewer,
 * and every scroll state change cancels any pending run first. pause turns off live updates and
 * hides the viewers, while resume turns them back on and reschedules if the list is idle. attach
 * must come before the rest does anything, and detach removes the listener and any pending run.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import unnamed.PreviewItem

/**
 * 发现页：滚动静止后再升级可见预览；由宿主通过 [pause]/[resume] 驱动。
 */
class DiscoverPreviewIdleUpgrader {

    private var isPaused = false
    private var recyclerView: RecyclerView? = null

    /**
     * isPaused is checked again when the runnable runs, so a run that is already queued does
     * nothing while paused.
     */
    private val upgradeRunnable = Runnable {
        if (!isPaused) {
            recyclerView?.let { upgradeVisible(it) }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Cancelling on every change means a drag, then settling, then idle, posts just once,
            // at the final idle.
            recyclerView.removeCallbacks(upgradeRunnable)
            if (!isPaused() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.postDelayed(upgradeRunnable, IDLE_UPGRADE_DELAY_MS)
            }
        }
    }

    fun attach(recyclerView: RecyclerView) {
        // Detaching first keeps the listener from staying on an earlier RecyclerView.
        detach()
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        recyclerView?.let { rv ->
            rv.removeOnScrollListener(scrollListener)
            rv.removeCallbacks(upgradeRunnable)
        }
        recyclerView = null
    }

    fun isPaused(): Boolean = isPaused

    fun pause() {
        isPaused = true
        val rv = recyclerView ?: return
        rv.removeCallbacks(upgradeRunnable)
        // Only children currently laid out are visited; off-screen viewers are not touched.
        rv.forEachViewer {
            it.setLiveAllowed(false)
            it.onHidden()
        }
    }

    fun resume() {
        isPaused = false
        recyclerView?.also { rv ->
            rv.forEachViewer { it.setLiveAllowed(true) }
            rv.removeCallbacks(upgradeRunnable)
            // If the list is still scrolling, the scroll listener schedules the upgrade once it
            // goes idle.
            if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                rv.postDelayed(upgradeRunnable, IDLE_UPGRADE_DELAY_MS)
            }
        }
    }

    companion object {

        private const val IDLE_UPGRADE_DELAY_MS = 120L

        private fun RecyclerView.forEachViewer(action: (PreviewItem) -> Unit) {
            val lm = layoutManager ?: return
            for (i in 0 until lm.childCount) {
                val item = lm.getChildAt(i) ?: continue
                // Children without a PreviewItem under widget_viewer are skipped.
                val viewer = item.findViewById<View?>(R.id.widget_viewer) as? PreviewItem ?: continue
                action(viewer)
            }
        }

        private fun upgradeVisible(recyclerView: RecyclerView) {
            recyclerView.forEachViewer {
                it.scheduleSnapshot()
                it.onShown()
            }
        }
    }
}

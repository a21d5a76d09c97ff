/*
 * Drives periodic widget refreshes from one Runnable on the main looper. Each tick notifies every
 * due entry whose widget is not paused, sets that entry's next time from its interval provider,
 * and posts itself again for the earliest pending time. The tick runs only while mStarted is true
 * and mPaused is false. start, resume and refreshAll mark every entry due and post a tick right
 * away, while stop and pause remove the pending tick.
 */
package com.jalnezo.comm.widget.sdk.runtime

import android.os.Handler
import android.os.Looper
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import unnamed.Logger

/**
 * 桌面小组件实时刷新管理器（单 Handler 调度版）。
 *
 * 每个实时小组件通过 [register] 注册，由单一 Handler 统一调度，
 * 每个组件独立计算下次刷新时间，到点通知 [AppWidgetCenter.notifyWidget] 刷新。
 */
object RealtimeManager {

    private const val TAG = "RealtimeManager"

    private val mHandler = Handler(Looper.getMainLooper())
    private var mStarted = false
    /**
     * mPaused is independent of mStarted: resume does not set mStarted, so resuming before start
     * posts a tick that returns at once.
     */
    private var mPaused = false

    /** 按 widgetSerialId 索引的调度条目 */
    private val mTickers = HashMap<String, TickerEntry>()

    class TickerEntry(
        val widgetSerialId: String,
        val intervalProvider: () -> Long,
        val isPause: () -> Boolean
    ) {
        /** 下次应刷新的时间戳（ms），0 表示立即 */
        var nextRefreshTime: Long = 0L
    }

    fun pause() {
        mPaused = true
        mHandler.removeCallbacks(mTick)
        Logger.debug(TAG, "pause")
    }

    fun resume() {
        mPaused = false
        Logger.debug(TAG, "resume")
        refreshAll()
    }

    /**
     * 注册/覆盖一个组件的刷新条目。
     * 同一 widgetSerialId 重复注册会覆盖旧条目。
     */
    fun register(widget: SDKWidget, intervalProvider: () -> Long) {
        val serialId = widget.widgetSerialId
        val entry = TickerEntry(
            widgetSerialId = serialId,
            intervalProvider = intervalProvider,
            isPause = { widget.isPause() }
        )
        // A new entry is due at once. If the manager is running, a tick is posted now; otherwise
        // the entry waits for start or resume.
        entry.nextRefreshTime = System.currentTimeMillis()
        mTickers[serialId] = entry
        Logger.debug(TAG, "register ${widget.javaClass.simpleName}")
        if (mStarted && !mPaused) {
            mHandler.post(mTick)
        }
    }

    fun start() {
        mStarted = true
        mPaused = false
        refreshAll()
    }

    fun stop() {
        mStarted = false
        mHandler.removeCallbacks(mTick)
    }

    fun unregister(widgetSerialId: String) {
        // Removing an entry leaves the pending tick in place; the next tick simply no longer sees
        // the entry.
        mTickers.remove(widgetSerialId)
    }

    /**
     * 把已注册组件的下次刷新时间设为当前，并重排调度，不立即 notify，等下一个 tick 统一刷新。
     */
    fun reschedule(widget: SDKWidget) {
        val entry = mTickers[widget.widgetSerialId] ?: return
        entry.nextRefreshTime = System.currentTimeMillis()
        if (mStarted && !mPaused) {
            mHandler.removeCallbacks(mTick)
            mHandler.post(mTick)
        }
    }

    private fun refreshAll() {
        val now = System.currentTimeMillis()
        for (entry in mTickers.values) {
            entry.nextRefreshTime = now
        }
        mHandler.removeCallbacks(mTick)
        if (mTickers.isNotEmpty()) {
            mHandler.post(mTick)
        }
    }

    private val mTick = object : Runnable {
        override fun run() {
            if (!mStarted || mPaused) {
                return
            }
            val now = System.currentTimeMillis()
            var nextTick = Long.MAX_VALUE
            for (entry in mTickers.values) {
                // A paused widget keeps its time and does not count toward nextTick. If every
                // entry is paused, no tick is scheduled until register, reschedule, start or
                // resume posts one.
                if (entry.isPause()) {
                    continue
                }
                if (entry.nextRefreshTime <= now) {
                    try {
                        AppWidgetCenter.get().notifyWidget(entry.widgetSerialId)
                    } catch (e: Throwable) {
                        Logger.error(TAG, "refresh error ${e.message}", e)
                    }
                    val interval = entry.intervalProvider()
                    // For an interval of 1000 at now=5000, the next refresh is 6000. An interval
                    // of 0 or less gives Long.MAX_VALUE, which keeps the entry idle until
                    // reschedule or refreshAll marks it due again.
                    entry.nextRefreshTime = if (interval > 0) {
                        now + interval
                    } else {
                        Long.MAX_VALUE
                    }
                }
                if (entry.nextRefreshTime < nextTick) {
                    nextTick = entry.nextRefreshTime
                }
            }
            schedule(nextTick)
        }
    }

    private fun schedule(nextTick: Long) {
        // No entry has a finite time, so the tick chain ends here.
        if (nextTick == Long.MAX_VALUE) {
            return
        }
        val delay = nextTick - System.currentTimeMillis()
        // A time that has already passed, for example because the notify calls took long, is run
        // at once rather than delayed.
        if (delay > 0L) {
            mHandler.postDelayed(mTick, delay)
        } else {
            mHandler.post(mTick)
        }
    }
}

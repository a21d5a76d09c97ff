/*
 * Turns touches on the floating ball into single-click, double-click and long-press actions. Each
 * action is looked up in the float ball config and launched as a scheme through LaunchUtils.
 * Events enter through onTouchEvent and go to a GestureDetector, whose callbacks call
 * launchGesture. A single click is delayed on the main looper so that a double tap or a long press
 * can cancel it. The dragging flag is set from outside and makes all three callbacks ignore input.
 * In panel mode (clickMode 1), a single click calls onPanelRequested instead of launching a
 * scheme.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import unnamed.Logger

/**
 * 悬浮球手势处理器（单击/双击/长按），动作通过 scheme 跳转执行。
 */
class FloatBallGestureHandler(context: Context) {

    private val mAppContext = context.applicationContext
    private val mUiHandler = Handler(Looper.getMainLooper())
    /**
     * Posted rather than run at once, so it can be removed if the tap turns into a double tap or a
     * long press.
     */
    private val mSingleClickRunnable = Runnable { launchGesture("single_click") }

    private val mGestureDetector = GestureDetector(mAppContext,
        object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (dragging) return false
                Logger.d(TAG, "onSingleTapUp")
                // Removing it before posting again keeps at most one single click pending.
                mUiHandler.removeCallbacks(mSingleClickRunnable)
                // Waits for the system double-tap timeout; if onDoubleTap or onLongPress runs
                // first, it removes this runnable.
                mUiHandler.postDelayed(mSingleClickRunnable,
                    ViewConfiguration.getDoubleTapTimeout().toLong())
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (dragging) return false
                // In panel mode the pending single-click runnable is left in place, so a double
                // tap still ends in the panel request.
                if (isPanelMode()) return true
                Logger.d(TAG, "onDoubleTap")
                mUiHandler.removeCallbacks(mSingleClickRunnable)
                launchGesture("double_click")
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                if (dragging || isPanelMode()) return
                Logger.d(TAG, "onLongPress")
                mUiHandler.removeCallbacks(mSingleClickRunnable)
                launchGesture("long_press")
            }
        })

    /**
     * FloatBallMovingDraggableRule sets this to true when a window drag starts and back to false
     * when it stops.
     */
    var dragging: Boolean = false
    /**
     * Called from launchGesture for a single click in panel mode; if it is null, that click does
     * nothing.
     */
    var onPanelRequested: (() -> Unit)? = null

    private fun isPanelMode(): Boolean =
        FloatBallSettings.getFloatBallConfig().clickMode == 1

    private fun launchGesture(gestureKey: String) {
        val gesture = FloatBallSettings.getFloatBallConfig().gesture(gestureKey)
        val scheme = gesture.scheme
        Logger.d(TAG, "launchGesture key=$gestureKey scheme=$scheme")

        // Checked before the scheme, so panel mode wins even when a single-click scheme is
        // configured.
        if (gestureKey == "single_click" && isPanelMode()) {
            Logger.d(TAG, "panel mode, request panel")
            onPanelRequested?.invoke()
            return
        }

        // An empty scheme means this gesture has no action.
        if (scheme.isEmpty()) return
        Logger.d(TAG, "launchGesture exec scheme=$scheme")
        LaunchUtils.launch(mAppContext, scheme)
    }

    /** 小于该像素位移视为点击而非拖拽 */
    fun dragSlopPx(): Int = ViewConfiguration.get(mAppContext).scaledTouchSlop

    fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector's result is ignored and false is returned, so the caller never treats the
        // event as consumed here.
        mGestureDetector.onTouchEvent(event)
        return false
    }

    companion object {
        private const val TAG = "FloatBallGestureHandler"
    }
}

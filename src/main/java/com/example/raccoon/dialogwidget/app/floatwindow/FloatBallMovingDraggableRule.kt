/*
 * Drag rule for the floating ball window. It passes each touch event to FloatBallGestureHandler
 * before the normal drag handling and uses the system touch slop as the drag threshold. It sets
 * the handler's dragging flag from drag start to drag stop, so taps are ignored during a drag.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.abs
import unnamed.EasyWindow
import unnamed.MovingDragRule
import unnamed.WindowDraggingCallback

class FloatBallMovingDraggableRule constructor(
    private val mGestureHandler: FloatBallGestureHandler
) : MovingDragRule() {

    /**
     * Read once, when the rule is constructed.
     */
    private var mDragSlopPx: Int = mGestureHandler.dragSlopPx()

    /**
     * Either axis alone is enough: with a slop of 24 px, moving 10 px across and 30 px down counts
     * as a drag.
     */
    override fun isFingerMove(mTouchX: Float, curX: Float, mTouchY: Float, curY: Float): Boolean =
        abs(mTouchX - curX) >= mDragSlopPx || abs(mTouchY - curY) >= mDragSlopPx

    override fun isFollowScreenRotationChanges(): Boolean = true

    override fun onDragWindow(wnd: EasyWindow<*>, rootView: ViewGroup, event: MotionEvent): Boolean {
        // Called before super, so the gesture detector sees every event, including the ones that
        // end a drag.
        mGestureHandler.onTouchEvent(event)
        return super.onDragWindow(wnd, rootView, event)
    }

    override fun setOnWindowDraggingCallback(draggingCallback: WindowDraggingCallback?) {
        // The wrapper is always installed, even when draggingCallback is null, so the dragging
        // flag stays in step with the drag.
        super.setOnWindowDraggingCallback(object : WindowDraggingCallback {
            override fun onWindowDraggingStart(wnd: EasyWindow<*>) {
                mGestureHandler.dragging = true
                draggingCallback?.onWindowDraggingStart(wnd)
            }

            override fun onWindowDraggingRunning(wnd: EasyWindow<*>) {
                draggingCallback?.onWindowDraggingRunning(wnd)
            }

            override fun onWindowDraggingStop(wnd: EasyWindow<*>) {
                mGestureHandler.dragging = false
                draggingCallback?.onWindowDraggingStop(wnd)
            }
        })
    }
}

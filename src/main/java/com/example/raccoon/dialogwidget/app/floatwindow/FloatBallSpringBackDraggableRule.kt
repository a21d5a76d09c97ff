package com.example.raccoon.dialogwidget.app.floatwindow

import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.abs
import unnamed.EasyWindow
import unnamed.SpringBackAnimCallback
import unnamed.SpringBackDraggableRule
import unnamed.WindowDraggingCallback

/**
 * 贴边回弹可拖拽规则
 * 悬浮球专用规则.
 * @param springBackOrientation 回弹方向.
 * @param mGestureHandler 手势处理器.
 */
class FloatBallSpringBackDraggableRule(
    springBackOrientation: Int,
    private val mGestureHandler: FloatBallGestureHandler,
): SpringBackDraggableRule(springBackOrientation) {

    /**
     * The slop is read once at construction. A move counts once either axis reaches it: with a
     * slop of 8 px, a change of 8 px in x alone is already a move.
     */
    private var mDragSlopPx = mGestureHandler.dragSlopPx()

    /** 跟随屏幕旋转变化重新布局 */
    override fun isFollowScreenRotationChanges() = true

    /**
     * 手指是否移动了
     * @param downX 按下的 X 坐标
     * @param upX 手抬起的 X 坐标
     * @param downY 按下的 Y 坐标
     * @param upY 手抬起的 Y 坐标
     * @return 判断结果
     */
    override fun isFingerMove(downX: Float, upX: Float, downY: Float, upY: Float): Boolean = abs(downX - upX) >= mDragSlopPx || abs(downY - upY) >= mDragSlopPx

    /**
     * 拖拽窗口时回调
     * @param easyWindow 窗口对象
     * @param rootLayout 窗口根布局
     * @param event MotionEvent
     * @return 是否拦截事件
     */
    override fun onDragWindow(easyWindow: EasyWindow<*>, rootLayout: ViewGroup, event: MotionEvent): Boolean {
        // Every drag event goes to the gesture handler first, whatever the base rule then decides.
        // The handler's return value is ignored, and only the base rule decides interception.
        mGestureHandler.onTouchEvent(event)
        return super.onDragWindow(easyWindow, rootLayout, event)
    }

    /**
     * 设置回弹动画回调
     * @param listener SpringBackAnimCallback 动画回调事件.
     */
    override fun setOnSpringBackAnimCallback(listener: SpringBackAnimCallback?) {
        super.setOnSpringBackAnimCallback(listener)
    }

    override fun setOnWindowDraggingCallback(listener: WindowDraggingCallback?) {
        // The listener is always wrapped, so the handler's dragging flag is kept even when
        // listener is null. The flag is updated before the caller's listener runs.
        super.setOnWindowDraggingCallback(object : WindowDraggingCallback {
            override fun onWindowDraggingRunning(easyWindow: EasyWindow<*>) {
                listener?.onWindowDraggingRunning(easyWindow)
            }

            override fun onWindowDraggingStart(easyWindow: EasyWindow<*>) {
                mGestureHandler.dragging = true
                listener?.onWindowDraggingStart(easyWindow)
            }

            override fun onWindowDraggingStop(easyWindow: EasyWindow<*>) {
                mGestureHandler.dragging = false
                listener?.onWindowDraggingStop(easyWindow)
            }
        })
    }
}

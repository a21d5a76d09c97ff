/*
 * Shows a floating ball overlay whose size, alpha and icon come from FloatBallConfig, and whose
 * position is kept in FloatBallSettings.prefs. initWindow picks the drag rule by stayMode: 1 uses
 * FloatBallMovingDraggableRule, and any other value uses the spring-back rule, which snaps the
 * ball to the left or right edge. The window registers itself as the drag, spring-back, lifecycle
 * and rotation callback, and most of these hooks call persistLocation, so the stored x/y follow
 * the latest drag end, snap, rotation or recycle. applyAppearance re-reads the config and applies
 * size, icon and placement again without rebuilding the window.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.utils.FloatBallConfig
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import kotlin.math.max
import unnamed.EasyWindow
import unnamed.ScreenRotationCallback
import unnamed.SpringBackAnimCallback
import unnamed.WindowDraggingCallback
import unnamed.WindowLifecycleCallback

/**
 * 半隐式悬浮球窗口
 */
class SemiStealthFloatBallWindow(application: Application) :
        EasyWindow<SemiStealthFloatBallWindow>(application),
        WindowDraggingCallback,
        SpringBackAnimCallback,
        WindowLifecycleCallback,
        ScreenRotationCallback {

    companion object {
        private const val TAG = "SemiStealthFloatBallWindow"
    }

    /** 手势处理器 */
    private var mGestureHandler: FloatBallGestureHandler? = null

    /** 当前是否处于拖动中 */
    private var mDraggingRunning = false

    /** 是否为绝对位置停靠模式 */
    private var mAbsolutePosition: Boolean = false

    /**
     * 初始化
     * @param context 上下文.
     */
    override fun initWindow(context: Context) {
        super.initWindow(context)
        setContentView(R.layout.view_float_ball)

        val config = FloatBallSettings.getFloatBallConfig()
        val sizeDp = config.iconSize
        // Only stayMode 1 selects absolute placement; 0 and any other stored value fall back to
        // edge snapping.
        mAbsolutePosition = config.stayMode == 1

        applyWindowSize(context, sizeDp)
        applyIcon(context, config)

        // One handler is shared by the chosen drag rule and setOnPanelRequested; calling
        // setOnPanelRequested before initWindow has no effect while mGestureHandler is still null.
        val gestureHandler = FloatBallGestureHandler(context)
        mGestureHandler = gestureHandler

        if (mAbsolutePosition) {
            val draggableRule = FloatBallMovingDraggableRule(gestureHandler)
            draggableRule.setOnWindowDraggingCallback(this)
            setWindowDraggableRule(draggableRule)
        } else {
            // Only this branch listens for spring-back animation ends, which save the snapped
            // position.
            val draggableRule = FloatBallSpringBackDraggableRule(0, gestureHandler)
            draggableRule.setAllowMoveToScreenSafeArea(false)
            draggableRule.setOnWindowDraggingCallback(this)
            draggableRule.setOnSpringBackAnimCallback(this)
            setWindowDraggableRule(draggableRule)
        }

        setOnWindowLifecycleCallback(this)
        setOnWindowScreenRotationCallback(this)

        applyInitialLocation(context, sizeDp)
    }

    /**
     * 刷新仅图标变更（无需重建窗口）
     */
    fun applyAppearance() {
        val appCtx = context ?: return
        val config = FloatBallSettings.getFloatBallConfig()
        applyWindowSize(appCtx, config.iconSize)
        applyIcon(appCtx, config)
        // Placement and saving are queued through sendTask after the new size is set, and the
        // result is saved so prefs match the moved window.
        sendTask {
            if (mAbsolutePosition) clampToScreen() else snapToNearestEdge()
            persistLocation()
        }
    }

    /** 设置面板请求回调 */
    fun setOnPanelRequested(callback: () -> Unit) {
        mGestureHandler?.onPanelRequested = callback
    }

    /**
     * 将图标应用到当前视图。
     */
    private fun applyIcon(context: Context, config: FloatBallConfig) {
        val iconView = contentView as? ImageView ?: return
        // iconAlpha is a percentage: 80 gives 0.8f, and out-of-range values are clamped, so 150
        // becomes 1f.
        val alpha = config.iconAlpha / 100f
        iconView.alpha = alpha.coerceIn(0f, 1f)
        FloatBallIconHelper.loadIcon(context, iconView, config.iconResName, config.iconFile)
    }

    /**
     * 应用初始位置.
     */
    private fun applyInitialLocation(context: Context, sizeDp: Int) {
        val prefs = FloatBallSettings.prefs
        val saved = prefs.getBoolean("float_ball_pos_saved", false)
        if (saved) {
            val viewSizePx = (context.resources.displayMetrics.density * sizeDp).toInt()
            val screenW = context.resources.displayMetrics.widthPixels
            val screenH = context.resources.displayMetrics.heightPixels
            // A saved position is clamped into the current screen. For example, x=1000 on a 1080px
            // screen with a 144px ball becomes 936; max(0, …) keeps the range valid when the ball
            // is wider than the screen.
            val x = prefs.getInt("float_ball_pos_x", 0).coerceIn(0, max(0, screenW - viewSizePx))
            val y = prefs.getInt("float_ball_pos_y", 0).coerceIn(0, max(0, screenH - viewSizePx))
            setWindowLocation(x, y)
            // Writes the clamped values back so prefs no longer hold an off-screen position.
            persistLocation()
        } else {
            // The default spot is 58dp in from the right edge and 26dp above the vertical middle.
            // At density 2 on a 1080x2400 screen this gives x=964, y=1148.
            val x = (context.resources.displayMetrics.widthPixels - context.resources.displayMetrics.density * 58f).toInt()
            val y = (context.resources.displayMetrics.heightPixels / 2 - context.resources.displayMetrics.density * 26f).toInt()
            setWindowLocation(x, y)
        }
    }

    /**
     * 将窗口尺寸应用为指定大小.
     */
    private fun applyWindowSize(context: Context, sizeDp: Int) {
        val totalSizePx = (context.resources.displayMetrics.density * sizeDp).toInt()
        setWindowSize(totalSizePx, totalSizePx)
    }

    /**
     * 绝对位置模式
     * 限制位置不超出屏幕可视区.
     */
    private fun clampToScreen() {
        val draggableRule = windowDraggableRule ?: return
        val screenW = draggableRule.screenWidth
        val screenH = draggableRule.screenHeight
        val vw = currentViewWidth()
        val vh = currentViewHeight()
        // Skips clamping while the screen width or the view width is not yet positive.
        if (screenW <= 0 || vw <= 0) return
        val lp = windowParams
        val nx = lp.x.coerceIn(0, max(0, screenW - vw))
        val ny = lp.y.coerceIn(0, max(0, screenH - vh))
        draggableRule.updateLocation(nx, ny)
    }

    /**
     * 当前视图高度.
     */
    private fun currentViewHeight(): Int {
        val dp = windowParams.height
        // Prefers the explicit height set by applyWindowSize; a non-positive layout value falls
        // back to the measured view height.
        return if (dp > 0) dp else windowViewHeight
    }

    /**
     * 当前视图宽度.
     */
    private fun currentViewWidth(): Int {
        val dp = windowParams.width
        return if (dp > 0) dp else windowViewWidth
    }

    /**
     * 记录窗口位置.
     */
    private fun persistLocation() {
        val lp = windowParams ?: return
        val x = lp.x
        val y = lp.y
        val prefs = FloatBallSettings.prefs
        prefs.putInt("float_ball_pos_x", x)
        prefs.putInt("float_ball_pos_y", y)
        // This flag makes applyInitialLocation restore x/y instead of using the default spot.
        prefs.putBoolean("float_ball_pos_saved", true)
    }

    /**
     * 回弹至屏幕左右侧区域.
     */
    private fun snapToNearestEdge() {
        val draggableRule = windowDraggableRule ?: return
        val screenW = draggableRule.screenWidth
        val vw = currentViewWidth()
        if (screenW <= 0 || vw <= 0) return
        val centerX = windowParams.x + vw / 2f
        // Compares the ball's centre with the screen middle. On a 1080px screen, a 144px ball at
        // x=400 has centre 472 < 540 and goes to 0; at x=500 its centre is 572 and it goes to 936.
        val targetX = if (centerX < screenW / 2f) 0 else max(screenW - vw, 0)
        val screenH = draggableRule.screenHeight
        val vh = currentViewHeight()
        // Y is only clamped, so snapping moves the ball vertically only when it overhangs the top
        // or bottom.
        val targetY = windowParams.y.coerceIn(0, max(0, screenH - vh))
        draggableRule.updateLocation(targetX, targetY)
    }

    /**
     * 拖拽事件.
     */
    override fun onWindowDraggingStart(easyWindow: EasyWindow<*>) {
        mDraggingRunning = true
    }

    /**
     * 拖拽中...
     */
    override fun onWindowDraggingRunning(easyWindow: EasyWindow<*>) {}

    /**
     * 结束拖拽.
     */
    override fun onWindowDraggingStop(easyWindow: EasyWindow<*>) {
        mDraggingRunning = false
        // Saves at drag end; in spring-back mode the animation end saves again with the final edge
        // position.
        persistLocation()
    }

    /**
     * 回弹动画开始..
     */
    override fun onSpringBackAnimationStart(easyWindow: EasyWindow<*>, animation: Animator) {}

    /**
     * 回弹动画结束.
     */
    override fun onSpringBackAnimationEnd(easyWindow: EasyWindow<*>, animation: Animator) {
        persistLocation()
    }

    override fun onWindowShow(easyWindow: EasyWindow<*>) {
        // Absolute mode keeps its restored position when shown, while spring-back mode snaps to an
        // edge and saves.
        if (mAbsolutePosition) return
        sendTask {
            snapToNearestEdge()
            persistLocation()
        }
    }

    override fun onWindowUpdate(easyWindow: EasyWindow<*>) {}

    override fun onWindowVisibilityChanged(easyWindow: EasyWindow<*>, visibility: Int) {}

    override fun onWindowCancel(easyWindow: EasyWindow<*>) {}

    override fun onWindowRecycle(easyWindow: EasyWindow<*>) {
        // Saves on recycle so the next window instance restores from the last position.
        persistLocation()
    }

    override fun onWindowScreenRotationBefore(easyWindow: EasyWindow<*>, screenOrientation: Int) {}

    override fun onWindowScreenRotationAfter(easyWindow: EasyWindow<*>, screenOrientation: Int) {
        // Saves after rotation so the restored x/y reflect the new orientation.
        persistLocation()
    }

    /**
     * 当前位置停靠模式.
     * 0=回弹，1=绝对
     */
    fun stayMode(): Int = if (mAbsolutePosition) 1 else 0
}

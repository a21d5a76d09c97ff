/*
 * Keeps the floating ball window on screen while the float ball setting is on and overlay
 * permission is granted; the service stops itself when either is missing. onCreate registers a
 * receiver for ACTION_SETTING_CHANGED, starts WidgetRuntime and creates the ball, and onDestroy
 * releases these. A settings broadcast either tears everything down or calls
 * applyFloatBallSetting, which updates the ball in place or rebuilds it. A panel request from the
 * ball opens a FloatBallPanelWindow, which is tracked so it can be closed whenever the ball is
 * removed or the settings change.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.sdk.runtime.WidgetRuntime
import unnamed.Logger
import unnamed.ReceiverRegistrar

/**
 * 悬浮球服务：生命周期内成对启动/停止 WidgetRuntime。
 */
class FloatBallService : Service() {

    private var mFloatBallWindow: SemiStealthFloatBallWindow? = null
    private var mPanelWindow: FloatBallPanelWindow? = null
    /**
     * True only between WidgetRuntime.start in onCreate and the matching stop in onDestroy, so an
     * onCreate that returns early never leads to a stop call.
     */
    private var mWidgetRuntimeHeld = false

    override fun onBind(intent: Intent?): IBinder? = null

    private val mSettingChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.d(TAG, "setting changed")
            // Turning the setting off removes both windows before stopSelf, so they disappear at
            // once.
            if (!FloatBallSettings.isFloatBallEnabled()) {
                removeFloatBallWindow()
                stopSelf()
            } else {
                applyFloatBallSetting()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d(TAG, "onCreate")
        if (!FloatBallSettings.isFloatBallEnabled()) {
            Logger.d(TAG, "float ball not enabled, stop self")
            stopSelf()
            return
        }
        // Checked before registering the receiver or starting the runtime, so an early stop leaves
        // nothing to release.
        if (!OverlayPermissionUtils.canDrawOverlays(this)) {
            Logger.d(TAG, "no overlay permission, stop self")
            stopSelf()
            return
        }
        ReceiverRegistrar.registerReceiver(
            this, mSettingChangedReceiver,
            IntentFilter(ACTION_SETTING_CHANGED)
        )
        WidgetRuntime.start(this)
        mWidgetRuntimeHeld = true // onCreate/onDestroy 成对
        initFloatBallWindow()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(TAG, "onStartCommand")
        if (!FloatBallSettings.isFloatBallEnabled()) {
            stopSelf()
            return START_NOT_STICKY
        }
        if (!OverlayPermissionUtils.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        // Creates the ball again when the service is already running but its window is not
        // showing.
        if (mFloatBallWindow?.isShowing() != true) {
            initFloatBallWindow()
        }
        // START_STICKY asks the system to restart the service if it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy")
        // Unregistering can throw when onCreate returned before registering, so the error is
        // logged and cleanup continues.
        try {
            unregisterReceiver(mSettingChangedReceiver)
        } catch (e: Exception) {
            Logger.e(TAG, "unregister receiver ${e.message}")
        }
        removeFloatBallWindow()
        if (mWidgetRuntimeHeld) {
            WidgetRuntime.stop()
            mWidgetRuntimeHeld = false
        }
        super.onDestroy()
    }

    /**
     * 设置变更时热更新：仅当悬浮球未显示或 stayMode 变化时才重建窗口，否则在位更新外观。
     */
    private fun applyFloatBallSetting() {
        if (FloatBallSettings.isFloatBallEnabled() && OverlayPermissionUtils.canDrawOverlays(this)) {
            // Any open panel is closed on every settings change, since it was built from the
            // previous config.
            mPanelWindow?.recycle()
            mPanelWindow = null
            val ball = mFloatBallWindow
            val newStay = FloatBallSettings.getFloatBallConfig().stayMode
            // If only the appearance changes and stayMode stays the same, the ball is updated in
            // place; a different stayMode rebuilds the window.
            if (ball != null && ball.isShowing() && ball.stayMode() == newStay) {
                // 在位热更新外观
                ball.applyAppearance()
            } else {
                initFloatBallWindow()
            }
        }
    }

    private fun initFloatBallWindow() {
        if (FloatBallSettings.isFloatBallEnabled() && OverlayPermissionUtils.canDrawOverlays(this)) {
            // 先记住当前位置，再重建
            persistCurrentLocation()
            removeFloatBallWindow()
            mFloatBallWindow = SemiStealthFloatBallWindow(application).also { ball ->
                ball.setOnPanelRequested { showPanelWindow() }
            }
            mFloatBallWindow?.show()
        }
    }

    /** 把当前悬浮球位置写入持久化 */
    private fun persistCurrentLocation() {
        val ball = mFloatBallWindow
        // Nothing is written when no ball is showing, so the last saved position is kept.
        if (ball == null || !ball.isShowing()) return
        val params = ball.getWindowParams() ?: return
        val kv = FloatBallSettings.prefs
        kv.putInt("float_ball_pos_x", params.x)
        kv.putInt("float_ball_pos_y", params.y)
        // Marks the stored x and y values as present.
        kv.putBoolean("float_ball_pos_saved", true)
    }

    private fun removeFloatBallWindow() {
        mFloatBallWindow?.recycle()
        mFloatBallWindow = null
        mPanelWindow?.recycle()
        mPanelWindow = null
    }

    private fun showPanelWindow() {
        // Repeated requests while the panel is open do not stack extra windows.
        if (mPanelWindow?.isShowing() == true) return
        mPanelWindow = FloatBallPanelWindow(application).also { it.show() }
    }

    companion object {
        private const val TAG = "FloatBallService"
        /** 悬浮球相关设置变化时发送，服务收到后更新悬浮窗 */
        const val ACTION_SETTING_CHANGED = "com.example.raccoon.dialogwidget.action.FLOAT_BALL_SETTING_CHANGED"
    }
}

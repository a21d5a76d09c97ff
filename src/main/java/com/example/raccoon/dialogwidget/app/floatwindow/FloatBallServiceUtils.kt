/*
 * Entry points for other code to start or stop FloatBallService. A start is refused when the float
 * ball setting is off or overlay permission is missing. Any exception from startService is logged
 * and reported as false.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.content.Context
import android.content.Intent
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import unnamed.Logger

/**
 * 悬浮球服务工具类
 */
object FloatBallServiceUtils {

    private const val TAG = "FloatBallServiceUtils"

    /**
     * 检查悬浮窗权限
     */
    fun canDrawOverlays(context: Context): Boolean {
        return OverlayPermissionUtils.canDrawOverlays(context)
    }

    /**
     * 确保悬浮球服务正在运行（设置已开启且有悬浮窗权限时启动服务）
     */
    fun ensureFloatBallServiceRunning(context: Context): Boolean {
        // Same as startFloatBallService; it does not check whether the service is already running.
        return startFloatBallService(context)
    }

    /**
     * 启动悬浮球服务
     *
     * @return 是否成功启动服务
     */
    fun startFloatBallService(context: Context): Boolean {
        try {
            // 检查悬浮球是否开启
            if (!FloatBallSettings.isFloatBallEnabled()) {
                Logger.d(TAG, "float ball not enabled")
                return false
            }

            // 检查悬浮窗权限
            if (!canDrawOverlays(context)) {
                Logger.d(TAG, "no overlay permission")
                return false
            }

            // 启动服务
            val intent = Intent(context, FloatBallService::class.java)
            // startService can throw, for example IllegalStateException when the app may not start
            // a background service; the catch below handles that.
            context.startService(intent)
            Logger.d(TAG, "FloatBallService started successfully")
            // True means the start request was sent, not that the service has created its window.
            return true
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to start FloatBallService: ${e.message}")
            return false
        }
    }

    /**
     * 停止悬浮球服务
     */
    fun stopFloatBallService(context: Context) {
        val intent = Intent(context, FloatBallService::class.java)
        // Stops the service without checking the setting or the permission.
        context.stopService(intent)
        Logger.d(TAG, "FloatBallService stopped")
    }
}

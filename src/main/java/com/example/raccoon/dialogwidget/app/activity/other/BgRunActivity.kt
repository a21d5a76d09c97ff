/*
 * Lets the user set up background running. Three cards request the battery-optimization exemption,
 * turn on the floating ball, or open auto-start settings, and two status icons show a green check
 * or a red cancel. updatePermissionStatus runs in onCreate and again in onResume, so coming back
 * from a system screen refreshes both icons. The battery permission entry is looked up in
 * PermissionRegistry by its permission string. When that entry is absent, a
 * DefaultPermissionChecker is created and cached under the same key, and this lookup-or-create
 * step is repeated in three methods.
 */
package com.example.raccoon.dialogwidget.app.activity.other

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallServiceUtils
import com.example.raccoon.dialogwidget.app.floatwindow.OverlayPermissionUtils
import com.example.raccoon.dialogwidget.databinding.ActivityBgRunBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.dalsatec.core.utils.ToastUtils
import unnamed.AppInitializer
import unnamed.AutoStartSettings
import unnamed.DefaultPermissionChecker
import unnamed.Logger
import unnamed.PermissionEntry
import unnamed.PermissionRegistry
import unnamed.PermissionRequest

class BgRunActivity : BaseAppActivity<ActivityBgRunBinding>() {

    companion object {
        /**
         * Callers should pass an activity context, because no new-task flag is added to the
         * intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, BgRunActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 应用沉浸式显示
        AppInitializer.setup(this, true)

        initViews()
        updatePermissionStatus()
    }

    override fun onResume() {
        // onResume also runs after the user returns from the battery, overlay or auto-start
        // screens, so the icons pick up changes made there.
        super.onResume()
        // 重新检查权限状态
        updatePermissionStatus()
    }

    private fun initViews() {
        // 返回按钮
        vb.toolbar.setNavigationOnClickListener { finish() }

        // 电池优化设置
        vb.batteryOptimizationCard.setOnClickListener {
            requestBatteryOptimization()
        }

        // 悬浮球设置
        vb.backgroundAppCard.setOnClickListener {
            startFloatBallService()
        }

        // 自启动设置
        vb.autoStartCard.setOnClickListener {
            openAutoStartSettings()
        }
    }

    /**
     * 打开自启动设置
     */
    private fun openAutoStartSettings() {
        try {
            // If the settings screen fails to open, the failure is only logged and the user sees
            // no toast.
            AutoStartSettings.openSettings(this)
        } catch (e: Exception) {
            Logger.error("BgRunActivity", "error", e)
        }
    }

    /**
     * 请求电池优化白名单权限
     */
    private fun requestBatteryOptimization() {
        // 取缓存的权限对象，没有则创建并放入缓存
        var permission: PermissionEntry? = PermissionRegistry.lookup("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        // This creates and caches the entry on first use, so later lookups for the same permission
        // string return this same object.
        if (permission == null) {
            permission = DefaultPermissionChecker(1.toByte())
            PermissionRegistry.cache.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", permission)
        }
        // If the exemption is already granted, the tap does nothing, because
        // updatePermissionStatus has already drawn the green icon.
        if (!permission.isGranted(this)) {
            val onResult = { updatePermissionStatus() }
            val permissionRequest = PermissionRequest(this)
            // This repeats the lookup above, so normally it returns the same cached entry that was
            // just checked.
            var requested: PermissionEntry? = PermissionRegistry.lookup("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            if (requested == null) {
                requested = DefaultPermissionChecker(1.toByte())
                PermissionRegistry.cache.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", requested)
            }
            permissionRequest.addPermission(requested)
            // The interceptor gets the tips title, the background-run tip and the reject and
            // go_to_close labels as string resources, and it is set before request is called.
            permissionRequest.interceptor = XXPermissionInterceptor(
                R.string.tips,
                R.string.list_wgt_bg_run_tip,
                R.string.reject,
                R.string.go_to_close
            )
            // Both callback arguments are ignored, so the icons are refreshed whether the user
            // granted or refused.
            permissionRequest.request { _, _ -> onResult() }
        }
    }

    private fun showToast(message: String) {
        ToastUtils.show(message)
    }

    /**
     * 启动悬浮球服务
     */
    private fun startFloatBallService() {
        // 首先检查悬浮窗权限
        if (!OverlayPermissionUtils.canDrawOverlays(this)) {
            // 请求悬浮窗权限，授予后启用悬浮球设置并重新启动
            OverlayPermissionUtils.request(this, {
                FloatBallSettings.setFloatBallEnabled(true)
                startFloatBallService()
            })
            return
        }

        // 启用悬浮球设置
        FloatBallSettings.setFloatBallEnabled(true)

        // 已有权限，直接启动服务
        showToast("正在启动悬浮球...")
        val success = FloatBallServiceUtils.ensureFloatBallServiceRunning(this)

        // The success value is captured now, and only the icon update and the result toast are
        // posted 1000 ms later on the root view.
        vb.root.postDelayed({
            updateFloatBallStatus()
            if (success) {
                showToast("悬浮球已开启")
            } else {
                showToast("启动失败，请检查权限设置")
            }
        }, 1000)
    }

    /**
     * 更新悬浮球状态UI
     */
    private fun updateFloatBallStatus() {
        // 检查悬浮球开关是否开启 AND 悬浮窗权限是否已授予
        val isEnabled = FloatBallSettings.isFloatBallEnabled() && OverlayPermissionUtils.canDrawOverlays(this)

        vb.backgroundAppStatus.apply {
            setImageResource(
                if (isEnabled) R.drawable.vector_check_circle_24px
                else R.drawable.vector_cancel_24px
            )
            imageTintList = if (isEnabled) ColorStateList.valueOf(this@BgRunActivity.getColor(
                R.color.green_500)) else ColorStateList.valueOf(this@BgRunActivity.getColor(R.color.red_500))
        }
    }

    /**
     * 更新权限状态UI
     */
    private fun updatePermissionStatus() {
        var permission: PermissionEntry? = PermissionRegistry.lookup("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        if (permission == null) {
            permission = DefaultPermissionChecker(1.toByte())
            PermissionRegistry.cache.put("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", permission)
        }
        // Only isGranted decides the battery icon, and any other result shows the red cancel.
        val isIgnoringBatteryOptimizations = permission.isGranted(this)
        vb.batteryOptimizationStatus.apply {
            setImageResource(
                if (isIgnoringBatteryOptimizations) R.drawable.vector_check_circle_24px
                else R.drawable.vector_cancel_24px
            )
            imageTintList = if (isIgnoringBatteryOptimizations) ColorStateList.valueOf(getColor(R.color.green_500)) else ColorStateList.valueOf(this@BgRunActivity.getColor(
                R.color.red_500))
        }

        // 更新悬浮球状态
        updateFloatBallStatus()
    }
}

/*
 * Checks and requests the overlay (system alert window) permission through a PermissionRequest,
 * sending the outcome to a success Runnable or to an optional denial lambda. request attaches an
 * interceptor whose own callback also takes the denial path, then reads the result lists. Any
 * denied entry leads to a toast and, when the context is an Activity and the denial is permanent,
 * an attempt to open a settings screen, before denied runs.
 */
package com.example.raccoon.dialogwidget.app.floatwindow

import android.app.Activity
import android.content.Context
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor
import com.dalsatec.core.utils.ToastUtils
import unnamed.ChooserUtils
import unnamed.DeviceUtils
import unnamed.PermissionEntry
import unnamed.PermissionRequest
import unnamed.PermissionResultCallback
import unnamed.PermissionRegistry

/**
 * 悬浮窗权限
 */
object OverlayPermissionUtils {

    /**
     * 运行权限拒绝的回调
     * @param denied 权限拒绝回调.
     */
    private fun runDeniedCallback(denied: (() -> Unit)?) {
        // A null denied lambda makes this a no-op, so callers may leave out the denial handler.
        denied?.invoke()
    }

    /**
     * 是否拥有「悬浮窗」权限
     * @param context 上下文
     * @return Boolean 判断结果
     */
    fun canDrawOverlays(context: Context) = PermissionRegistry.getSystemAlertWindowPermission().isGranted(context)

    /**
     * 请求权限
     * @param context 上下文
     * @param action 请求成功回调.
     * @param denied 请求拒绝回调.
     */
    fun request(context: Context, action: Runnable, denied: (() -> Unit)? = null) {
        val permissionRequest = PermissionRequest(context)
        permissionRequest.addPermission(PermissionRegistry.getSystemAlertWindowPermission())
        permissionRequest.interceptor = XXPermissionInterceptor(R.string.tips, R.string.request_overlay_permission_reason, R.string.reject, R.string.go_to_open) {
            runDeniedCallback(denied)
        }
        permissionRequest.request(object : PermissionResultCallback {
                override fun onResult(grantedList: List<PermissionEntry>, deniedList: List<PermissionEntry>) {
                    // Success depends only on the denied list: an empty deniedList runs action,
                    // and any denied entry runs denied instead.
                    if (deniedList.isNotEmpty()) {
                        // Non-Activity contexts skip both toasts and the settings redirect, but
                        // still reach runDeniedCallback below.
                        val activity = context as? Activity
                        if (activity != null) {
                            if (ChooserUtils.isPermanentlyDenied(activity, deniedList)) {
                                // 当前被永久拒绝权限，尝试打开权限设置页面
                                ToastUtils.show("被永久拒绝授权，请手动授予「悬浮窗」权限")
                                val intents = ChooserUtils.buildSettingsIntents(activity, deniedList, true)
                                // Hands the built settings intents to startFirstResolvable, with a
                                // lambda that launches the chosen one through
                                // startActivityForResult.
                                DeviceUtils.startFirstResolvable(activity, { intent, requestCode ->
                                    activity.startActivityForResult(intent, requestCode)
                                }, intents, 1025, null)
                            } else {
                                // 权限请求失败，但没有被永久拒绝
                                ToastUtils.show("尝试获取「悬浮窗」权限失败")
                            }
                        }
                        runDeniedCallback(denied)
                    } else action.run()
                }
            })
    }

    /**
     * 打开权限页面请求权限
     * @param context 上下文.
     */
    fun startPermissionActivity(context: Context) {
        PermissionRequest.openAppSettings(context, PermissionRegistry.getSystemAlertWindowPermission())
    }
}

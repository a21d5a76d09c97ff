/*
 * Decides how to put a favorite widget on the home screen and, where the launcher allows it, asks
 * the launcher to pin it. pin() either shows a manual-steps dialog, shows a shortcut-permission
 * prompt on Xiaomi, or passes a VIP check before createWidgetToDesktop() sends the pin request.
 * Each request arms a delayed failure runnable on a shared main-thread handler. The observer from
 * observeInstallResult() cancels it when a widget-added event arrives. release() cancels any
 * pending timeout.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.utils.WidgetVipGate
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepOPPODialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepRealmeDialog
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.RunningWidgetData
import com.dalsatec.core.utils.ToastUtils
import unnamed.DeviceInfo
import unnamed.WidgetEventLiveData
import unnamed.Logger
import unnamed.SettingsOpener
import unnamed.WidgetReportCallback

class FavoritePinToDesktop(
    private val fragment: Fragment,
    private val reportTool: WidgetReportCallback
) {

    companion object {
        private const val TAG = "FavoritePinToDesktop"
        /**
         * Time allowed after a pin request before the failure toast and report fire.
         */
        private const val PIN_TIMEOUT_MS = 5_000L
    }

    /**
     * Uses the main looper, so pinTimeout runs on the UI thread. createWidgetToDesktop,
     * onInstallResult and release share this one handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Runs when no "widget added" event arrives in time after a pin request.
    private val pinTimeout = Runnable {
        ToastUtils.showResource(R.string.no_can_one_click_add_wgt_tip)
        // Reports the failure together with manufacturer, brand, model and SDK level.
        reportTool.reportAddWidgetFail(
            "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL} ${Build.VERSION.SDK_INT}"
        )
    }

    /**
     * The observer follows the fragment's lifecycle and receives the process-wide widget events
     * that AppWidgetCenter posts.
     */
    fun observeInstallResult() {
        // Each call adds another observer, so calling this twice would handle every event twice.
        WidgetEventLiveData.getInstance()
            .observe(fragment, Observer { onInstallResult(it) })
    }

    fun pin(widgetData: RunningWidgetData) {
        // A detached fragment has no context, so the request is dropped without feedback.
        val ctx = fragment.context ?: return
        // Launchers that cannot pin widgets get the generic manual-steps dialog instead.
        if (!AppWidgetManager.getInstance(ctx).isRequestPinAppWidgetSupported) {
            AddWgtStepCommDialog(ctx).show()
            return
        }
        // String.contains is case-sensitive, so these branches match only if the value holds the
        // lowercase names. Vivo, OPPO and Realme always get their manual-steps dialogs before any
        // pin attempt.
        val sys = DeviceInfo.manufacturer
        if (sys.contains("vivo")) { AddWgtStepVivoDialog(ctx).show(); return }
        if (sys.contains("oppo")) { AddWgtStepOPPODialog(ctx).show(); return }
        if (sys.contains("realme")) { AddWgtStepRealmeDialog(ctx).show(); return }
        // A Xiaomi device is blocked only when checkOnMIUI returns true. If that check passes, or
        // fails with an error, the device falls through to the normal VIP-gated pin.
        if (sys.contains("xiaomi") && checkOnMIUI(ctx)) {
            CommAlertDialog(ctx, false).apply {
                setTitleText(R.string.cannot_be_added_to_desktop)
                setContentView(LayoutInflater.from(ctx).inflate(R.layout.dialog_request_shortcut_permission, null))
                setFirstBtnText(R.string.cancel); setFirstBtnOnClickEvent { d, _ -> d.dismiss() }
                setSecondlyBtnText(R.string.entry_setting)
                // Opens settings so the user can grant the permission, then closes the prompt. The
                // user must tap pin again afterwards.
                setSecondlyBtnOnClickEvent { d, _ -> SettingsOpener.open(ctx); d.dismiss() }
                show()
            }
        } else {
            // createWidgetToDesktop runs only from this callback, after the VIP check lets it
            // through.
            WidgetVipGate.checkThen(ctx, widgetData.widgetInfo.needVip, ctx.getString(R.string.tips)) {
                createWidgetToDesktop(widgetData)
            }
        }
    }

    /**
     * Call this when the fragment goes away, so the failure toast cannot fire after the screen is
     * gone.
     */
    fun release() { handler.removeCallbacks(pinTimeout) }

    private fun createWidgetToDesktop(widgetData: RunningWidgetData) {
        val ctx = fragment.context ?: return
        val center = AppWidgetCenter.get()
        val wp = center.getWidgetStyle(widgetData.serialId)
        // The provider is chosen by preview size. For example, 4 by 2 maps to
        // AppWidget4x2Provider, and any unlisted size such as 3 by 3 falls back to
        // FrameWorkWidget.
        val widgetDuplicateProviderName = when {
            widgetData.widgetInfo.previewWidth == 2 && widgetData.widgetInfo.previewHeight == 1 -> AppWidget2x1Provider::class.java
            widgetData.widgetInfo.previewWidth == 4 && widgetData.widgetInfo.previewHeight == 1 -> AppWidget4x1Provider::class.java
            widgetData.widgetInfo.previewWidth == 4 && widgetData.widgetInfo.previewHeight == 2 -> AppWidget4x2Provider::class.java
            widgetData.widgetInfo.previewWidth == 4 && widgetData.widgetInfo.previewHeight == 4 -> AppWidget4x4Provider::class.java
            else -> FrameWorkWidget::class.java
        }
        // The returned result is only logged. The timeout below is armed whatever it says.
        val result = AppWidgetCenter.get().createWidgetToDesktop(
            ComponentName(ctx, widgetDuplicateProviderName),
            widgetData.widgetInfo.widgetId, widgetData.widget.widgetSerialId, wp, Bundle()
        )
        Logger.log(TAG, "requestPinAppWidget result $result")
        // Removing before posting keeps at most one pending timeout, so a repeated pin restarts
        // the five-second window.
        handler.removeCallbacks(pinTimeout)
        handler.postDelayed(pinTimeout, PIN_TIMEOUT_MS)
    }

    private fun onInstallResult(event: WidgetEventLiveData.Event?) {
        // A null event is ignored.
        if (event == null) return
        when (event.action) {
            "WIDGET_ADDED_LOCAL_ACTION" -> {
                // Cancelling here stops the failure toast and report for the request just made.
                handler.removeCallbacks(pinTimeout)
                ToastUtils.showResource(R.string.installed_wgt_to_desktop)
            }
            "WIDGET_DELETED_LOCAL_ACTION" -> {
                // Deletions only show a toast and leave any pending timeout alone. Other actions
                // are ignored.
                ToastUtils.show(
                    fragment.getString(R.string.desktop_remove_wgt_format, event.value)
                )
            }
        }
    }

    // True only when MIUI reports op 10017 as "1", i.e. the shortcut permission is missing.
    @SuppressLint("PrivateApi")
    private fun checkOnMIUI(context: Context): Boolean {
        Logger.log("ShortcutPermissionCheck", "checkOnMIUI")
        try {
            val appopsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val packageName = context.applicationContext.packageName
            val uid = context.applicationInfo.uid
            // The method is looked up by name with an (int, int, String) signature and called
            // reflectively.
            val checkOpNoThrowMethod =
                Class.forName(AppOpsManager::class.java.name).getDeclaredMethod(
                    "checkOpNoThrow",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            val invoke = checkOpNoThrowMethod.invoke(appopsManager, 10017, uid, packageName)
                ?: run {
                    // A null reflective result counts as permission not missing.
                    Logger.log("ShortcutPermissionCheck", "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result is null"); return false
                }
            val res = invoke.toString()
            Logger.log(
                "ShortcutPermissionCheck",
                "MIUI check permission checkOpNoThrowMethod(AppOpsManager) invoke result = $res"
            )
            // The result is compared as text, so any value other than "1" gives false.
            return res == "1"
        } catch (e: Exception) {
            Logger.log(
                "ShortcutPermissionCheck",
                e.message
            )
        }
        // Reflection or cast failures are logged and end here as false, so the pin proceeds.
        return false
    }
}

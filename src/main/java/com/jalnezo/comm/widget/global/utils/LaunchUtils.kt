package com.jalnezo.comm.widget.global.utils

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.core.net.toUri
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment.LaunchType
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.utils.ToastUtils
import unnamed.AppContextHolder
import unnamed.AppShortcut
import unnamed.DeviceUtils
import unnamed.Logger
import unnamed.MiniAppCache
import unnamed.StartActivityUtils

object LaunchUtils {

    private const val TAG = "LaunchUtils"

    @JvmStatic
    fun alipayMiniAppScheme(appId: String, page: String?): Uri {
        return Uri.Builder()
            .scheme("alipays")
            .authority("platformapi")
            .appendPath("startapp")
            .appendQueryParameter("appId", appId)
            .appendQueryParameter("page", page)
            .build()
    }

    @JvmStatic
    fun designViewScheme(widgetSerialId: String, widgetId: Int): Uri {
        return Uri.Builder()
            .scheme("cy-wxwgt")
            .authority("design-view")
            .appendQueryParameter("widget_serial_id", widgetSerialId)
            .appendQueryParameter("widget_id", widgetId.toString())
            .build()
    }

    @JvmStatic
    fun launch(context: Context, cmd: String?) {
        Logger.info(TAG, "launch $cmd")
        if (cmd == null) return
        // This test has no "://", unlike resolveLaunchType's; the command is parsed as a URI, and
        // a missing authority ends the call without any action.
        if (cmd.startsWith("cy-wxwgt")) {
            val uri = cmd.toUri()
            when(uri.authority ?: return) {
                "design-view" -> {
                    val widgetSerialId = uri.getQueryParameter("widget_serial_id")
                    val widgetId  = uri.getQueryParameter("widget_id")
                    // Both parameters are required, otherwise nothing starts; widget_id goes into
                    // the extra as the String read from the URI, not as an Int.
                    if (widgetSerialId != null && widgetId != null) {
                        val intent = Intent()
                        AppWidgetCenter.get().componentAdapter
                        intent.setClass(context, WidgetDesignActivity::class.java)
                        // launch may be given a non-Activity context such as one from a widget,
                        // and starting an activity from such a context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("_widget_serial_id", widgetSerialId)
                        intent.putExtra("_widget_id", widgetId)
                        context.startActivity(intent)
                    }
                }
                "custom-scheme" -> {
                    val scheme = uri.getQueryParameter("scheme")
                    StartActivityUtils.startSpecialAction(context, scheme)
                }
                "wechat-mini-app" -> {
                    val userName = uri.getQueryParameter("userName")
                    val page = uri.getQueryParameter("page")
                    StartActivityUtils.launchMiniProgram(context, userName, page)
                }
                "alipay-mini-app" -> {
                    // appId is mandatory here: a wrapped command without it throws from !!, and no
                    // catch in this branch handles it.
                    val appId = uri.getQueryParameter("appId")!!
                    val page = uri.getQueryParameter("page")
                    StartActivityUtils.startUriView(context, alipayMiniAppScheme(appId, page), null)
                }
                "no-action" -> {}
            }
            // Every cy-wxwgt command stops here, including those with an unknown authority or
            // "no-action", so none of them falls through to the package-name launch below.
            return
        }
        if (cmd.startsWith("quickStart://")) {
            try {
                val itemId = cmd.substring("quickStart://".length).toInt()
                val action = MiniAppCache.getByIds("" + itemId)[0] as AppShortcut
                DeviceUtils.launchApp(context, action)
            } catch (err: Throwable) {
                Logger.error(TAG, "error", err)
            }
            return
        }
        if (cmd.startsWith("appShortcut://")) {
            try {
                val shortcutSegments = cmd.substring(("appShortcut://").length).split("/")
                val segments = shortcutSegments.indexOfLast { it.isNotEmpty() }.let { index ->
                    if (index >= 0) shortcutSegments.take(index + 1) else emptyList()
                }.toTypedArray()
                // Only the first two segments are used; with fewer than two, segments[1] throws
                // and the outer catch only logs the error.
                val shortcut = ShortcutsParseUtils.findShortcut(context, segments[0], segments[1])
                if (shortcut == null) {
                    ToastUtils.show("找不到快捷方式")
                    return
                }
                try {
                    Logger.info(TAG, shortcut.toString())
                    val targetIntents = ArrayList<Intent>()
                    // Each stored shortcut intent is rebuilt as a fresh Intent. Data is set only
                    // when non-empty, and the component only when both package and class are
                    // present. Every category of the shortcut is added to every intent.
                    for (shortcutIntent in shortcut.intentList) {
                        val intent = Intent(shortcutIntent.action)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (!TextUtils.isEmpty(shortcutIntent.data)) {
                            intent.data = shortcutIntent.data!!.toUri()
                        }
                        if (!TextUtils.isEmpty(shortcutIntent.targetPackage) && !TextUtils.isEmpty(
                                shortcutIntent.targetClass
                            )
                        ) {
                            intent.component = ComponentName(
                                shortcutIntent.targetPackage!!, shortcutIntent.targetClass!!
                            )
                        }
                        for (category: String? in shortcut.categories) {
                            intent.addCategory(category)
                        }
                        targetIntents.add(intent)
                    }
                    // All intents go to startActivities together as one back stack, with the last
                    // one in the list shown on top.
                    context.startActivities(targetIntents.toTypedArray<Intent?>())
                } catch (e: Exception) {
                    Logger.error(TAG, "start shortcut intent error ", e)
                    ToastUtils.show("当前快捷方式无法启动，建议不要使用，错误信息：" + e.message)
                }
            } catch (err: Exception) {
                Logger.error(TAG, "error", err)
            }

            return
        }
        if (cmd.startsWith("alipayMiniApp://")) {
            StartActivityUtils.startUrlView(
                context,
                "alipays://platformapi/startapp?appId=" + cmd.substring(("alipayMiniApp://").length),
                null
            )
            return
        }
        if (cmd.startsWith("startWeb://")) {
            StartActivityUtils.openWebPage(
                context,
                cmd.substring(("startWeb://").length),
                null
            )
            return
        }
        // The remainder goes to startUrlView unchanged, whereas the wrapped custom-scheme form
        // above goes to startSpecialAction instead.
        if (cmd.startsWith("customSchema://")) {
            StartActivityUtils.startUrlView(
                context,
                cmd.substring(("customSchema://").length),
                null
            )
            return
        }
        if (cmd.startsWith("lockScreen://")) {
            val manager =
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // Locking works only while DeviceReceiver is an active device admin; the admin
            // component is built from the application context, not from the caller's.
            if (manager.isAdminActive(
                    ComponentName(
                        AppContextHolder.getContext(), DeviceReceiver::class.java
                    )
                )
            ) {
                val devicePolicyManager =
                    context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                devicePolicyManager.lockNow()
            } else {
                ToastUtils.showResource(R.string.device_not_activated_tips)
            }
            return
        }
        if (cmd.startsWith("flipClock://")) {
            val intent = Intent(context, FlipClockActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        if (cmd.startsWith("volume_up://")) {
            val audioManager = AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Raises the music stream by one step, showing the system volume UI and playing the
            // feedback sound; the lower and mute branches below use the same stream.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
            return
        }
        if (cmd.startsWith("volume_down://")) {
            val audioManager = AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
            return
        }
        if (cmd.startsWith("home://")) {
            launchHome(context)
            return
        }
        if (cmd.startsWith("volume_mute://")) {
            val audioManager = AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Toggles mute on the music stream with the UI shown, but without FLAG_PLAY_SOUND.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.FLAG_SHOW_UI)
            return
        }
        if (cmd.startsWith("settings://")) {
            launchSettingsPage(context, cmd)
            return
        }
        // Reached only when no prefix matched, so cmd is treated as a package name, for example
        // "com.example.app".
        var targetContext: Context = context
        if (context.packageName != cmd) {
            // 优先使用目标应用的 Context 启动
            try {
                // CONTEXT_INCLUDE_CODE together with CONTEXT_IGNORE_SECURITY loads the target
                // package's context; if the package is not found, the caller's context stays in
                // use.
                targetContext =
                    context.createPackageContext(
                        cmd, Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.error(TAG, "error", e)
            }
        }
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry; the
            // null-safe calls then change nothing, and the null intent is still passed to
            // startActivity.
            val intent = context.packageManager.getLaunchIntentForPackage(cmd)
            intent?.setAction(Intent.ACTION_MAIN)
            intent?.addCategory(Intent.CATEGORY_LAUNCHER)
            // Assigning flags replaces any flags the launch intent already had, rather than adding
            // to them.
            intent?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            // When launching this app's own package, FLAG_ACTIVITY_MULTIPLE_TASK is added on top
            // of the NEW_TASK and RESET_TASK_IF_NEEDED flags.
            if (context.packageName == cmd) {
                intent?.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            targetContext.startActivity(intent)
        } catch (e: Exception) {
            // The toast is chosen by matching text in the exception message: a null or unmatched
            // message gives not_run_app_tip_2, "Not allowed to start activity Intent" gives
            // not_run_app_tip_1, and "on a null object reference" gives not_run_app_tip.
            val message = e.message
            Logger.warn(TAG, "launch err:$message")
            if (message == null) {
                ToastUtils.showResource(R.string.not_run_app_tip_2)
            } else if (message.contains("Not allowed to start activity Intent")) {
                ToastUtils.showResource(R.string.not_run_app_tip_1)
            } else if (message.contains("on a null object reference")) {
                ToastUtils.showResource(R.string.not_run_app_tip)
            } else {
                ToastUtils.showResource(R.string.not_run_app_tip_2)
            }
        }


    }

    /**
     * Opens the home screen through an ACTION_MAIN / CATEGORY_HOME intent; any failure is logged
     * and shown as a toast.
     */
    private fun launchHome(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(TAG, "launch home error", e)
            ToastUtils.showResource(R.string.cannot_open_system_page)
        }
    }

    private fun launchSettingsPage(context: Context, cmd: String) {
        val host = settingsHost(cmd)
        val action = when (host) {
            "wifi" -> Settings.ACTION_WIFI_SETTINGS
            "display" -> Settings.ACTION_DISPLAY_SETTINGS
            "bluetooth" -> Settings.ACTION_BLUETOOTH_SETTINGS
            "mobile" -> Settings.ACTION_NETWORK_OPERATOR_SETTINGS
            "location" -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
            "battery" -> Intent.ACTION_POWER_USAGE_SUMMARY
            else -> Settings.ACTION_SETTINGS
        }
        // startActivityByAction reports failure through its Boolean result, and a false result
        // shows a toast.
        if (!StartActivityUtils.startActivityByAction(context, action)) {
            ToastUtils.showResource(R.string.cannot_open_system_page)
        }
    }

    @JvmStatic
    fun noActionScheme(): Uri {
        return Uri.Builder()
            .scheme("cy-wxwgt")
            .authority("no-action")
            .build()
    }

    @JvmStatic
    fun resolveActionName(context: Context, cmd: String?, extName: String?): String? {
        if(cmd.isNullOrEmpty()) return "无"
        if(!extName.isNullOrEmpty()) return extName
        return when (resolveLaunchType(cmd)) {
            null -> "无"
            LaunchType.APP_LIST -> resolveAppName(context, cmd)
            LaunchType.APP_SHORTCUT -> resolveShortcutName(context, cmd)
            LaunchType.QUICK_START -> resolveQuickStartName(cmd)
            LaunchType.WECHAT_MINI_APP -> "微信小程序"
            LaunchType.ALIPAY_MINI_APP -> "支付宝小程序"
            LaunchType.CUSTOM_SCHEMA -> "自定义协议"
            LaunchType.START_WEB -> "打开网页"
            LaunchType.FLIP_CLOCK -> "翻页时钟"
            LaunchType.LOCK_SCREEN -> "锁屏"
            LaunchType.VOLUME_UP -> "音量+"
            LaunchType.VOLUME_DOWN -> "音量-"
            LaunchType.HOME -> context.getString(R.string.launch_go_home)
            LaunchType.VOLUME_MUTE -> context.getString(R.string.volume_media_mute)
            LaunchType.SETTINGS_WIFI -> context.getString(R.string.launch_settings_wifi)
            LaunchType.SETTINGS_BLUETOOTH -> context.getString(R.string.launch_settings_bluetooth)
            LaunchType.SETTINGS_MOBILE_NETWORK -> context.getString(R.string.launch_settings_mobile_network)
            LaunchType.SETTINGS_DISPLAY -> context.getString(R.string.launch_settings_display)
            LaunchType.SETTINGS_LOCATION -> context.getString(R.string.launch_settings_location)
            LaunchType.SETTINGS_BATTERY -> context.getString(R.string.launch_settings_battery)
            LaunchType.SETTINGS_SYSTEM -> context.getString(R.string.launch_settings_system)
            LaunchType.OPEN_DESIGN_UI -> "打开设计视图"
            LaunchType.NO_ACTION -> "无动作"
        }
    }

    /**
     * Uses the installed app's label; when the package is not installed, the package name itself
     * is returned.
     */
    private fun resolveAppName(context: Context, pkg: String): String = try {
        val pm = context.packageManager
        val appInfo = pm.getApplicationInfo(pkg, 0)
        pm.getApplicationLabel(appInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        pkg
    }

    @JvmStatic
    fun resolveLaunchType(cmd: String?): LaunchType? {
        if (cmd.isNullOrEmpty()) return null
        return when {
            cmd.startsWith("appShortcut://") -> LaunchType.APP_SHORTCUT
            cmd.startsWith("flipClock://") -> LaunchType.FLIP_CLOCK
            cmd.startsWith("lockScreen://") -> LaunchType.LOCK_SCREEN
            cmd.startsWith("volume_up://") -> LaunchType.VOLUME_UP
            cmd.startsWith("volume_down://") -> LaunchType.VOLUME_DOWN
            cmd.startsWith("home://") -> LaunchType.HOME
            cmd.startsWith("volume_mute://") -> LaunchType.VOLUME_MUTE
            cmd.startsWith("settings://") -> resolveSettingsLaunchType(cmd)
            cmd.startsWith("startWeb://") -> LaunchType.START_WEB
            cmd.startsWith("quickStart://") -> LaunchType.QUICK_START
            cmd.startsWith("alipayMiniApp://") -> LaunchType.ALIPAY_MINI_APP
            cmd.startsWith("customSchema://") -> LaunchType.CUSTOM_SCHEMA
            // A cy-wxwgt command whose authority is unknown or missing, or which fails to parse,
            // is classified as NO_ACTION.
            cmd.startsWith("cy-wxwgt://") -> {
                try {
                    when (cmd.toUri().authority) {
                        "design-view" -> LaunchType.OPEN_DESIGN_UI
                        "custom-scheme" -> LaunchType.CUSTOM_SCHEMA
                        "wechat-mini-app" -> LaunchType.WECHAT_MINI_APP
                        "alipay-mini-app" -> LaunchType.ALIPAY_MINI_APP
                        "no-action" -> LaunchType.NO_ACTION
                        else -> LaunchType.NO_ACTION
                    }
                } catch (_: Exception) { LaunchType.NO_ACTION }
            }
            else -> LaunchType.APP_LIST
        }
    }

    @JvmStatic
    fun resolveQuickStartItem(cmd: String): AppShortcut? = try {
        val itemId = cmd.substring("quickStart://".length).toInt()
        MiniAppCache.getByIds("" + itemId)[0] as AppShortcut
    } catch (_: Exception) {
        null
    }

    /**
     * Returns the cached item's label, or the generic "快捷启动" when the id is invalid or not found.
     */
    private fun resolveQuickStartName(cmd: String): String = try {
        val itemId = cmd.substring("quickStart://".length).toInt()
        val action = MiniAppCache.getByIds("" + itemId)[0] as AppShortcut
        action.label
    } catch (_: Exception) {
        "快捷启动"
    }

    /**
     * Uses the same host table as launchSettingsPage; any other host, including an empty one, is
     * SETTINGS_SYSTEM.
     */
    private fun resolveSettingsLaunchType(cmd: String): LaunchType = when (settingsHost(cmd)) {
        "wifi" -> LaunchType.SETTINGS_WIFI
        "display" -> LaunchType.SETTINGS_DISPLAY
        "bluetooth" -> LaunchType.SETTINGS_BLUETOOTH
        "mobile" -> LaunchType.SETTINGS_MOBILE_NETWORK
        "location" -> LaunchType.SETTINGS_LOCATION
        "battery" -> LaunchType.SETTINGS_BATTERY
        else -> LaunchType.SETTINGS_SYSTEM
    }

    private fun resolveShortcutName(context: Context, cmd: String): String = try {
        // Unlike launch, trailing empty segments are not trimmed here. Fewer than two segments, a
        // missing shortcut or an empty short label all give "快捷方式".
        val segments = cmd.substring("appShortcut://".length).split("/")
        val shortcut = ShortcutsParseUtils.findShortcut(context, segments[0], segments[1])
        shortcut?.shortcutShortLabel?.takeIf { it.isNotEmpty() } ?: "快捷方式"
    } catch (_: Exception) {
        "快捷方式"
    }

    private fun settingsHost(cmd: String): String {
        return cmd.removePrefix("settings://").substringBefore("/")
    }

    @JvmStatic
    fun wrapAlipayMiniAppScheme(appId: String, page: String?): Uri {
        return Uri.Builder()
            .scheme("cy-wxwgt")
            .authority("alipay-mini-app")
            .appendQueryParameter("appId", appId)
            .appendQueryParameter("page", page)
            .build()
    }

    @JvmStatic
    fun wrapCustomScheme(scheme: String): Uri {
        return Uri.Builder()
            .scheme("cy-wxwgt")
            .authority("custom-scheme")
            .appendQueryParameter("scheme", scheme)
            .build()
    }

    @JvmStatic
    fun wrapWechatMiniAppScheme(userName: String, page: String?): Uri {
        return Uri.Builder()
            .scheme("cy-wxwgt")
            .authority("wechat-mini-app")
            .appendQueryParameter("userName", userName)
            .appendQueryParameter("page", page)
            .build()
    }

}

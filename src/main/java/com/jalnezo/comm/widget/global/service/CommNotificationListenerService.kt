/*
 * Listens to posted system notifications and to active media sessions, and turns both into widget
 * refreshes. Each posted notification is recorded as the latest entry for its package. It is then
 * stored under every registered serial id whose package list and content checks accept it, and
 * callers read these through the companion functions. Media session changes register a callback on
 * each controller, and those events, like notification posts, only set a pending flag on one of
 * two throttled refreshers. Each refresher wakes once per interval on a background coroutine and,
 * if flagged, refreshes either the notification widgets keyed by serial id or, when the cached
 * music snapshot changed, the observed music widgets.
 */
package com.jalnezo.comm.widget.global.service

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.view.KeyEvent

import com.jalnezo.comm.widget.global.music.MusicDataManager
import com.jalnezo.comm.widget.sdk.AppWidgetCenter

import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.Logger

/**
 * 系统通知监听服务，用于接收应用发送的系统通知
 */
class CommNotificationListenerService : NotificationListenerService() {

    companion object {

        /** 刷新节流间隔（毫秒） */
        private const val REFRESH_INTERVAL_MILLIS = 1000L

        private const val TAG = "NotificationListener"

        /**
         * Assigned in onCreate and read by both instance and companion code. Until then,
         * getMediaControllerByPkg returns null and the music snapshot refresh returns early.
         */
        private var mediaSessionManager: MediaSessionManager? = null

        /**
         * Names this service class, and the active-session queries and the session-change listener
         * are made against it.
         */
        private var componentName: ComponentName? = null

        /** 需要监听音乐状态变化的小组件 ID 集合 */
        val needObserveWidget: MutableSet<String> = ConcurrentHashMap.newKeySet<String>()

        /** 应用包名对应的最新通知 */
        val notificationPkgMap: MutableMap<String, NotificationExtras> = ConcurrentHashMap()

        /** 序列ID与通知设置的映射关系 */
        private val notificationDataMapping = ConcurrentHashMap<String, Setting>()

        /**
         * 添加通知配置
         * @param serialId 序列ID
         * @param pkgList 需要监听的包名列表
         */
        fun add(serialId: String, pkgList: Set<String>) {
            // Always builds a new Setting, so calling this for an existing serial id replaces it
            // and drops every notification it had collected.
            val setting = Setting()
            setting.serialId = serialId
            setting.pkgList = pkgList
            notificationDataMapping[serialId] = setting
        }

        /**
         * 清除通知数据
         * @param serialId 序列ID
         */
        fun clearData(serialId: String) {
            notificationDataMapping[serialId]?.let {
                // Assigns a fresh map instead of clearing in place, so a map returned earlier by
                // getNotification keeps its old entries. An unknown serial id is ignored.
                it.notificationKeyMap = ConcurrentHashMap()
            }
        }

        /**
         * 通过 [AudioManager.dispatchMediaKeyEvent] 向系统分发音乐按键事件（按下 + 抬起）
         */
        fun dispatchMediaButtonKey(context: Context, keyCode: Int) {
            Logger.d(TAG, "dispatchMediaButtonKey keyCode=$keyCode")
            // Returns without sending anything if the audio service cannot be cast to
            // AudioManager.
            val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
            // The down event followed by the up event forms one complete key press, and neither
            // result is checked.
            am.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            am.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }

        /**
         * 获取指定包名的 [MediaController]
         */
        fun getMediaControllerByPkg(context: Context, pkg: String?): MediaController? {
            val manager = mediaSessionManager ?: return null
            val component = componentName ?: return null
            val activeSessions = manager.getActiveSessions(component)
            // A null or empty package picks the first active session, which is null when none is
            // active. Otherwise the first session with a matching package is returned, or null.
            if (TextUtils.isEmpty(pkg)) {
                return activeSessions.firstOrNull()
            }
            return activeSessions.firstOrNull { it.packageName == pkg }
        }

        /**
         * 获取通知列表
         * @param serialId 序列ID
         * @return 通知键值对映射
         */
        fun getNotification(serialId: String): Map<String, NotificationExtras> {
            // Returns the live map held by the Setting, so entries added later appear in it. An
            // unknown serial id gets a new empty map that is stored nowhere.
            return notificationDataMapping[serialId]?.notificationKeyMap ?: ConcurrentHashMap()
        }

        /**
         * 移除通知配置
         * @param serialId 序列ID
         */
        fun remote(serialId: String) {
            // Drops the Setting with all its collected notifications, so the serial id no longer
            // gets refreshes from notifyNotificationWidgetsNow.
            notificationDataMapping.remove(serialId)
        }

        /**
         * 移除指定通知
         * @param serialId 序列ID
         * @param key 通知键
         */
        fun remoteNotification(serialId: String, key: String?) {
            // A null key cannot match any entry, so it returns early.
            if (key == null) return
            notificationDataMapping[serialId]?.notificationKeyMap?.remove(key)
        }

        /**
         * 通过 [MediaController] 下发按键事件（按下 + 抬起）
         */
        fun sendMediaButtonKey(mediaController: MediaController, keyCode: Int): Boolean {
            Logger.d(TAG, "sendMediaButtonKey ${mediaController.packageName}")
            // Both events are always dispatched, because the infix and does not short-circuit. The
            // result is true only when the controller accepted both.
            val downEvent = mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            val upEvent = mediaController.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            return downEvent and upEvent
        }

        /**
         * 更新通知配置
         * @param serialId 序列ID
         * @param pkgList 需要监听的包名列表
         */
        fun update(serialId: String, pkgList: Set<String>) {
            // Only changes which later notifications are accepted. Entries already in
            // notificationKeyMap stay, and an unknown serial id is ignored.
            notificationDataMapping[serialId]?.pkgList = pkgList
        }
    }

    /**
     * 通知配置类
     *
     * 存储特定序列ID的通知监听配置信息
     */
    class Setting {
        var serialId: String = ""
        /**
         * An empty set accepts every package, because filter then applies only the content checks.
         */
        var pkgList: Set<String> = HashSet()
        /**
         * Keyed by the notification key, so a reposted notification replaces its earlier entry.
         */
        var notificationKeyMap: MutableMap<String, NotificationExtras> = ConcurrentHashMap()
    }

    /**
     * 系统通知扩展信息类
     *
     * 封装系统通知的所有相关信息，实现Parcelable接口以支持跨进程传输
     */
    class NotificationExtras : Parcelable {
        val key: String
        val pkgName: String
        var title: String
        var text: String
        /**
         * Never set by handleStatusBarNotification. It carries a value only when a caller assigns
         * one, and it travels through the parcel either way.
         */
        var bigText: String? = null
        var postTimeStr: String? = null
        val smallIcon: Icon?
        val largeIcon: Icon?
        val postTime: Long
        /**
         * Set from the notification's content intent only when at least one Setting accepts the
         * notification.
         */
        var pendingIntent: PendingIntent? = null

        /**
         * 构造函数
         * @param key 通知键
         * @param pkgName 通知包名
         * @param title 通知标题
         * @param text 通知文本
         * @param smallIcon 小图标
         * @param largeIcon 大图标
         * @param postTime 通知发送时间
         */
        constructor(key: String, pkgName: String, title: String, text: String, smallIcon: Icon?, largeIcon: Icon?, postTime: Long) {
            this.key = key
            this.pkgName = pkgName
            this.title = title
            this.text = text
            this.smallIcon = smallIcon
            this.largeIcon = largeIcon
            this.postTime = postTime
        }

        /**
         * 构造函数（从Parcel中创建对象）
         * @param in 数据包
         */
        constructor(`in`: Parcel) {
            // Fields must be read in exactly the order writeToParcel writes them. A null key,
            // package, title or text comes back as an empty string, while the other strings may
            // stay null.
            key = `in`.readString() ?: ""
            pkgName = `in`.readString() ?: ""
            title = `in`.readString() ?: ""
            text = `in`.readString() ?: ""
            bigText = `in`.readString()
            smallIcon = `in`.readParcelable<Icon>(Bitmap::class.java.getClassLoader())
            largeIcon = `in`.readParcelable<Icon>(Bitmap::class.java.getClassLoader())
            postTime = `in`.readLong()
            postTimeStr = `in`.readString()
            pendingIntent = `in`.readParcelable(PendingIntent::class.java.getClassLoader())
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by the Parcelable.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * 安全发送通知中携带的 PendingIntent
         */
        fun send() {
            // Swallows any exception from send, such as one for a canceled PendingIntent, so a
            // stale entry fails silently.
            runCatching {
                pendingIntent?.send()
            }
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or [android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This order defines the layout read by the Parcel constructor, so adding or
            // reordering a field needs the same change there.
            dest.writeString(key)
            dest.writeString(pkgName)
            dest.writeString(title)
            dest.writeString(text)
            dest.writeString(bigText)
            dest.writeParcelable(smallIcon, flags)
            dest.writeParcelable(largeIcon, flags)
            dest.writeLong(postTime)
            dest.writeString(postTimeStr)
            dest.writeParcelable(pendingIntent, flags)
        }

        companion object {
            /**
             * Creator 实例，用于从Parcel中创建NotificationExtras对象
             */
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationExtras> =
                    object : Parcelable.Creator<NotificationExtras> {
                        /**
                         * 从Parcel中创建NotificationExtras对象
                         * @param source 数据包
                         * @return NotificationExtras实例
                         */
                        override fun createFromParcel(source: Parcel): NotificationExtras {
                            return NotificationExtras(source)
                        }

                        /**
                         * 创建NotificationExtras数组
                         * @param size 数组大小
                         * @return NotificationExtras数组
                         */
                        override fun newArray(size: Int): Array<NotificationExtras?> {
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * 合并后的刷新实现
     *
     * 在协程中按固定间隔检查刷新请求并批量执行，避免高频回调刷新小组件。
     */
    class ThrottledRefresher(
        scope: CoroutineScope,
        private val intervalMillis: Long,
        private val onRefresh: () -> Unit,
    ) {

        /** 是否有待执行的刷新请求 */
        private val pending = AtomicBoolean(false)

        /** 后台循环任务 */
        private val job: Job = scope.launch {
            // 初始等待一个间隔
            if (!isActive) return@launch
            // The first check waits one full interval, so a request made right after construction
            // runs after about one interval.
            delay(intervalMillis)
            while (true) {
                // getAndSet reads and clears the flag in one atomic step, so a notifyChanged
                // arriving while onRefresh runs is kept for the next tick. With a one second
                // interval, requests at 0.1 s, 0.5 s and 0.9 s after a tick collapse into a single
                // onRefresh at the next tick.
                if (pending.getAndSet(false)) {
                    // 捕获异常，避免一次刷新失败结束循环
                    runCatching { onRefresh() }
                        .onFailure { Logger.e(TAG, "ThrottledRefresher onRefresh 异常", it) }
                }
                // Cancellation also ends the loop from inside delay, which throws when the job is
                // cancelled. This check stops the loop before it sleeps again.
                if (!isActive) break
                delay(intervalMillis)
            }
        }

        /** 请求执行一次刷新 */
        fun notifyChanged() {
            // Setting an already set flag has no extra effect, so any number of calls between two
            // ticks costs one refresh.
            pending.set(true)
        }

        /** 取消后台协程 */
        fun cancel() {
            // After this the loop stops, and later notifyChanged calls only set a flag that
            // nothing reads.
            job.cancel()
        }
    }

    /** 协程作用域，随 Service 生命周期取消 */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** 音乐状态变化刷新器 */
    private var musicRefresher: ThrottledRefresher? = null

    /** 通知变化刷新器 */
    private var notifyRefresher: ThrottledRefresher? = null

    /** 记录已注册的 MediaController Callback 及其 Controller，避免重复注册 */
    private val registeredCallbacks = Collections.synchronizedMap(
            IdentityHashMap<MediaController, MediaController.Callback>())

    /**
     * 媒体会话变更监听
     */
    private val onActiveSessionsChangedListener = MediaSessionManager.OnActiveSessionsChangedListener { mediaControllers ->
        if (mediaControllers != null) {
            // A null list skips the sync but still requests a music refresh.
            syncMediaControllerCallbacks(mediaControllers)
        }
        notifyMusicWidget()
    }

    /**
     * 服务启动命令处理方法
     * @param intent 启动意图
     * @param flags 启动标志
     * @param startId 启动ID
     * @return 服务启动模式
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Asks the system to recreate the service after it is killed. The intent is not used.
        return START_STICKY
    }

    /**
     * 根据设置过滤通知
     * @param pkgSet 需要过滤的包名集合
     * @param sbn 状态栏通知对象
     * @return true-不处理通知，false-处理通知
     */
    private fun filter(pkgSet: Set<String>, sbn: StatusBarNotification): Boolean {
        val extras = sbn.getNotification().extras
        val pkgName = sbn.packageName
        val title = getText(extras, Notification.EXTRA_TITLE)
        val text = getText(extras, Notification.EXTRA_TEXT)
        // 过滤无效通知
        if ((TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) ||
                (!TextUtils.isEmpty(title) && (title.contains("GroupSummary") || title.contains("正在运行") || title.contains("View") || title.contains("Edge lighting")))
        ) {
            // Rejects a notification when both title and text are empty, or when the title
            // contains any of four fixed substrings. This content check runs before the package
            // check, so it applies to every Setting.
            return true
        }
        if (pkgSet.size == 0) {
            // An empty package set accepts every package that passed the content check. For
            // example, with pkgSet {a}, a notification from b titled Hi returns true and is
            // skipped.
            return false
        }
        return !pkgSet.contains(pkgName)
    }

    /**
     * 从通知扩展中获取文本
     * @param extras 通知扩展对象
     * @param key 键名
     * @return 对应的文本，不存在则返回空字符串
     */
    private fun getText(extras: Bundle, key: String): String {
        // Extras values may be any CharSequence, so toString keeps only the plain text. A missing
        // or null value yields an empty string.
        val o = extras.get(key)
        return o?.toString() ?: ""
    }

    /**
     * 处理状态栏通知
     * @param sbn 状态栏通知对象
     */
    private fun handleStatusBarNotification(sbn: StatusBarNotification) {
        val extras = sbn.getNotification().extras
        val pkgName = sbn.packageName
        val key = sbn.key
        val title = getText(extras, Notification.EXTRA_TITLE)
        val text = getText(extras, Notification.EXTRA_TEXT)
        val icon = sbn.getNotification().getSmallIcon()
        val largeIcon = sbn.getNotification().getLargeIcon()
        val postTime = sbn.postTime
        val notificationExtras = NotificationExtras(key, pkgName, title, text, icon, largeIcon, postTime)
        // Stored before any filtering, so notificationPkgMap holds the latest notification of each
        // package even when no Setting accepts it.
        notificationPkgMap.put(notificationExtras.pkgName, notificationExtras)
        for (setting in notificationDataMapping.values) {
            // One NotificationExtras instance is shared by every accepting Setting and by
            // notificationPkgMap, so changing it through one map changes it in all of them.
            if (filter(setting.pkgList, sbn)) {
                // 过滤掉的通知
                continue
            } else {
                // Assigned again for each accepting Setting with the same value. When none
                // accepts, the shared object keeps a null pendingIntent.
                notificationExtras.pendingIntent = sbn.notification.contentIntent
                setting.notificationKeyMap.put(notificationExtras.key, notificationExtras)
            }
        }
    }

    /** 请求刷新所有音乐控件 */
    private fun notifyMusicWidget() {
        // Only sets a flag, and the refresh happens on the next tick of musicRefresher. Before
        // onCreate creates the refresher, nothing happens.
        musicRefresher?.notifyChanged()
    }

    /** 立即刷新所有音乐控件 */
    private fun notifyMusicWidgetsNow() {
        for (key in needObserveWidget) {
            // Refreshes every observed music widget with no throttling and no snapshot check.
            AppWidgetCenter.get().notifyWidget(key)
        }
    }

    /** 请求刷新所有通知小组件 */
    private fun notifyNotificationWidget() {
        notifyRefresher?.notifyChanged()
    }

    /** 立即刷新所有通知小组件（在 [notifyRefresher] 协程上下文中由回调调用） */
    private fun notifyNotificationWidgetsNow() {
        // Each serial id doubles as the widget key passed to AppWidgetCenter.
        for (key in notificationDataMapping.keys) {
            AppWidgetCenter.get().notifyWidget(key)
        }
    }

    /**
     * 读取活动会话快照，仅在与 [MusicDataManager] 内缓存不一致时刷新小组件。
     */
    private fun refreshMusicSnapshotAndNotify() {
        // Runs on the refresher's background coroutine, not the main thread.
        val manager = mediaSessionManager ?: return
        val component = componentName ?: return
        val changed = MusicDataManager.refresh(
                this,
                manager.getActiveSessions(component),
        )
        if (changed) {
            Logger.d(TAG, "快照变化，刷新音乐小组件 ${needObserveWidget.size} 个")
            notifyMusicWidgetsNow()
        }
    }

    /** 为指定 [controller] 注册 Callback（若尚未注册） */
    private fun registerMediaControllerCallback(controller: MediaController) {
        synchronized(registeredCallbacks) {
            // The check and the insert happen under one lock, so two threads seeing the same
            // controller register only one callback. Lookups compare controllers by reference
            // identity.
            if (registeredCallbacks.containsKey(controller)) return
            val callback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    notifyMusicWidget()
                }

                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    // Only the playing, paused and stopped states request a refresh. Any other
                    // state, and a null state, is ignored.
                    if (state != null && (state.state == PlaybackState.STATE_PLAYING ||
                                    state.state == PlaybackState.STATE_PAUSED ||
                                    state.state == PlaybackState.STATE_STOPPED)
                    ) {
                        notifyMusicWidget()
                    }
                }

                override fun onSessionDestroyed() {
                    // Removes its own entry and unregisters from the controller before requesting
                    // a refresh, so a destroyed session leaves no entry behind.
                    unregisterMediaControllerCallback(controller)
                    notifyMusicWidget()
                }
            }
            // Stored before registering with the controller, so a callback that fires at once
            // already finds its entry when onSessionDestroyed runs.
            registeredCallbacks[controller] = callback
            controller.registerCallback(callback)
        }
    }

    /**
     * 同步所有 MediaController 的 Callback
     *
     * 为新增的 Controller 注册 Callback，为已消失的 Controller 注销 Callback
     */
    private fun syncMediaControllerCallbacks(controllers: List<MediaController>) {
        // 先扫描需要移除的 Controller，避免在遍历中直接修改 Map
        val removedControllers = synchronized(registeredCallbacks) {
            registeredCallbacks.keys.filter { it !in controllers }.toList()
        }
        for (controller in removedControllers) {
            unregisterMediaControllerCallback(controller)
        }
        // 注册新增的 Controller
        for (controller in controllers) {
            // Controllers already in the map return early inside registerMediaControllerCallback,
            // so repeating this with the same list registers nothing twice.
            registerMediaControllerCallback(controller)
        }
    }

    /** 注销所有已注册的 MediaController Callback */
    private fun unregisterAllMediaControllerCallbacks() {
        val snapshot = synchronized(registeredCallbacks) {
            // Copied under the lock so each controller can be unregistered one by one without
            // iterating the live map.
            registeredCallbacks.keys.toList()
        }
        for (controller in snapshot) {
            unregisterMediaControllerCallback(controller)
        }
    }

    /** 注销指定 [controller] 的 Callback，并从 Map 中移除 */
    private fun unregisterMediaControllerCallback(controller: MediaController) {
        val callback = synchronized(registeredCallbacks) {
            // Removing under the lock lets only one caller get the callback. A second call for the
            // same controller finds null and returns.
            registeredCallbacks.remove(controller)
        } ?: return
        // Errors from the controller while unregistering are swallowed, and the map entry is
        // already gone either way.
        runCatching { controller.unregisterCallback(callback) }
    }

    /**
     * 服务创建方法
     */
    override fun onCreate() {
        super.onCreate()
        // MusicDataManager is initialised before either refresher can call into it.
        MusicDataManager.init()
        // Both refreshers start their loops immediately on serviceScope, so their callbacks run on
        // the Default dispatcher.
        musicRefresher = ThrottledRefresher(
                scope = serviceScope,
                intervalMillis = REFRESH_INTERVAL_MILLIS,
                onRefresh = { refreshMusicSnapshotAndNotify() },
        )
        notifyRefresher = ThrottledRefresher(
                scope = serviceScope,
                intervalMillis = REFRESH_INTERVAL_MILLIS,
                onRefresh = { notifyNotificationWidgetsNow() },
        )
        // Published in the companion fields so static callers can use them. A failed cast leaves
        // the manager null, which disables all session handling.
        mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as? MediaSessionManager
        componentName = ComponentName(this, CommNotificationListenerService::class.java.getName())
    }

    /** 服务销毁方法，取消刷新任务与协程作用域 */
    override fun onDestroy() {
        // Cancelling the scope would also cancel both jobs, since they are its children. The
        // explicit cancels stop them first.
        musicRefresher?.cancel()
        notifyRefresher?.cancel()
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * 监听器连接方法
     */
    override fun onListenerConnected() {
        super.onListenerConnected()
        // 补获系统当前已有的通知并判定是否需要过滤
        runCatching {
            // Replays notifications that existed before connecting. Because the whole loop sits in
            // one runCatching, an exception skips the remaining notifications and the refresh
            // request.
            for (notification in activeNotifications) {
                handleStatusBarNotification(notification)
            }
            notifyNotificationWidget()
        }
        // 获取当前系统的媒体会话并监听播放变化
        val manager = mediaSessionManager
        val component = componentName
        if (manager != null && component != null) {
            runCatching {
                // Each step has its own runCatching, so a failure to add the listener does not
                // stop callback registration for the current controllers.
                manager.addOnActiveSessionsChangedListener(onActiveSessionsChangedListener, component)
            }
            runCatching {
                // 为当前所有 MediaController 注册 Callback
                val controllers = manager.getActiveSessions(component)
                syncMediaControllerCallbacks(controllers)
            }
        }
        // The throttled request updates the music snapshot on the next tick. The direct call
        // refreshes observed widgets right away without checking the snapshot.
        notifyMusicWidget()
        notifyMusicWidgetsNow()
    }

    /**
     * 监听器断开连接方法
     */
    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        for (setting in notificationDataMapping.values) {
            // Clears each map in place, unlike clearData, so maps already handed out by
            // getNotification become empty too.
            setting.notificationKeyMap.clear()
        }
        notifyNotificationWidget()
        runCatching {
            // Removal errors are swallowed so that the callback cleanup below still runs.
            mediaSessionManager?.removeOnActiveSessionsChangedListener(onActiveSessionsChangedListener)
        }
        unregisterAllMediaControllerCallbacks()
        notifyMusicWidget()
    }

    /**
     * 通知发表方法
     * @param sbn 状态栏通知对象
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // The notification is stored before the refresh is requested, so the next tick already
        // sees it.
        handleStatusBarNotification(sbn)
        notifyNotificationWidget()
        // 尝试从通知中提取专辑封面
        runCatching {
            val pkgName = sbn.packageName
            // Each post lets MusicDataManager try to fill a cover for that package. Only a success
            // refreshes music widgets, immediately and without the throttle.
            if (MusicDataManager.tryFillCoverFromNotification(this, pkgName)) {
                // 封面获取成功后立即刷新所有音乐小组件
                notifyMusicWidgetsNow()
            }
        }
        // 音乐应用或华为媒体控制器的通知也请求刷新音乐小组件
        if (MusicDataManager.get(sbn.packageName) != null || sbn.packageName == "com.huawei.mediacontroller") {
            // Packages known to MusicDataManager, plus one fixed extra package name, also request
            // a throttled music refresh.
            notifyMusicWidget()
        }
    }

}

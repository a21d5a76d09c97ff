/*
 * Keeps one process-wide registry that ties home-screen system widget ids to SDK widget instances,
 * which are keyed by serial id, and renders them through AppWidgetManager. Provider callbacks
 * (onUpdate, onDeleted, option changes, restores) and click intents routed by invoke resolve a
 * RunningWidgetData, either from runningWidgets, from the stored binding in dataStore, from
 * pending creation data, or as a fresh default widget. notifyWidget then moves to the main looper,
 * swaps in the privacy tips widget when needed, optionally lets the widget handle a timeline
 * update, and builds the RemoteViews on a single-thread executor. State shared across methods is
 * runningWidgets, two preview caches, and the pending-create record, which is held both in memory
 * and in MMKV under "will_create_widget". init and setServiceAdapter must run before registration
 * and rendering, because newWidgetInfo casts componentAdapter and most paths read context and
 * defaultSdkWidgetInfo.
 */
package com.jalnezo.comm.widget.sdk

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View

import androidx.room.Room

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.google.gson.Gson
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.sdk.utils.SDKWidgetMMKVUtils
import com.dalsatec.core.BaseApplication

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.text.ParseException

import unnamed.WidgetRenderResource
import unnamed.WidgetEntry
import unnamed.WidgetInfo
import unnamed.JsonStore
import unnamed.KeyValue
import unnamed.DataStoreImpl
import unnamed.DataStore
import unnamed.ConfigProvider
import unnamed.AppContextHolder
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.WidgetListAdapter
import unnamed.IntentExtra
import unnamed.WidgetStyler
import unnamed.Logger
import unnamed.WidgetMeta
import unnamed.WidgetGlobalStore
import unnamed.WidgetGlobalStoreImpl
import unnamed.PreviewCache
import unnamed.EmptyRemoteViewsFactory
import unnamed.ComponentAdapterImpl
import unnamed.VibratorHolder
import unnamed.WidgetEventLiveData
import unnamed.MigrationV1ToV2
import unnamed.MigrationV2ToV3
import unnamed.MappingCommand
import unnamed.WidgetRecord
import unnamed.PrivacyPolicyState
import unnamed.ClickTracker
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.DeviceUtils

/**
 * 所有小部件统一管理中心
 */
open class AppWidgetCenter {
    /**
     * Read only through enableClickVibrator(); widgetClickVibrator vibrates only while this is
     * true, and it stays false until enableClickVibrator(true) is called.
     */
    private var mEnableClickVibrator = false
    /**
     * Pending creation parameters set by createWidgetToDesktop;
     * findOrCreateRunningWidget(systemWidgetId) consumes them for the first unbound system widget
     * it resolves, and cleatCreateWidgetCache resets them to null.
     */
    private var mWidgetCreatorData: WidgetEntry? = null
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException, and
     * that includes the appWidgetManager lazy and every WidgetRenderResource built here.
     */
    lateinit var context: Context
        private set
    /**
     * Set by registerDefaultWidget and used as the fallback whenever a widget id is not
     * registered; DESIGN resources built in this class also carry it instead of the real widget's
     * info.
     */
    private lateinit var defaultSdkWidgetInfo: WidgetInfo

    //小组件列表方向
    @get:JvmName("widgetOrientation")
    @set:JvmName("widgetOrientation")
    var widgetOrientation: Int = 0
        set(value) {
            field = value
            // Each assignment is logged, including assignments that repeat the current value.
            Logger.info(TAG, "set widget orientation $value")
        }

    /**
     * 隐私政策小部件信息
     */
    private lateinit var privacyPolicyTipWidgetInfo: WidgetInfo
    /**
     * Registry filled by register(); getWidgetInfoByWidgetId, getWidgetInfo, getRegisterWidgets
     * and searchWidgetsInfo all read from it.
     */
    private val widgetInfoManager = WidgetInfoManager()
    /**
     * Applies themes and wraps the top layout during rendering; newWidgetInfo and notifyWidget
     * cast it to ComponentAdapterImpl, so it must be set through setServiceAdapter before any
     * register call.
     */
    lateinit var componentAdapter: WidgetStyler
        private set

    /**
     * 系统小部件绑定关系
     */
    private val runningWidgets = RunningFavoriteWidgetManager()
    /**
     * Design-preview instances keyed by serial id; the release listener installed in init destroys
     * a widget when its entry is released, and findOrCreateRunningWidget(systemWidgetId) takes an
     * entry out when a pinned widget reuses its serial.
     */
    private val previewWidgetCache by lazy { PreviewCache<String, RunningWidgetData>() }
    /**
     * Keyed by widget class, so every item preview of one class shares a single instance that is
     * never given onCreate.
     */
    private val itemPreviewWidgetCache by lazy { PreviewCache<Class<out SDKWidget>, SDKWidget>() }
    /**
     * Lazy so the context from init exists on first use; first use before init fails on the
     * lateinit context.
     */
    private val appWidgetManager: AppWidgetManager by lazy {
        val value = AppWidgetManager.getInstance(context)
        return@lazy value
    }
    private val mappingManager by lazy { MappingManager() }
    val dataStore: DataStore by lazy { DataStoreImpl() }
    open val widgetGlobalStore: WidgetGlobalStore by lazy { WidgetGlobalStoreImpl() }
    /**
     * One worker thread, so view updates and directory deletions run one at a time in submission
     * order, off the main thread.
     */
    private val executorService by lazy { Executors.newSingleThreadExecutor() }
    /**
     * Debounced by onUpdate to run 10 s after the last batch; it re-renders as an auto update any
     * attached system widget whose last auto update is more than 1800000 ms (30 min) old.
     */
    private val mDelayInspectAutoNotifyAllWidget: Runnable = Runnable {
        Logger.info(TAG, "delay inspect auto notify all widget")
        // Records grouped by serial id; serials with no stored records are skipped below.
        val map = dataStore.groupWidgetsBySerial()
        runningWidgets.forEach { data ->
            for (attachSystemWidget in data.bindSystemWidget.values) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val lastUpdateTime = attachSystemWidget.lastUpdateTime
                val systemWidgetId = attachSystemWidget.systemWidgetId
                // Example: elapsedRealtime 5000000 and lastUpdateTime 3000000 give 2000000 >
                // 1800000, so this system widget is refreshed; a gap of 1000000 is left alone.
                if (elapsedRealtime - lastUpdateTime > 1800000L) {
                    val info = data.widgetInfo
                    Logger.info(
                        TAG,
                        "delay inspect auto notify sysWgtId=$systemWidgetId xWgtId=${info.widgetId}, name=${info.widgetName}"
                    )
                    val list = map[data.serialId]
                    if (list != null) {
                        for (record in list) {
                            notifyWidget(data, systemWidgetId, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * This overload and those below that lack a serial id mint one through
     * ConfigProvider.newSerialId(), so the replacement widget starts with its own storage.
     */
    fun changeWidget(
        systemWidgetId : Int,
        widgetId: Int,
        style: JsonStore?
    ) {
        changeWidget(systemWidgetId,widgetId, ConfigProvider.newSerialId(), style)
    }

    /**
     * 更换部件
     */
    fun changeWidget(systemWidgetId : Int, sdkWidgetInfo: WidgetInfo) {
        // Uses the given info directly with an empty style, bypassing the registry lookup.
        changeWidgetInner(systemWidgetId, ConfigProvider.newSerialId(),sdkWidgetInfo, JsonStore())
    }

    /**
     * A null style becomes an empty JsonStore in the four-argument overload.
     */
    fun changeWidget(systemWidgetId : Int, widgetId: Int) {
        changeWidget(systemWidgetId, widgetId, null)
    }

    fun changeWidget(systemWidgetId: Int, widgetId: Int, serialId: String, style: JsonStore?) {
        // An unregistered widgetId makes the `!!` below throw NullPointerException before any
        // running widget or binding is touched.
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        val compositeStyle = style ?: JsonStore()
        changeWidgetInner(systemWidgetId, serialId, widgetInfo!!, compositeStyle)
    }


    @Throws(
        InterruptedException::class,
        ParseException::class,
        ExecutionException::class
    )
    /**
     * Renders a list-item preview with the shared cached instance from findItemPreviewWidget, an
     * ITEM resource, an empty style and no system widget (-1).
     */
    open fun getItemPreviewView(
        context: Context,
        clazz: Class<out SDKWidget?>,
        night: Boolean
    ): View {
        // Throws IllegalStateException when the class was never registered.
        val widgetInfo = getWidgetInfo(clazz)
        // 获取小部件信息
        val entry = findItemPreviewWidget(widgetInfo)
        val compositeStyle = JsonStore()
        val resource =
            WidgetRenderResource(
                WidgetRenderType.ITEM,
                this.context,
                widgetInfo,
                entry.value.widgetSerialId,
                -1,
                compositeStyle,
            )
        // The night flag is stored in resource.dirty before applyDefaultTheme runs, so the theme
        // step can see it.
        resource.dirty = night
        componentAdapter.applyDefaultTheme(resource)
        return entry.value.onItemPreviewView(resource)
    }

    @Throws(
        InterruptedException::class,
        ParseException::class,
        ExecutionException::class
    )
    /**
     * The FAVORITE variant mints a new serial id on every call, re-reads the info by widget id
     * through the singleton, and leaves the night flag out of the resource.
     */
    open fun getItemPreviewView(
        context: Context,
        sdkWidgetInfo: WidgetInfo,
        night: Boolean
    ): View {
        val entry = findItemPreviewWidget(sdkWidgetInfo)
        val widgetId = sdkWidgetInfo.widgetId
        val resource =
            WidgetRenderResource(
                WidgetRenderType.FAVORITE,
                AppContextHolder.getContext(),
                get().getWidgetInfoByWidgetId(widgetId),
                ConfigProvider.newSerialId(),
                -1,
                JsonStore(),
                HashMap<String, String>(),
            )
        componentAdapter.applyDefaultTheme(resource)
        return entry.value.onItemPreviewView(resource)
    }

    /**
     * Builds a widget without registering it in runningWidgets; only the default path runs
     * onCreate here (inside createDefaultWidget), the registered path leaves it to the caller.
     */
    open fun createWidget(widgetSerialId: String, widgetId: Int): RunningWidgetData {
        // 小部件信息
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        if (widgetInfo == null) {
            val widget = createDefaultWidget(widgetSerialId)
            return RunningWidgetData(widget, defaultSdkWidgetInfo)
        }
        val widget = createWidget(widgetSerialId, widgetInfo)
        return RunningWidgetData(widget, widgetInfo)
    }

    /**
     * 全部通知
     */
    @JvmOverloads
    open fun notifyWidget(widgetSerialId: String, callTimeline: Boolean = false) {
        // When called off the main thread, the whole call is re-posted to the main looper, so the
        // loop below runs on main.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain {
                notifyWidget(widgetSerialId, callTimeline)
            }
            return
        }
        // One stored record per system widget bound to this serial; each pass resolves to the same
        // cached RunningWidgetData while the widget id matches.
        val list = dataStore.listWidgets(widgetSerialId)
        list.forEach {
            var running = findOrCreateRunningWidget(widgetSerialId, it.widgetId)
            // Overwritten on each pass, so after the loop the shared data holds the last record's
            // system widget id.
            running.systemWidgetId = it.systemWidgetId
            runningWidgets.putOrUpdate(running)
            notifyWidget(running, it.systemWidgetId, callTimeline)
        }
    }

    /**
     * Public single-id refresh is a non-auto update: no timeline call and no lastUpdateTime stamp.
     */
    open fun notifyWidget(systemWidgetId : Int) {
        notifyWidget(systemWidgetId, false)
    }

    /**
     * 刷新专属 provider 上的小部件：该 provider 只显示 widgetId 这一种部件，
     * 系统小部件还没绑定它时先绑定。
     */
    fun notifyMIUIWidget(systemWidgetId: Int, widgetId: Int) {
        val bindWidget = dataStore.getWidgetInfo(systemWidgetId)
        // Rebinds only when the stored binding is missing or points at another widget and the
        // requested id is registered. Example: stored widgetId 7, requested 9 registered →
        // changeWidget gives a new serial and widget 9; requested 9 unregistered → plain refresh
        // of whatever is bound.
        if ((bindWidget == null || bindWidget.widgetId != widgetId) && getWidgetInfoByWidgetId(widgetId) != null) {
            changeWidget(systemWidgetId, widgetId)
        } else {
            notifyWidget(systemWidgetId)
        }
    }

    /**
     * Resolves by system id in order: running entry, stored binding, pending MMKV bean (bound then
     * re-read), else a new serial with the default widget id.
     */
    private fun notifyWidget(systemWidgetId: Int, autoUpdate: Boolean) {
        var data = runningWidgets[systemWidgetId]
        if (data == null) {
            var bindWidget = dataStore.getWidgetInfo(systemWidgetId)
            if (bindWidget == null) {
                // 桌面添加小部件前缓存的创建参数
                val mmkv = SDKWidgetMMKVUtils.mmkv
                // A missing key makes decodeString return null, and Gson returns null for null
                // input, so bean is null and this branch is skipped.
                val json = mmkv.decodeString("will_create_widget")
                val bean = Gson().fromJson(
                    json,
                    SDKWidgetMMKVUtils.WillCreateWidgetBean::class.java) as SDKWidgetMMKVUtils.WillCreateWidgetBean?
                if (bean != null) {
                    Logger.info(TAG, "systemWidgetId:$systemWidgetId use mmkv_cache")
                    val center = get()
                    val serialId = bean.serialId
                    // bindWidget returns without binding when the serial is not a favorite; the
                    // re-read below then stays null and the fallback ids are used.
                    center.bindWidget(systemWidgetId, serialId)
                    // Both copies of the pending record are removed as soon as it is bound, so a
                    // second unbound system widget cannot claim the same serial id.
                    center.cleatCreateWidgetCache()
                    bindWidget = dataStore.getWidgetInfo(systemWidgetId)
                    // The added event is posted whenever a bean was found, whether or not the bind
                    // succeeded.
                    WidgetEventLiveData.getInstance()
                        .postValue(WidgetEventLiveData.Event("WIDGET_ADDED_LOCAL_ACTION", 0))
                }
            }
            // Example: with no binding, a new random serial and defaultSdkWidgetInfo.widgetId are
            // used; unless that id was also passed to register, the lookup misses and a default
            // widget is built.
            val serialId = bindWidget?.serialId ?: ConfigProvider.newSerialId()
            val widgetId = bindWidget?.widgetId ?: defaultSdkWidgetInfo.widgetId
            data = findOrCreateRunningWidget(serialId, widgetId)
        }
        notifyWidget(data, systemWidgetId, autoUpdate)
    }

    /**
     * Main render path; always runs on the main looper, re-posting itself when needed, and hands
     * the view building to the executor.
     */
    private fun notifyWidget(widgetData: RunningWidgetData, systemWidgetId: Int, autoUpdate: Boolean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain {
                notifyWidget(widgetData, systemWidgetId, autoUpdate)
            }
            return
        }
        // Requires the adapter to be a ComponentAdapterImpl; any other WidgetStyler makes this
        // cast throw ClassCastException.
        componentAdapter as ComponentAdapterImpl
        val widget: SDKWidget
        // While privacy policy is not allowed, the tips widget renders in place of the real one,
        // which is paused; the stored binding is untouched.
        if (!PrivacyPolicyState.isAllowed()) {
            widget = onAllowPrivacyPolicyTipsEnter(widgetData)
        } else {
            onAllowPrivacyPolicyTipsExit(widgetData)
            widget = widgetData.widget
        }
        val serialId = widgetData.serialId
        val compositeStyle = getWidgetStyle(serialId)
        // The style is read fresh from dataStore on every render, so saved style edits show on the
        // next refresh.
        val resource =
            WidgetRenderResource(
                WidgetRenderType.DESKTOP,
                context,
                widgetData.widgetInfo,
                widgetData.serialId,
                systemWidgetId,
                compositeStyle,
            )
        var handleTimeline = false
        // Only auto updates record the attachment: the first one for a system id calls
        // onAttachToDesktop, each one stamps the time used by the 30-minute checks, and onTimeline
        // may take over the render.
        if (autoUpdate) {
            val map = widgetData.bindSystemWidget
            var systemWidget = map[systemWidgetId]
            if (systemWidget == null) {
                systemWidget = RunningWidgetData.AttachSystemWidget(systemWidgetId)
                map[systemWidgetId] = systemWidget
                // onAttachToDesktop goes to the real widget even while the tips widget is shown.
                widgetData.widget.onAttachToDesktop(systemWidgetId)
            }
            systemWidget.lastUpdateTime = SystemClock.elapsedRealtime()
            handleTimeline = widget.onTimeline(resource)
        }
        // A true result from onTimeline means the widget handles this update itself, so no
        // RemoteViews are pushed here.
        if (handleTimeline) {
            return
        }
        // The resource is built on main but filled and pushed on the executor thread.
        executorService.execute {
            updateWidgetView(resource, systemWidgetId, widgetData, autoUpdate, widget)
        }
    }

    /**
     * Applies the current theme, asks the widget for views, wraps them with decorateTopLayout and
     * pushes them by system id; failures in that chain are logged and reported, not rethrown, so
     * the executor keeps running and the timing line is still written.
     */
    private fun updateWidgetView(
        resource: WidgetRenderResource,
        systemWidgetId: Int,
        widgetData: RunningWidgetData,
        autoUpdate: Boolean,
        widget: SDKWidget
    ) {
        val startTime = SystemClock.elapsedRealtime()
        componentAdapter.applyCurrentTheme(resource)
        val widgetInfo = widgetData.widgetInfo
        val widgetId = widgetInfo.widgetId
        val simpleName = widgetInfo.clazz.simpleName
        // Size is read twice from the same resource, after the theme was applied.
        val width = resource.getWidgetSize().x
        val height = resource.getWidgetSize().y
        val log =
            "update sysWgtId=$systemWidgetId, wgtId=$widgetId, class=$simpleName, size=${width}x$height, auto=$autoUpdate"
        // Only view creation and the push are inside runCatching; an exception from
        // applyCurrentTheme escapes the task.
        runCatching {
            val views = widget.onUpdateView(resource)
            val remoteViews = componentAdapter.decorateTopLayout(resource, views)
            appWidgetManager.updateAppWidget(systemWidgetId, remoteViews)
        }.onFailure {
            Logger.error(TAG, "updateAppWidget $log", it)
            (componentAdapter as ComponentAdapterImpl).crashReporter.generateCustomLog(it, "update_appwidget")
        }
        val cost = SystemClock.elapsedRealtime() - startTime
        Logger.info(TAG, "$log, time=${cost}ms")
    }

    /**
     * Reuses the entry cached under this serial when its widget id matches; otherwise it destroys
     * the stale entry, then builds either a default widget (unregistered id) or the registered
     * class with its stored style.
     */
    private fun findOrCreateRunningWidget(widgetSerialId: String, widgetId: Int): RunningWidgetData {
        val running = runningWidgets[widgetSerialId]
        // Example: serial "a" cached with widgetId 5; asking for 5 returns it, asking for 6
        // destroys the old instance and creates widget 6 under "a".
        if (running != null && running.widgetInfo != null && running.widgetInfo!!.widgetId == widgetId) {
            Logger.info(TAG, "use cache serialId=$widgetSerialId, wgtId=$widgetId")
            return running
        }
        if (running != null) {
            runningWidgets.remove(running.serialId)
            running.widget.onDestroy()
        }
        val widgetInfo = getWidgetInfoByWidgetId(widgetId)
        // For an unregistered id the default widget is cached under the requested serial with
        // defaultSdkWidgetInfo as its info.
        if (widgetInfo == null) {
            val resource =
                WidgetRenderResource(
                    WidgetRenderType.DESIGN,
                    context,
                    defaultSdkWidgetInfo,
                    widgetSerialId,
                    -1,
                    JsonStore(),
                )
            val defaultWidget = createDefaultWidget(widgetSerialId)
            val runningWidgetData = RunningWidgetData(defaultWidget, defaultSdkWidgetInfo)
            runningWidgets.putOrUpdate(runningWidgetData)
            return runningWidgetData
        }
        // Despite its name this holds the stored style JsonStore for the serial, passed to
        // onCreate below.
        val widget = getWidgetStyle(widgetSerialId)
        //设置JSON数据
        val resource =
            WidgetRenderResource(
                WidgetRenderType.DESKTOP,
                context,
                defaultSdkWidgetInfo,
                widgetSerialId,
                -1,
                widget,
            )
        val newWidget = createWidget(widgetSerialId, widgetInfo)
        // onCreate runs before the instance is cached, so callers never receive an uncreated
        // widget from this path.
        newWidget.onCreate(resource)
        val runningWidgetData = RunningWidgetData(newWidget, widgetInfo)
        runningWidgets.putOrUpdate(runningWidgetData)

        Logger.info(TAG, "create new serialId=$widgetSerialId, wgtId=$widgetId")
        return runningWidgetData
    }

    /**
     * The widget id comes from the favorite record, or DEFAULT_WIDGET_ID (-1) when no favorite
     * exists, which normally misses the registry and yields the default widget.
     */
    private fun findOrCreateRunningWidget(widgetSerialId: String): RunningWidgetData {
        val favoriteWidget = dataStore.getFavorite(widgetSerialId)
        return findOrCreateRunningWidget(widgetSerialId, favoriteWidget?.widgetId ?: DEFAULT_WIDGET_ID)
    }

    /**
     * Replaces whatever runs on the system id: destroys it, drops the stored binding, queues
     * deletion of the directory for widgetSerialId, creates and registers the new widget, persists
     * the mapping with the style JSON, then renders.
     */
    private fun changeWidgetInner(
        systemWidgetId : Int,
        widgetSerialId: String,
        sdkWidgetInfo: WidgetInfo,
        style: JsonStore
    ): SDKWidget {
        Logger.info(TAG, "changeWidgetInner systemWidgetId=$systemWidgetId, widgetSerialId=$widgetSerialId")
        // 这里是要显示的widget
        // 系统小部件绑定的部件已经改变
        val data = runningWidgets[systemWidgetId]
        data?.let {
            it.widget.onDestroy()
            dataStore.deleteWidget(systemWidgetId)
            deleteWidgetFile(widgetSerialId)
        }
        // The DESIGN resource passes the caller's style to onCreate, while its info is
        // defaultSdkWidgetInfo.
        val widget = createWidget(widgetSerialId, sdkWidgetInfo)
        val resource =
            WidgetRenderResource(
                WidgetRenderType.DESIGN,
                context,
                defaultSdkWidgetInfo,
                widgetSerialId,
                -1,
                style,
            )
        widget.onCreate(resource)
        val widgetData = RunningWidgetData(widget, sdkWidgetInfo)
        widgetData.systemWidgetId = systemWidgetId
        runningWidgets.putOrUpdate(widgetData)
        // 更新系统小部件id 到 SDK小部件id
        dataStore.saveWidgetInfo(systemWidgetId,sdkWidgetInfo.widgetId, widgetSerialId, style.json.toString())

        // The data was just registered by system id, so this refresh finds it directly instead of
        // taking the fallback paths.
        notifyWidget(systemWidgetId)
        return widget
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {
        // Needs a looper on the calling thread; the idle handler runs once because it returns
        // false.
        val looper = Looper.myQueue()
        looper.addIdleHandler {
            Logger.info(TAG, "idleHandler clearCache")
            // The stored data is cleared and favorites are read on the looper thread (the database
            // allows main-thread queries); only file deletion moves to the executor.
            dataStore.clearAll()
            val favorites = WidgetDatabase.INSTANCE.favoriteDao().getAll()
            executorService.execute { deleteUnusedWidgetDirs(favorites) }
            executorService.execute { deleteDesignDir() }
            return@addIdleHandler false
        }
    }

    // 删除没有收藏记录的小部件目录
    private fun deleteUnusedWidgetDirs(favorites: List<WidgetRecord>) {
        // getExternalFilesDir can return null when external storage is unavailable, so internal
        // files are used instead.
        val outFilesDir = context.getExternalFilesDir(null) ?: context.filesDir
        val widgetDir = File(outFilesDir, ".widget")
        if (!widgetDir.exists()) {
            return
        }
        if (widgetDir.isFile) {
            widgetDir.delete()
            return
        }
        // listFiles returns null on an I/O error, which ends the cleanup.
        val childDirs = widgetDir.listFiles() ?: return
        for (childDir in childDirs) {
            Logger.info(TAG, "childWidgetDir=${childDir.absolutePath}")
            // A child directory survives only when its name equals some favorite's serial id; each
            // child scans the full favorite list.
            val favorite = favorites.firstOrNull { it.serialId == childDir.name }
            if (favorite == null) {
                Logger.info(TAG, "clearCache delete dir=${childDir.absolutePath}")
                ClickTracker.deleteFile(childDir)
            } else {
                Logger.info(TAG, "has widget dir widgetSerialId=${favorite.serialId}")
            }
        }
    }

    /**
     * The whole design directory is deleted on each init that reaches the idle handler.
     */
    private fun deleteDesignDir() {
        val outFilesDir = context.getExternalFilesDir(null) ?: context.filesDir
        val designDir = File(outFilesDir, ".widget_design")
        if (!designDir.exists()) {
            return
        }
        Logger.info(TAG, "clearCache delete widget_design: $designDir")
        ClickTracker.deleteFile(designDir)
    }

    /**
     * Instantiates the default class reflectively, applies the size and resize hints, and runs
     * onCreate with an empty style; any failure is logged and replaced by a RuntimeException
     * naming the serial and class.
     */
    private fun createDefaultWidget(
        widgetSerialId: String,
        minWidth: Int = 1,
        minHeight: Int = 1,
        canVerResize: Boolean = true,
        canHorResize: Boolean = true
    ): SDKDefaultWidget {
        return runCatching {
            val resource =
                WidgetRenderResource(
                    WidgetRenderType.DESIGN,
                    context,
                    defaultSdkWidgetInfo,
                    widgetSerialId,
                    -1,
                    JsonStore(),
                )
            // getConstructor finds only public constructors, so the default class needs a public
            // (Context, String) constructor.
            val constructor =
                defaultSdkWidgetInfo.clazz.getConstructor(Context::class.java, String::class.java)
            val sdkWidget =
                constructor.newInstance(context, widgetSerialId) as SDKDefaultWidget
            sdkWidget.needWidth = minWidth
            sdkWidget.needHeight = minHeight
            sdkWidget.isCanVerResize = canVerResize
            sdkWidget.isCanHorResize = canHorResize
            sdkWidget.onCreate(resource)
            Logger.info(
                TAG,
                "create default widget class=${defaultSdkWidgetInfo.clazz.simpleName}, addr=${sdkWidget}"
            )
            return@runCatching sdkWidget
        }.onFailure {
            Logger.error(TAG, "create default widget error serialId=$widgetSerialId", it)
            throw RuntimeException("create default widget error widgetSerialId=$widgetSerialId ,class=${defaultSdkWidgetInfo.clazz}")
        }.getOrThrow()

    }

    //创建隐私政策小部件，隐私政策不修改绑定关系
    private fun createPrivacyPolicyTipWidget(serialId: String): SDKWidget {
        return createWidget(serialId, privacyPolicyTipWidgetInfo)
    }

    /**
     * Instantiates the registered class through its public (Context, String) constructor without
     * calling onCreate; callers that need it call onCreate themselves. A failure becomes
     * IllegalStateException, and the original cause is only logged.
     */
    private fun createWidget(serialId: String, widgetInfo: WidgetInfo): SDKWidget {
        return runCatching {
            val clazz = widgetInfo.clazz
            val constructor =
                clazz.getConstructor(Context::class.java, String::class.java)
            val sdkWidget = constructor.newInstance(context, serialId) as SDKWidget
            Logger.info(
                TAG,
                "create widget class=${clazz.simpleName}, serialId=$serialId, addr=${sdkWidget}"
            )
            return@runCatching sdkWidget
        }.onFailure {
            Logger.error(
                TAG,
                "create widget error class=${widgetInfo.clazz.name}, serialId=$serialId",
                it
            )
            throw IllegalStateException("create widget error class=${widgetInfo.clazz.name}, serialId=$serialId")
        }.getOrThrow()
    }

    //删除小部件文件夹
    private fun deleteWidgetFile(widgetSerialId: String) {
        // The directory is resolved on the calling thread; the recursive delete runs later on the
        // executor.
        val file = DeviceUtils.getWidgetDir(widgetSerialId)
        executorService.execute { ClickTracker.deleteFile(file) }
    }
    /**
     * 查找或者创建部件
     */
    private fun findOrCreateRunningWidget(
        systemWidgetId : Int,
        minWidth: Int = 1,
        minHeight: Int = 1,
        canVerResize: Boolean = true,
        canHorResize: Boolean = true
    ): RunningWidgetData {
        // 小组件当前绑定的数据
        val bindWidget = dataStore.getWidgetInfo(systemWidgetId)
        // 小组件正在显示的数据
        val runningData = runningWidgets[systemWidgetId]
        // Resolution order: the running entry that matches the binding, the running default while
        // nothing is bound, then a rebuild from the binding, from the pending-create data, or as a
        // fresh default.
        if (bindWidget != null && runningData != null &&
            bindWidget.widgetId == runningData.widgetInfo!!.widgetId
        ) {
            Logger.info(TAG, "findWidget use running widget systemWidgetId=$systemWidgetId, widgetId=${runningData.widgetInfo!!.widgetId}")
            return runningData
        }
        // A default widget shown on an unbound system widget is kept as is until something binds
        // it.
        if (bindWidget == null && runningData != null && runningData.widgetInfo != null && runningData.widgetInfo!!.widgetId == defaultSdkWidgetInfo.widgetId) {
            //默认部件
            Logger.info(TAG, "findWidget use default widget systemWidgetId=$systemWidgetId")
            return runningData
        }

        // The stale entry is removed by serial id and destroyed before its replacement is built.
        if (runningData != null) {
            runningWidgets.remove(runningData.serialId)
            runningData.widget.onDestroy()
        }
        // 真正的小部件数据
        val realWidgetInfo =
            if (bindWidget != null) getWidgetInfoByWidgetId(bindWidget.widgetId) else null
        if (realWidgetInfo != null) {
            // bindWidget is non-null whenever realWidgetInfo is, so this looks up by the bound
            // serial; another system widget showing the same serial supplies its existing
            // instance.
            val realRunningData = if (bindWidget != null) runningWidgets[bindWidget.serialId] else runningData
            if (realRunningData == null) {
                val widgetData = bindWidget!!.serialId
                val resource = createWidget(widgetData, realWidgetInfo)
                val style = getWidgetStyle(widgetData)
                // The new instance is created with the style stored for the bound serial.
                resource.onCreate(
                    WidgetRenderResource(
                        WidgetRenderType.DESIGN,
                        context,
                        defaultSdkWidgetInfo,
                        bindWidget.serialId,
                        -1,
                        style,
                    ),
                )
                val data = RunningWidgetData(resource, realWidgetInfo)
                data.systemWidgetId = systemWidgetId
                runningWidgets.putOrUpdate(data)
                return data
            } else {
                return realRunningData
            }
        }
        // The pending-create data, in memory and in MMKV, is cleared before use, so only the first
        // system widget resolved afterwards consumes it.
        if (mWidgetCreatorData != null) {
            // 用于创建时设置默认部件
            // 小组件创建参数
            val creatorData = mWidgetCreatorData!!
            // Both pending copies are cleared before use, so only this system widget consumes
            // them.
            cleatCreateWidgetCache()
            val widgetInfo = getWidgetInfoByWidgetId(creatorData.widgetId)
            // widgetName holds the serial id set by createWidgetToDesktop, which is the key used
            // by createDesignPreviewWidget.
            val previewWidget = previewWidgetCache.get(creatorData.widgetName)
            val widget: SDKWidget
            if (previewWidget != null) {
                // The cache's reference is dropped under the cache's lock before the preview
                // instance is moved to the desktop.
                synchronized(previewWidgetCache) {
                    previewWidgetCache.references.remove(creatorData.widgetName)?.strongReference = null
                }
                widget = previewWidget.value.widget
                widget.onAttachToDesktop(systemWidgetId)
                // A reused preview already had onCreate, so only the binding and its style JSON
                // are persisted here.
                dataStore.saveWidgetInfo(systemWidgetId, widgetInfo!!.widgetId, creatorData.widgetName, creatorData.config!!.json.toString())
            } else {
                // Without a cached preview, changeWidgetInner creates, persists and renders the
                // widget itself.
                widget = changeWidgetInner(systemWidgetId, creatorData.widgetName, widgetInfo!!, creatorData.config!!)
            }
            val data = RunningWidgetData(widget, widgetInfo)
            data.systemWidgetId = systemWidgetId
            runningWidgets.putOrUpdate(data)
            // 通知小部件创建完成
            val intent = Intent("widget_center__create_widget_success")
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
            return data
        } else {
            //出现默认部件时，生成默认随机小部件id
            val widget = createDefaultWidget(
                ConfigProvider.newSerialId(),
                minWidth,
                minHeight,
                canVerResize,
                canHorResize
            )
            val data = RunningWidgetData(widget, defaultSdkWidgetInfo)
            data.systemWidgetId = systemWidgetId
            runningWidgets.putOrUpdate(data)
            return data
        }
    }

    /**
     * Only favorites can be bound; it detaches and destroys the current widget on the system id,
     * resolves the favorite by serial, records the binding, then re-renders.
     */
    fun bindWidget(systemWidgetId: Int, widgetSerialId: String) {
        Logger.info(TAG, "bindWidget systemWidgetId=$systemWidgetId ,serialId=$widgetSerialId")
        if (dataStore.getFavorite(widgetSerialId) == null) {
            Logger.info(TAG, "bindWidget systemWidgetId=$systemWidgetId ,serialId=$widgetSerialId not favorite.")
            return
        }
        val data = runningWidgets.remove(systemWidgetId)
        data?.widget?.onDetachFromDesktop(systemWidgetId)
        data?.widget?.onDestroy()
        val running = findOrCreateRunningWidget(widgetSerialId)
        running.systemWidgetId = systemWidgetId
        runningWidgets.putOrUpdate(running)
        dataStore.saveWidgetFromFavorite(systemWidgetId, widgetSerialId)
        notifyWidget(systemWidgetId)
    }

    /**
     * Clears the in-memory and MMKV copies together so neither resolution path can reuse the
     * pending record.
     */
    open fun cleatCreateWidgetCache() {
        mWidgetCreatorData = null
        SDKWidgetMMKVUtils.mmkv.remove("will_create_widget")
    }

    /**
     * Creates a design-time widget under a new serial with an empty style and caches it; pinning
     * that serial through createWidgetToDesktop lets findOrCreateRunningWidget reuse this
     * instance.
     */
    fun createDesignPreviewWidget(sdkWidgetInfo: WidgetInfo): KeyValue<String, RunningWidgetData> {
        Logger.info(TAG, "create preview widget className=${sdkWidgetInfo.clazz.name}")
        val serialId = ConfigProvider.newSerialId()
        val widget = createWidget(serialId, sdkWidgetInfo)
        widget.onCreate(
            WidgetRenderResource(
                WidgetRenderType.DESIGN,
                context,
                defaultSdkWidgetInfo,
                serialId,
                -1,
                JsonStore(),
            ),
        )
        val data = RunningWidgetData(widget, sdkWidgetInfo)
        val entry = KeyValue<String, RunningWidgetData>(serialId, data)
        previewWidgetCache.put(entry)
        return entry
    }

    /**
     * Throws IllegalStateException for an unregistered widget id.
     */
    fun createDesignWidgetByType(widgetId: Int): KeyValue<String, RunningWidgetData> {
        val widgetInfo = widgetInfoManager.findByWidgetId(widgetId)
            ?: throw IllegalStateException("widgetId $widgetId unregister")
        return createDesignPreviewWidget(widgetInfo)
    }

    /**
     * Saves the pending record in memory and in MMKV before asking the launcher to pin, so
     * whichever path sees the new system widget first can bind it; the record stays set whatever
     * requestPinAppWidget returns, until it is consumed or cleared.
     */
    fun createWidgetToDesktop(
        componentName: ComponentName,
        widgetId: Int,
        serialId: String,
        style: JsonStore?,
        bundle: Bundle?
    ): Boolean {
        val creatorData = WidgetEntry()
        creatorData.widgetId = widgetId
        creatorData.widgetName = serialId
        creatorData.config = style
        mWidgetCreatorData = creatorData
        val bean = SDKWidgetMMKVUtils.WillCreateWidgetBean()
        bean.widgetId = widgetId
        bean.serialId = serialId
        SDKWidgetMMKVUtils.mmkv.encode("will_create_widget", Gson().toJson(bean))
        Logger.info(TAG, "create widget success,widgetId=$widgetId,serialId=$serialId")
        val manager = AppWidgetManager.getInstance(context)
        return manager.requestPinAppWidget(componentName, bundle, null)
    }

    /**
     * Destroys the favorite's instance, notifies it, removes all of its bindings and files, then
     * re-renders each system widget that showed it.
     */
    fun deleteFavorite(widgetSerialId: String) {
        val data = findOrCreateRunningWidget(widgetSerialId)
        data.widget.onDestroy()
        data.widget.onCancelFavorite()
        runningWidgets.remove(widgetSerialId)
        // Captured before deleteBySerial, which would otherwise leave no system ids to refresh.
        val list = dataStore.listWidgets(widgetSerialId)
        dataStore.deleteBySerial(widgetSerialId)
        deleteWidgetFile(widgetSerialId)
        for (record in list) {
            // With the binding gone, each refresh falls back to a pending record or the default
            // widget.
            notifyWidget(record.systemWidgetId)
        }
    }

    /**
     * One shared instance per class, created under a new serial and never given onCreate.
     */
    fun findItemPreviewWidget(sdkWidgetInfo: WidgetInfo): KeyValue<Class<out SDKWidget>, SDKWidget> {
        val cached = itemPreviewWidgetCache.get(sdkWidgetInfo.clazz)
        if (cached != null) {
            Logger.info(TAG, "use item preview cache ${sdkWidgetInfo.clazz.name}")
            return cached
        }
        val widget = createWidget(ConfigProvider.newSerialId(), sdkWidgetInfo)
        val entry = KeyValue<Class<out SDKWidget>, SDKWidget>(widget.javaClass, widget)
        itemPreviewWidgetCache.put(entry)
        return entry
    }

    fun getRegisterWidgets(): List<WidgetInfo> {
        return widgetInfoManager.allData
    }

    /**
     * Lookup only; nothing is created on a miss.
     */
    fun getRunningWidgetBySystemId(systemWidgetId: Int): RunningWidgetData? {
        return runningWidgets[systemWidgetId]
    }

    @Throws(RuntimeException::class)
    fun getWidgetInfo(clazz: Class<out SDKWidget?>): WidgetInfo {
        return widgetInfoManager.findByClass(clazz)
            ?: throw IllegalStateException("widget class not found: " + clazz.name)
    }

    /**
     * Misses are logged and return null instead of throwing.
     */
    fun getWidgetInfoByWidgetId(widgetId: Int): WidgetInfo? {
        val widgetInfo = widgetInfoManager.findByWidgetId(widgetId)
        if (widgetInfo != null) {
            return widgetInfo
        }
        Logger.info(TAG, "widget un register widget_id=$widgetId")
        return null
    }

    /**
     * 获取列表小部件数据
     */
    fun getWidgetRemoteViewsFactory(
        systemWidgetId: Int,
        serialId: String,
        adapterName: String?
    ): RemoteViewsFactory {
        // 获取部件
        val data = findOrCreateRunningWidget(systemWidgetId)
        // 获取factory
        var factory = data.widget.onCreateRemoteViewsFactory(adapterName)
        // A widget without a list factory gets EmptyRemoteViewsFactory, so the collection service
        // always receives a factory.
        if (factory == null) {
            factory = EmptyRemoteViewsFactory
        } else if (factory is WidgetListAdapter<*>) {
            // onSdkCreate runs only while the adapter's flag is unset, passing the serial id
            // supplied by the caller.
            if (!factory.isOnSdkCreatedFlag) {
                factory.onSdkCreate(serialId)
            }
        }
        return factory
    }

    /**
     * 获取小部件资源文件
     */
    fun getWidgetRes(widgetSerialId: String, systemWidgetId: Int): WidgetRenderResource {
        // 获取小部件
        val data = findOrCreateRunningWidget(widgetSerialId)
        // The resource uses the info resolved from the favorite (or the default) plus the stored
        // style, then gets the current theme.
        val resource =
            WidgetRenderResource(
                WidgetRenderType.DESKTOP,
                context,
                data.widgetInfo,
                widgetSerialId,
                systemWidgetId,
                dataStore.getWidgetData(widgetSerialId),
            )
        componentAdapter.applyCurrentTheme(resource)
        return resource
    }

    /**
     * Thin read of the stored style; callers get whatever dataStore returns for unknown serials.
     */
    fun getWidgetStyle(serialId: String): JsonStore {
        return dataStore.getWidgetData(serialId)
    }

    open fun enableClickVibrator(enableClickVibrator: Boolean) {
        mEnableClickVibrator = enableClickVibrator
    }

    open fun enableClickVibrator(): Boolean {
        return mEnableClickVibrator
    }

    /**
     * True only for 2x1, 2x2, 4x1, 4x2 and 4x4; for example 2x1 passes while 1x2 and 3x3 fail.
     */
    private fun isAllowedPreviewSize(width: Int, height: Int): Boolean {
        return width == 2 && height == 1 || width == 2 && height == 2 || width == 4 && height == 1 ||
            width == 4 && height == 2 || width == 4 && height == 4
    }

    /**
     * 初始化小组件
     */
    fun init(context: Context) {
        // The context is stored first because clearCache, the lazies and every
        // WidgetRenderResource need it.
        this.context = context
        if (WidgetDatabase.INSTANCE == null) {
            // 初始化数据库
            val databaseBuilder = Room.databaseBuilder(
                context.applicationContext,
                WidgetDatabase::class.java,
                "comm_widget.db",
            )
            databaseBuilder.allowMainThreadQueries()
            databaseBuilder.fallbackToDestructiveMigration()
            databaseBuilder.addMigrations(MigrationV1ToV2(1, 2))
            databaseBuilder.addMigrations(MigrationV2ToV3(2, 3))
            // Built once per process; versions 1→2 and 2→3 migrate, any other upgrade path
            // recreates the database, and main-thread queries are allowed for reads such as the
            // idle cleanup.
            WidgetDatabase.INSTANCE = databaseBuilder.build() as WidgetDatabase
        }
        // Only schedules the cleanup on the current thread's idle queue.
        clearCache()
        // 小部件编辑信息
        SDKWidgetMMKVUtils.mmkv.remove("will_create_widget")
        // 初始化invoke类
        mappingManager.scanMapping(this)
        // Released design previews are destroyed on the main looper, run in place when the release
        // already happens there.
        previewWidgetCache.setListener { _, data ->
            val release = Runnable {
                val widget = data.widget
                Logger.info(TAG, "design widget released name=${data.widgetInfo.widgetName}")
                widget.onDestroy()
            }
            if (Looper.getMainLooper() == Looper.myLooper()) {
                release.run()
            } else {
                BaseApplication.postMain(release)
            }
        }
        // Released item previews are only logged; no lifecycle call is made on them.
        itemPreviewWidgetCache.setListener { _, widget ->
            Logger.info(TAG, "item widget released class=${widget?.javaClass?.name}, addr=$widget")
        }
    }

    /**
     * 事件映射执行
     *
     * @param context    上下文
     * @param intent     意图
     * @return 是否成功
     */
    fun invoke(context: Context, intent: Intent): Boolean {
        // Routes the intent to a @MappingCommand method of this class found by scanMapping; any
        // Exception is logged and reported as false.
        return try {
            mappingManager.invokeMapping(this, context, CyIntent(intent))
        } catch (e: Exception) {
            Logger.error(TAG, "invoke mapping error action=${intent.action}", e)
            false
        }
    }

    /**
     * 创建小部件信息
     *
     * @param clazz 类
     * @return 小部件信息
     */
    open fun newWidgetInfo(clazz: Class<out SDKWidget?>): WidgetInfo {
        // Requires @WidgetMeta on every class and @DesignBinding on any class that is not an
        // SDKDefaultWidget; violations throw IllegalArgumentException.
        val widgetMeta = clazz.getAnnotation(WidgetMeta::class.java)
        if (widgetMeta != null) {
            val annotation = clazz.getAnnotation(DesignBinding::class.java)
            // 非默认部件必须要有注解
            if (annotation == null && !SDKDefaultWidget::class.java.isAssignableFrom(clazz)) {
                throw IllegalArgumentException("@DesignConfigure is null class=" + clazz.name)
            } else {
                val sdkWidgetInfo = WidgetInfo()
                sdkWidgetInfo.clazz = clazz
                if (annotation != null) {
                    sdkWidgetInfo.designClass = annotation.value.java
                }
                sdkWidgetInfo.enable = widgetMeta.enable
                sdkWidgetInfo.widgetName = widgetMeta.widgetName
                sdkWidgetInfo.widgetDescription = widgetMeta.widgetDescription
                sdkWidgetInfo.widgetId = widgetMeta.widgetId
                sdkWidgetInfo.tags = widgetMeta.tags
                sdkWidgetInfo.previewWidth = widgetMeta.previewWidth
                sdkWidgetInfo.previewHeight = widgetMeta.previewHeight
                // 默认设计图宽度就是预览图的长宽
                sdkWidgetInfo.designWidth = widgetMeta.previewWidth
                sdkWidgetInfo.designHeight = widgetMeta.previewHeight
                sdkWidgetInfo.canVerResize = widgetMeta.canVerResize
                sdkWidgetInfo.canHorResize = widgetMeta.canHorResize
                sdkWidgetInfo.needVip = widgetMeta.needVip
                sdkWidgetInfo.previewViewApi = widgetMeta.previewViewApi
                sdkWidgetInfo.minSdk = widgetMeta.miniSdkSupportApi
                sdkWidgetInfo.previewAnimated = widgetMeta.previewAnimated
                // A widgetTypeMap entry replaces the annotation name with a localized string
                // resource.
                val designConfigure =
                    (componentAdapter as ComponentAdapterImpl).widgetTypeMap[sdkWidgetInfo.clazz] as WidgetTypeEnumPlus?
                if (designConfigure != null) {
                    sdkWidgetInfo.widgetName =
                        AppContextHolder.getContext()
                            .getString(designConfigure.widgetNameId)
                }
                return sdkWidgetInfo
            }
        } else {
            throw IllegalArgumentException("@WidgetConfig is null class=" + clazz.name)
        }
    }

    /**
     * 刷新某个类型所有的小部件
     *
     * @param clazz clazz
     */
    fun notifyWidgetByType(clazz: Class<out SDKWidget?>) {
        // Matches running instances by class name, so widgets not yet loaded into runningWidgets
        // are not refreshed; each match re-renders every system widget of its serial.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            BaseApplication.postMain {
                notifyWidgetByType(clazz)
            }
            return
        }
        runningWidgets.forEach {
            if (it.widget.javaClass.name == clazz.name) {
                notifyWidget(it.serialId)
            }
        }
    }

    open fun onAllowPrivacyPolicyTipsEnter(widgetData: RunningWidgetData): SDKWidget {
        val widget = widgetData.widget
        // Bit 2 of pauseState marks that tips mode is already on. Example: pauseState 3 gives 3
        // and 2 = 2, so this block is skipped; pauseState 1 gives 0 and the widget enters tips
        // mode.
        if (widget.pauseState and 2 != 2) {
            val pause = widget.isPause
            widget.onPrivacyPolicyTips(true)
            // onPause is called only on the transition from running to paused.
            if (!pause) {
                Logger.info(TAG, "sdk widget onPause")
                widget.onPause()
            }
        }
        // 创建隐私政策小部件
        var privacyPolicyTipWidget = widgetData.privacyWidget
        // The tips widget shares the real widget's serial and is created lazily without onCreate,
        // then cached on the running data.
        if (privacyPolicyTipWidget == null) {
            privacyPolicyTipWidget = createWidget(widgetData.serialId, privacyPolicyTipWidgetInfo)
            widgetData.privacyWidget = privacyPolicyTipWidget
        }
        return privacyPolicyTipWidget
    }

    open fun onAllowPrivacyPolicyTipsExit(widgetData: RunningWidgetData) {
        val widget = widgetData.widget
        // Without bit 2 there is no tips state to undo, so only the cached tips widget is dropped.
        if (widget.pauseState and 2 != 2) {
            widgetData.privacyWidget = null
            return
        }
        val pause = widget.isPause
        widget.onPrivacyPolicyTips(false)
        // Resumes only when leaving tips mode actually unpauses it; another pause reason, such as
        // the screen being off, keeps the widget paused.
        if (pause && !widget.isPause) {
            Logger.info(TAG, "sdk widget onResume")
            widget.onResume()
        }
        widgetData.privacyWidget = null
    }

    open fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        systemWidgetId: Int,
        newOptions: Bundle,
        minWidth: Int,
        minHeight: Int,
        canVerResize: Boolean,
        canHorResize: Boolean
    ) {
        // The size and resize hints reach createDefaultWidget only when this resolution falls back
        // to a new default widget.
        Logger.info(TAG, "onAppWidgetOptionsChanged")
        val widgetData = findOrCreateRunningWidget(
            systemWidgetId,
            minWidth,
            minHeight,
            canVerResize,
            canHorResize,
        )

        val widget = dataStore.getWidgetInfo(systemWidgetId)
        if (widget != null) {
            // Bundle.getInt yields 0 for absent keys, so missing options are compared and stored
            // as 0.
            val maxHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val maxWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            val minHeight = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)

            // A change in any of the four stored bounds persists the new ones and re-renders,
            // since the layout depends on them.
            if (widget.sysWidgetMaxHeight != maxHeight
                || widget.sysWidgetMaxWidth != maxWidth
                || widget.sysWidgetMinHeight != minHeight
                || widget.sysWidgetMinWidth != minWidth
            ) {
                Logger.info(
                    TAG,
                    String.format(
                        Locale.getDefault(),
                        "widget size change sysWidgetMaxHeight=%d,sysWidgetMaxWidth=%d,sysWidgetMinHeight=%d,sysWidgetMinWidth=%d",
                        maxHeight,
                        maxWidth,
                        minHeight,
                        minWidth
                    )
                )
                widget.sysWidgetMaxHeight = maxHeight
                widget.sysWidgetMaxWidth = maxWidth
                widget.sysWidgetMinHeight = minHeight
                widget.sysWidgetMinWidth = minWidth
                dataStore.insertWidget(widget)
                notifyWidget(systemWidgetId) // 小部件大小要更新
            }
        }
        val style = getWidgetStyle(widgetData.serialId)
        val sdkWidget = widgetData.widget
        // The caller's options bundle is modified in place to carry the system id for the widget.
        newOptions.putInt("_system_widget_id", systemWidgetId)
        sdkWidget.onAppWidgetOptionsChanged(style, newOptions)
    }

    /**
     * Posts one deletion event carrying the number of ids, then drops each running entry and
     * stored binding.
     */
    open fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val liveData = WidgetEventLiveData.getInstance()
        liveData.postValue(
            WidgetEventLiveData.Event(
                "WIDGET_DELETED_LOCAL_ACTION",
                appWidgetIds.size
            )
        )
        for (appWidgetId in appWidgetIds) {
            Logger.info(TAG, "onDeleted systemWidgetId=$appWidgetId")
            val data = runningWidgets.remove(appWidgetId)
            if (data != null) {
                val wgt = data.widgetInfo
                val binds = data.bindSystemWidget
                // The instance is destroyed only when no auto-update attachments are recorded;
                // otherwise it is removed from runningWidgets but not destroyed.
                if (binds.isEmpty()) {
                    Logger.info(TAG, "onDeleted widget ${wgt?.widgetName}, call onDestroy")
                    data.widget.onDestroy()
                } else {
                    val systemWidgetIds = ArrayList<Int?>(binds.size)
                    for (attachSystemWidget in binds.entries) {
                        systemWidgetIds.add(attachSystemWidget.key)
                    }
                    Logger.info(TAG, "onDeleted widget ${wgt?.widgetName}, has other bind desktop systemIds=$systemWidgetIds")
                }
            }

            // 小部件删除后，绑定关系也要删除掉
            dataStore.deleteWidget(appWidgetId)
        }
    }

    fun onRestored(
        oldWidgetId: Int,
        newWidgetId: Int
    ) {
        Logger.info(TAG, "onIdRemap oldWidgetId=$oldWidgetId,newWidgetId=$newWidgetId")
        // Nothing is remapped when the old id has no binding.
        val info = dataStore.getWidgetInfo(oldWidgetId) ?: return
        val oldSerialId = info.serialId
        //如果新的id本来有关联元素，使用其serialId
        val sameSerialData = dataStore.getWidgetInfo(newWidgetId)
        // Example: if newWidgetId already has a binding with serial "s2", "s2" is reused;
        // otherwise a fresh serial is minted.
        var newSerialId = ConfigProvider.newSerialId()
        if (sameSerialData != null) {
            newSerialId = sameSerialData.serialId
        }
        Logger.info(TAG, "newSerialId=$newSerialId")
        // The stored serial is rewritten before the data directory is renamed to match it.
        dataStore.updateWidgetSerial(oldWidgetId, oldSerialId, newSerialId)
        //修改数据源控件数据目录名称
        val outFilesDir =
            context.getExternalFilesDir(null)
                ?: context.filesDir
        val dirPath = File(outFilesDir, ".widget")
        val oldDir = File(dirPath, oldSerialId)
        val newDir = File(dirPath, newSerialId)
        val oldDirAbsolutePath = oldDir.absolutePath
        DensityUtil.renameFile(oldDirAbsolutePath, newDir.absolutePath)

        // Resolves by the new system id, so the widget receiving onRestored is built from the
        // updated binding.
        val widget = findOrCreateRunningWidget(newWidgetId).widget
        widget.onRestored(oldWidgetId, newWidgetId, oldSerialId, newSerialId)
    }

    /**
     * 小部件更新事件
     */
    open fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        minWidth: Int,
        minHeight: Int,
        canVerResize: Boolean,
        canHorResize: Boolean
    ) {
        // The size and resize arguments are only logged here; each id is rendered as an auto
        // update.
        Logger.info(
            TAG,
            "minWidth=$minWidth, minHeight=$minHeight, canVerResize=$canVerResize, canHorResize=$canHorResize, appWidgetIds=${
                appWidgetIds.contentToString()
            }",
        )
        for (systemWidgetId in appWidgetIds) {
            notifyWidget(systemWidgetId, true)
        }

        // Remove then post debounces the stale-widget check: every onUpdate pushes it back to 10 s
        // after the latest call.
        BaseApplication.removeMainCallbacks(mDelayInspectAutoNotifyAllWidget)
        BaseApplication.postMainDelayed(mDelayInspectAutoNotifyAllWidget, 10000L)
    }

    fun onWidgetEvent(action: String, bundle: Bundle) {
        Logger.info(TAG, "action=$action")
        // Only widgets currently loaded in runningWidgets receive the event.
        runningWidgets.forEach {
            it.widget.onEvent(action, bundle)
        }
    }

    /**
     * Gives this action a mapping target that does nothing, so such intents are consumed silently.
     */
    @MappingCommand("action_null_event")
    private fun invokeNullEvent() {
    }

    @MappingCommand("action_screen_off")
    private fun invokeScreenOff() {
        Logger.info(TAG, "onScreenOff")
        runningWidgets.forEach {
            val widget = it.widget
            val pause = widget.isPause
            // onPause is called only when turning the screen off actually pauses the widget.
            widget.onScreen(false)
            if (!pause && widget.isPause) {
                widget.onPause()
            }
        }
    }

    @MappingCommand("action_screen_on")
    private fun invokeScreenOn() {
        Logger.info(TAG, "onScreenOn")
        // After resuming, attachments whose last auto update is more than 30 min old are
        // re-rendered, keyed by the widget's own serial id.
        val map = dataStore.groupWidgetsBySerial()
        runningWidgets.forEach { data ->
            val widget = data.widget
            val pause = widget.isPause
            widget.onScreen(true)
            if (pause && !widget.isPause) {
                widget.onResume()
            }
            for (attachSystemWidget in data.bindSystemWidget.values) {
                if (SystemClock.elapsedRealtime() - attachSystemWidget.lastUpdateTime > 1800000L) {
                    Logger.info(TAG, "onScreenOn fix notifyWidget auto update.")
                    val list = map[widget.widgetSerialId]
                    if (list != null) {
                        for (record in list) {
                            notifyWidget(data, attachSystemWidget.systemWidgetId, true)
                        }
                    }
                }
            }
        }
    }

    @MappingCommand("action_widget_click")
    private fun invokeWidgetClick(
        context: Context,
        intent: CyIntent,
        @IntentExtra(defVal = "-1", value = "_system_widget_id") systemWidgetId: Int,
        @IntentExtra(defVal = "-1", value = "_widget_id") widgetId: Int,
        @IntentExtra("_widget_serial_id") serialId: String?,
        @IntentExtra(defVal = "-1", value = "_view_id") viewId: Int
    ) {
        // A missing extra defaults to -1, which resolves to an unbound system widget and therefore
        // to pending-create or default data.
        val widget = findOrCreateRunningWidget(systemWidgetId).widget
        Logger.info(
            TAG,
            "invokeWidgetClick systemWidgetId:$systemWidgetId widgetId:$widgetId serialId:$serialId viewId:$viewId"
        )
        // A true onTouch result consumes the event; otherwise onClick runs and any Throwable it
        // raises is logged as a warning, not rethrown.
        if (widget.onTouch(context, intent, viewId)) {
            return
        }
        try {
            widget.onClick(context, intent, viewId)
        } catch (e: Throwable) {
            Logger.warn(TAG, "invokeWidgetClick error:${e.message}")
        }
    }

    @MappingCommand("action_widget_comm_click")
    private fun invokeWidgetCommClick(
        context: Context,
        intent: CyIntent,
        @IntentExtra(defVal = "-1", value = "_system_widget_id") systemWidgetId: Int,
        @IntentExtra(defVal = "-1", value = "_widget_id") widgetId: Int,
        @IntentExtra("_widget_serial_id") serialId: String?,
        @IntentExtra(defVal = "-1", value = "_view_id") viewId: Int,
        @IntentExtra(defVal = "", value = "_tag") tag: String
    ) {
        Logger.info(
            TAG,
            "invokeWidgetCommClick systemWidgetId:$systemWidgetId widgetId:$widgetId serialId:$serialId viewId:${viewId}tag:$tag"
        )
        val widget = findOrCreateRunningWidget(systemWidgetId).widget
        try {
            // An empty or unknown tag matches no branch and is ignored; failures in the started
            // flows are logged as warnings.
            when (tag) {
                "close_mode" -> widget.widgetEditMode(false)
                "edit_style" -> widget.startDesignActivity(
                    context,
                    Intent().putExtra("_system_widget_id", systemWidgetId)
                )
                "choose_type" -> widget.startWidgetChooseActivity(context, systemWidgetId)
                "vip_tips" -> widget.startWidgetPurchaseActivity(context)
            }
        } catch (e: Throwable) {
            Logger.warn(TAG, "invokeWidgetCommClick click error:${e.message}")
        }
    }

    @MappingCommand("action_widget_item_click")
    private fun invokeWidgetItemClick(
        context: Context,
        intent: CyIntent,
        @IntentExtra(defVal = "-1", value = "_system_widget_id") systemWidgetId: Int,
        @IntentExtra(defVal = "-1", value = "_widget_id") widgetId: Int,
        @IntentExtra(defVal = "-1", value = "_listview") listview: Int,
        @IntentExtra(defVal = "-1", value = "_view_id") viewId: Int,
        @IntentExtra(defVal = "-1", value = "_pos") pos: Int
    ) {
        Logger.info(
            TAG,
            "invokeWidgetItemClick systemWidgetId:$systemWidgetId widgetId:$widgetId listview:$listview viewId:$viewId pos:$pos"
        )
        val data = findOrCreateRunningWidget(systemWidgetId)
        // Clicks sent with the tips widget's id go to the tips instance, created on demand under
        // the same serial; all other clicks reach the real widget.
        if (widgetId == privacyPolicyTipWidgetInfo.widgetId) {
            Logger.info(TAG, "invokeWidgetItemClick dispatch to privacyPolicyTipWidget.onItemClick")
            var privacyPolicyTipWidget = data.privacyWidget
            if (privacyPolicyTipWidget == null) {
                privacyPolicyTipWidget = createPrivacyPolicyTipWidget(data.serialId)
                data.privacyWidget = privacyPolicyTipWidget
            }
            privacyPolicyTipWidget.onItemClick(context, intent, listview, viewId, pos)
            return
        }
        Logger.info(TAG, "invokeWidgetItemClick dispatch to SDKWidget.onItemClick")
        data.widget.onItemClick(context, intent, listview, viewId, pos)
    }

    /**
     * 注册小组件
     *
     * @param clazz 类
     */
    fun register(clazz: Class<out SDKWidget?>?) {
        // A null class is ignored; a class missing its annotations makes newWidgetInfo throw
        // before anything is added.
        if (clazz == null) {
            return
        }
        val widgetInfo = newWidgetInfo(clazz)
        val clazzName = widgetInfo.clazz.simpleName
        val widgetName = widgetInfo.widgetName
        val widgetId = widgetInfo.widgetId
        Logger.info(TAG, "register widget clazz=$clazzName name=$widgetName widgetId=$widgetId")
        widgetInfoManager.add(widgetInfo)
    }

    /**
     * 注册默认part
     *
     * @param clazz 类
     */
    fun registerDefaultWidget(clazz: Class<out SDKDefaultWidget?>) {
        // Sets the fallback info only; the default class is not added to widgetInfoManager, so
        // getRegisterWidgets and searchWidgetsInfo do not list it unless it is also registered.
        val widgetInfo = newWidgetInfo(clazz)
        defaultSdkWidgetInfo = widgetInfo
        val clazzName = widgetInfo.clazz
        val widgetName = widgetInfo.widgetName
        val widgetId = widgetInfo.widgetId
        Logger.info(TAG, "register default widget clazz=$clazzName name=$widgetName widgetId=$widgetId")
    }

    //注册隐私政策小部件，隐私政策不修改绑定关系
    fun registerPrivacyPolicyTipWidget(clazz: Class<out SDKDefaultWidget?>) {
        // Stored apart from the registry; notifyWidget and invokeWidgetItemClick use it without
        // changing any binding.
        val widgetInfo = newWidgetInfo(clazz)
        privacyPolicyTipWidgetInfo = widgetInfo
        val clazzName = widgetInfo.clazz
        val widgetName = widgetInfo.widgetName
        val widgetId = widgetInfo.widgetId
        Logger.info(TAG, "register privacy policy widget clazz=$clazzName name=$widgetName widgetId=$widgetId")

    }

    fun saveFavorite(widgetSerialId: String, widgetId: Int, style: JsonStore?) {
        // Stores the favorite record that bindWidget checks and findOrCreateRunningWidget(serial)
        // reads its widget id from.
        dataStore.saveFavorite(widgetSerialId, widgetId, style)
    }

    open fun searchWidgetsInfo(
        minWidth: Int,
        minHeight: Int,
        canVerResize: Boolean,
        canHorResize: Boolean
    ): List<WidgetInfo> {
        //筛选
        val list: MutableList<WidgetInfo> = ArrayList()
        val boxWidgets = widgetInfoManager.allData
        for (widgetInfo in boxWidgets) {
            // A widget is kept only when its design size fits within the host's minimum size, and
            // it is dropped when the host needs a resize direction the widget lacks. Example:
            // design 2x2, minimum 4x2, host canVerResize true, widget canVerResize false →
            // excluded.
            if (widgetInfo.designWidth <= minWidth && widgetInfo.designHeight <= minHeight) {
                if (!widgetInfo.canVerResize && canVerResize) {
                    continue
                }
                if (!widgetInfo.canHorResize && canHorResize) {
                    continue
                }
                list.add(widgetInfo)
            }
        }
        return list
    }

    /**
     * 服务注册
     *
     * @param componentAdapter 服务
     */
    fun setServiceAdapter(componentAdapter: WidgetStyler) {
        // Must be a ComponentAdapterImpl, since newWidgetInfo and notifyWidget cast it.
        this.componentAdapter = componentAdapter
    }

    @Deprecated("不应该直接修改样式")
    fun setWidgetStyle(serialId: String, style: JsonStore) {
        // Writes the style directly; running widgets see it on their next render, because
        // notifyWidget re-reads the style.
        dataStore.saveWidgetData(style, serialId)
    }

    fun widgetClickVibrator(activity: Activity) {
        val intent = activity.intent
        // Reacts only to launches whose `_from` extra is "PendingIntent", and removes that extra
        // so a later call on the same intent does not vibrate again.
        if ("PendingIntent" == intent.getStringExtra("_from")) {
            intent.removeExtra("_from")
            if (enableClickVibrator()) {
                val vibrator = VibratorHolder.get().vibrator
                if (vibrator != null && vibrator.hasVibrator()) {
                    // A 50 ms pulse, sent only when click vibration is enabled and the device
                    // reports a vibrator.
                    vibrator.vibrate(50L)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AppWidgetCenter"
        const val ACTION_LOGIN = "ACTION_LOGIN"
        const val ACTION_LOGOUT = "ACTION_LOGOUT"
        const val ACTION_REFRESH_ACCOUNT = "ACTION_REFRESH_ACCOUNT"
        const val DEFAULT_WIDGET_ID = -1
        /**
         * Eagerly built singleton returned by get(); the methods that call get() expect it to be
         * the same instance the host initialized and registered.
         */
        private val sInstant = AppWidgetCenter()

        @JvmStatic
        fun get(): AppWidgetCenter {
            return sInstant
        }
    }
}

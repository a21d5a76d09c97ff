/*
 * Serves as the base class for one desktop widget instance, identified by widgetSerialId.
 * Subclasses render RemoteViews in onUpdateView and receive lifecycle, click, event and resize
 * callbacks. The base class sends refreshes through AppWidgetCenter, builds intents and
 * PendingIntents for the design, chooser and purchase screens, and shows toasts. Static settings
 * come from the WidgetMeta annotation, read lazily through configure, and every intent builder
 * takes widgetId from it. Battery, broadcast and realtime observers are registered against this
 * instance, and onDestroy undoes the runtime and battery registrations.
 */
package com.jalnezo.comm.widget.sdk

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.jalnezo.comm.widget.global.utils.FloatBallSettings
import com.jalnezo.comm.widget.sdk.runtime.RealtimeManager
import com.jalnezo.comm.widget.sdk.runtime.WidgetRuntime
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.comm.widget.sdk.utils.WidgetUtils
import com.jalnezo.jni.RaccoonComm
import com.dalsatec.core.utils.ToastUtils
import java.io.File
import java.text.ParseException
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import unnamed.BatteryMonitor
import unnamed.BatteryState
import unnamed.ButtonClickAction
import unnamed.WidgetStyler
import unnamed.DesignBinding
import unnamed.DefaultDesignFragment
import unnamed.EventCallback
import unnamed.IncrementalIdGenerator
import unnamed.AppContextHolder
import unnamed.JsonStore
import unnamed.Logger
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import android.widget.RemoteViewsService.RemoteViewsFactory

abstract class SDKWidget(val context: Context, val widgetSerialId: String) {

    companion object {
        private const val TAG = "SDKWidget"
        /**
         * Bit flags that are combined in pauseState. Each pause reason owns one bit, so reasons
         * can be set and cleared independently; screen off plus privacy tips gives 1 or 2 = 3.
         */
        const val PAUSE_STATE_SCREEN = 1 shl 0
        const val PAUSE_STATE_PRIVACY_POLICY_TIPS = 1 shl 1

        /**
         * Reads WidgetMeta from the runtime subclass. Because of the !!, a subclass without the
         * annotation throws NullPointerException the first time configure is used.
         */
        internal fun resolveConfigure(widget: SDKWidget): WidgetMeta {
            return widget.javaClass.getAnnotation(WidgetMeta::class.java)!!
        }
        /**
         * Returns the fragment class named by DesignBinding. If the binding is absent, it reports
         * the class name through ButtonClickAction and returns null, so callers must allow for no
         * design fragment.
         */
        internal fun resolveDesignClass(widget: SDKWidget): Class<out DefaultDesignFragment>? {
            val cls = widget.javaClass
            return cls.getAnnotation(DesignBinding::class.java)?.value?.java
                ?: run {
                    ButtonClickAction.report("未配置 DesignFragment ${cls.name}")
                    return null
                }
        }

        /**
         * 是否需要VIP提示：非VIP且部件创建已超过[trialDay]天
         */
        fun needVipTips(trialDay: Int = 1, widgetSerialId: String): Boolean {
            // VIP users never get the tip, and a widget with no favorite record in dataStore also
            // returns false.
            if (RaccoonComm.isVip()) return false
            val record = AppWidgetCenter.get().dataStore.getFavorite(widgetSerialId) ?: return false
            val createTime = record.createTime
            // Converts the trial length to milliseconds; trialDay = 1 gives 86,400,000.
            val dayS = trialDay * 24 * 60 * 60_000L
            // Compares the absolute distance, so a createTime that lies dayS or more after the
            // current time also returns true.
            return abs(System.currentTimeMillis() - createTime) >= dayS
        }
    }
    /**
     * Holds the undo lambdas for battery listeners. A non-empty list also marks that an observer
     * is already registered; onDestroy runs the lambdas and empties the list.
     */
    private val batteryCleanups = mutableListOf<() -> Unit>()

    /**
     * Lazy, so the annotation lookup runs once per instance, on the first read by an intent
     * builder or a caller.
     */
    open val configure: WidgetMeta by lazy { resolveConfigure(this) }

    open val designClass: Class<out DefaultDesignFragment>? by lazy { resolveDesignClass(this) }

    /** 主动刷新监听器，设置后由它处理刷新 **/
    open var onRefreshListener: OnRefreshListener? = null

    /** 小部件暂停状态 **/
    var pauseState = 0
        /**
         * Changed only through onScreen and onPrivacyPolicyTips, one bit at a time.
         */
        private set

    /** 是否处于暂停状态（任一暂停原因成立） **/
    val isPause get() = pauseState != 0

    interface OnRefreshListener {
        fun onNotify()
    }

    /**
     * 小部件的缓存目录
     */
    open val widgetCacheDir: File
        get() = File(
            context.externalCacheDir ?: context.cacheDir,
            ".widget${File.separator}${widgetSerialId}"
        )

    /**
     * 部件创建回调
     */
    open fun onCreate(res: WidgetRenderResource) {
        Logger.log(TAG, "onCreate class=${this.javaClass}")
    }

    /**
     * 小部件挂载到桌面
     */
    open fun onAttachToDesktop(systemWidgetId: Int) {
        Logger.log(TAG, "onAttachToDesktop systemWidgetId=$systemWidgetId class=${this.javaClass}")
    }

    /**
     * 小部件从桌面卸载
     */
    open fun onDetachFromDesktop(systemWidgetId: Int) {
        Logger.log(
            TAG,
            "onDetachFromDesktop systemWidgetId=$systemWidgetId class=${this.javaClass}"
        )
    }

    /**
     *生成部件视图
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    abstract fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews

    /**
     *资源回收
     */
    open fun onDestroy() {
        // Releases what WidgetRuntime keeps under this instance, which is the same owner key that
        // observeBroadcast passes to subscribe.
        WidgetRuntime.clearOwner(this)

        // Removes each battery callback from BatteryMonitor, then clears the list so a later
        // observeBattery call can register again.
        batteryCleanups.forEach { it() }
        batteryCleanups.clear()

        Logger.log(TAG, "onDestroy ${this.javaClass.name}")
    }

    /**
     *用于设计页的部件预览图
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    open fun onDesignPreviewView(res: WidgetRenderResource): View {
        // Inflates the desktop RemoteViews into a real View with no parent, so previews reuse the
        // same rendering and pass on its exceptions.
        return onUpdateView(res).apply(res.context, null)
    }

    /**
     *生成部件预览图，默认同[onDesignPreviewView]
     */
    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    open fun onItemPreviewView(res: WidgetRenderResource): View {
        return onDesignPreviewView(res)
    }

    /**
     * 定时回调
     */
    open fun onTimeline(
        res: WidgetRenderResource,
    ): Boolean {
        // The default does nothing with timeline ticks and returns false.
        return false
    }

    /**
     * 点击事件触发
     */
    open fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int,
    ) {

    }

    /**
     * 触摸事件回调
     */
    open fun onTouch(
        context: Context,
        intent: CyIntent,
        viewId: Int,
    ): Boolean {
        return false
    }

    /**
     * 列表类部件点击
     */
    open fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int,
    ) {

    }

    /** 登录状态切换回调 **/
    open fun onEvent(action: String, bundle: Bundle) {
        // Login and logout both just request a refresh; the default ignores every other action.
        when (action) {
            "ACTION_LOGIN" -> {
                notifyWidget()
            }

            "ACTION_LOGOUT" -> {
                notifyWidget()
            }
        }
    }

    /** 当前部件移除回调 **/
    open fun onCancelFavorite() {
        Logger.log(TAG, "onDelete ${javaClass.name}")
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    fun onPrivacyPolicyTips(isTips:Boolean) {
        // Sets or clears only the privacy bit and leaves the screen bit alone; pauseState 1 with
        // isTips true becomes 3, and false returns it to 1.
        pauseState = if (isTips) pauseState or PAUSE_STATE_PRIVACY_POLICY_TIPS
        else pauseState and PAUSE_STATE_PRIVACY_POLICY_TIPS.inv()
    }

    open fun onScreen(isOn: Boolean) {
        // The sense is inverted: screen on clears the screen bit and screen off sets it, so
        // isPause is true whenever the screen is off.
        pauseState = if (isOn) pauseState and PAUSE_STATE_SCREEN.inv()
        else pauseState or PAUSE_STATE_SCREEN
    }

    /**
     * 部件尺寸改变回调
     */
    open fun onAppWidgetOptionsChanged(
        style: JsonStore,
        newOptions: Bundle
    ) {

    }

    /**
     * [call]的回调
     */
    open fun onCall(obj: Any?) {

    }

    /**
     * 调用[onCall]
     */
    open fun call(obj: Any?) {
        // Forwards to onCall on the same instance with the argument unchanged.
        onCall(obj)
    }

    /**
     * 将一个[PendingIntent]拉起到Activity
     */
    open fun createActivityPendingIntent(
        systemWidgetId: Int,
        intent: Intent,
    ): PendingIntent {
        // These extras let the launched activity identify the desktop widget id, this instance and
        // its widget type.
        intent.putExtra("_system_widget_id", systemWidgetId)
        intent.putExtra("_serial_id", widgetSerialId)
        intent.putExtra("_widget_id", configure.widgetId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // IncrementalIdGenerator gives a new request code on each call, so each PendingIntent
        // stays distinct instead of updating an earlier one built from an equal intent.
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            IncrementalIdGenerator.nextId(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12, PendingIntent needs an explicit mutability flag, and
                // FLAG_MUTABLE is the one given here. UPDATE_CURRENT refreshes the extras if a
                // matching PendingIntent already exists.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    /**
     * 通知刷新部件，设置了[onRefreshListener]时交由它处理
     */
    fun notifyWidget() {
        // onNotify returns Unit, never null, so the elvis branch runs only when no listener is
        // set. A listener fully replaces the AppWidgetCenter refresh.
        onRefreshListener?.onNotify() ?: AppWidgetCenter.get().notifyWidget(widgetSerialId)
    }

    /**
     * 强制刷新部件
     */
    fun forceRefreshWidget() {
        // Passes no serial id, unlike notifyWidget, which names this instance.
        WidgetUtils.forceRefreshWidget()
    }

    /**
     * 空实现
     */
    fun notifyTimeline() {
    }

    /**
     * 通知列表部件数据已改变
     */
    fun notifyWidgetListView(systemWidgetId: Int, listview: Int) {
        // A systemWidgetId of -1 means there is no desktop widget to notify, so the call is
        // skipped.
        if (systemWidgetId != -1) {
            AppWidgetManager.getInstance(context)
                .notifyAppWidgetViewDataChanged(systemWidgetId, listview)
        }
    }

    /**
     *创建列表部件的RemoteViewsFactory
     */
    open fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory? {
        // The null default means this widget supplies no list adapter for any adapterName.
        return null
    }

    /**
     * 是否为默认部件
     */
    open fun isDefaultWidget(): Boolean {
        return false
    }

    /**
     * 部件被恢复回调
     */
    open fun onRestored(
        oldWidgetId: Int,
        newWidgetId: Int,
        oldSerialId: String,
        newSerialId: String,
    ) {

    }

    /**
     * 封装了几个常用的Toast展示接口
     */
    fun toast(msg: Int) {
        ToastUtils.showResource(msg)
    }
    fun toast(tip: Boolean, stringId: Int) {
        // Shows the toast only when tip is true, so callers can pass a condition inline.
        if (tip) toast(stringId)
    }

    /**
     * 封装了几个常用的Toast展示接口
     */
    fun toast(msg: String?) {
        ToastUtils.show(msg)
    }

    /**
     * 封装了几个常用的Toast展示接口
     */
    fun toast(stringId: Int, vararg args: Any?) {
        // Formats the resource string with the given arguments before handing the text to the
        // String overload.
        toast(String.format(context.getString(stringId), *args))
    }

    /**
     * 封装了几个常用的Toast展示接口
     */
    fun toast(format: String?, vararg args: Any?) {
        // With no arguments, the text is shown as is, so a null or a literal % never reaches
        // String.format. With arguments, a null format throws through !!.
        if (args.isEmpty()) {
            toast(format)
        } else {
            toast(String.format(format!!, *args))
        }
    }

    /**
     * 从部件内可以跳出COMM的配置页
     */
    @JvmOverloads
    fun startDesignActivity(context: Context, intent: Intent? = null) {
        (intent ?: Intent()).let {
            val componentAdapter = AppWidgetCenter.get().componentAdapter
            // Works on the caller's intent when one is given, so extras such as check_tab_name are
            // kept while the target class and id extras are set here.
            it.setClass(context, WidgetDesignActivity::class.java)
            // NEW_TASK is needed because the context may not be an Activity, such as a widget's
            // context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putExtra("_widget_serial_id", widgetSerialId)
            it.putExtra("_widget_id", configure.widgetId)
            context.startActivity(it)
        }
    }

    /**
     * 从部件内可以跳出COMM的配置页并且选择指定的Tab
     */
    fun startDesignActivityCheckTab(context: Context, tabName: String?) {
        val intent = Intent().apply {
            // The design screen receives the tab to select through this extra, which
            // startDesignActivity keeps.
            putExtra("check_tab_name", tabName)
        }
        startDesignActivity(context, intent)
    }

    /**
     * 通过[PendingIntent]在部件内可以跳出COMM的配置页
     */
    fun getDesignActivity(res: WidgetRenderResource): PendingIntent {
        // res.widgetId is passed as the system widget id of the desktop widget.
        return getDesignActivity(res.widgetId,null)
    }

    /**
     * 通过[PendingIntent]在部件内可以跳出COMM的配置页并且选择指定的Tab
     */
    fun getDesignActivityCheckTab(res: WidgetRenderResource, tabLabel: String?): PendingIntent {
        val intent = Intent().apply {
            putExtra("check_tab_name", tabLabel)
        }
        return getDesignActivity(res.widgetId,intent)
    }

    /**
     * 通过[PendingIntent]在部件内可以跳出COMM的配置页
     */
    private fun getDesignActivity(systemWidgetId: Int, intent: Intent?): PendingIntent {
        (intent ?: Intent()).let { i ->
            val random = IncrementalIdGenerator.nextId()
            // The data URI carries a fresh number, so intents differ under Intent.filterEquals.
            // For example, widgetId 3, system id 57, serial abc and inc 12 give
            // go_design?_widget_id=3&_system_widget_id=57&_widget_serial_id=abc&_inc=12.
            i.setData(
                Uri.parse(
                    String.format(
                        Locale.getDefault(),
                        "go_design?_widget_id=%d&_system_widget_id=%d&_widget_serial_id=%s&_inc=%d",
                        configure.widgetId,
                        systemWidgetId,
                        widgetSerialId,
                        random
                    )
                )
            )
            val componentAdapter = AppWidgetCenter.get().componentAdapter
            i.setClass(AppContextHolder.getContext(), WidgetDesignActivity::class.java)
            i.putExtra("_system_widget_id", systemWidgetId)
            i.putExtra("_widget_serial_id", widgetSerialId)
            i.putExtra("_widget_serial_id", widgetSerialId)
            i.putExtra("_widget_id", configure.widgetId)
            i.putExtra("_from", "PendingIntent")
            // Assigning flags replaces any flags already set on the caller's intent.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The same random value serves as both the request code and the URI's _inc, which
            // keeps each PendingIntent separate.
            return PendingIntent.getActivity(
                AppContextHolder.getContext(),
                random,
                i,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }

    /**
     * 通过[PendingIntent]在部件内可以跳出COMM的对应组件
     */
    fun getActivity(systemWidgetId: Int, intent: Intent): PendingIntent {
        // Follows the same scheme as the private getDesignActivity, but keeps the caller's
        // component and changes the caller's intent in place.
        val random = IncrementalIdGenerator.nextId()
        intent.setData(
            Uri.parse(
                String.format(
                    Locale.getDefault(),
                    "go_activity?_widget_id=%d&_system_widget_id=%d&_serial_id=%s&_inc=%d",
                    configure.widgetId,
                    systemWidgetId,
                    widgetSerialId,
                    random
                )
            )
        )
        intent.putExtra("_system_widget_id", systemWidgetId)
        intent.putExtra("_widget_serial_id", widgetSerialId)
        intent.putExtra("_widget_id", configure.widgetId)
        intent.putExtra("_from", "PendingIntent")
        // Replaces any flags the caller set; the launched activity still gets a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getActivity(
            AppContextHolder.getContext(),
            random,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    /**
     * 从部件内跳出部件选择页
     */
    fun startWidgetChooseActivity(context: Context, systemWidgetId: Int) {
        val intent = Intent()
        val componentAdapter = AppWidgetCenter.get().componentAdapter
        // Sends the preview size and resize abilities from WidgetMeta along with the ids.
        intent.setClass(context, WidgetChooseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("_system_widget_id", systemWidgetId)
        intent.putExtra("_need_width", configure.previewWidth)
        intent.putExtra("_need_height", configure.previewHeight)
        intent.putExtra("_can_ver_resize", configure.canVerResize)
        intent.putExtra("_can_hor_resize", configure.canHorResize)
        intent.putExtra("_widget_serial_id", widgetSerialId)
        intent.putExtra("_widget_id", configure.widgetId)
        intent.putExtra("_from", "PendingIntent")
        context.startActivity(intent)
    }

    fun startWidgetPurchaseActivity(context: Context) {
        //拉起购买界面
        val intent = Intent()
        val componentAdapter = AppWidgetCenter.get().componentAdapter
        // Opens the purchase screen in a new task, because the context may not be an Activity.
        intent.setClass(context, PurchaseActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 开关部件编辑模式，并强制刷新部件
     */
    fun widgetEditMode(open: Boolean) {
        val adapter = AppWidgetCenter.get().componentAdapter as WidgetStyler
        // Saves the edit-mode switch under change_tip_widget, then forces a refresh so widgets
        // render with the new value.
        FloatBallSettings.prefs.putBoolean("change_tip_widget", open)
        WidgetUtils.forceRefreshWidget()
    }

    /**
     * Each read goes back to AppWidgetCenter, so these values are never cached on the instance.
     */
    val globalStore get() = AppWidgetCenter.get().widgetGlobalStore
    val store get() = AppWidgetCenter.get().dataStore.getStyleStore(widgetSerialId)
    val style get() = AppWidgetCenter.get().dataStore.getWidgetData(widgetSerialId)

    // 子类以 getXxx() / isPause() 调用形式访问上面的属性
    @JvmName("callGetStore") fun getStore() = store
    /**
     * JvmName gives these functions JVM names that differ from the property getters Kotlin already
     * generates, such as getStyle for style, which would otherwise clash.
     */
    @JvmName("callGetStyle") fun getStyle() = style
    @JvmName("callGetContext") fun getContext() = context
    @JvmName("callGetWidgetSerialId") fun getWidgetSerialId() = widgetSerialId
    @JvmName("callIsPause") fun isPause() = isPause

    fun observeBattery(
        baseOnly: Boolean = true,
        onChange: (BatteryState) -> Unit
    ) {
        // Allows at most one battery observer per instance: later calls return without registering
        // until onDestroy empties the list.
        if (batteryCleanups.isNotEmpty()) return
        val callback = object : EventCallback<BatteryState>() {
            override fun call(info: BatteryState) {
                onChange(info)
            }
        }

        // baseOnly chooses the BatteryMonitor list. The cleanup captures the same flag and
        // callback, so it removes from the list that was added to.
        if (baseOnly)BatteryMonitor.baseOnlyListeners.add(callback) else BatteryMonitor.listeners.add(callback)
        batteryCleanups += {
            if (baseOnly)BatteryMonitor.baseOnlyListeners.remove(callback) else BatteryMonitor.listeners.remove(callback)
        }
    }

    fun observeBroadcast(
        actions: Array<String>,
        scheme: String? = null,
        onEvent: (Intent) -> Unit
    ) {
        // Builds one IntentFilter from every action plus an optional data scheme, registered with
        // this instance as the owner.
        WidgetRuntime.subscribe(this, IntentFilter().apply {
            actions.forEach { addAction(it) }
            scheme?.let { addDataScheme(it) }
        }, onEvent)
    }

    fun observeRealtime(intervalMs: () -> Long) {
        // The interval is given as a function rather than a fixed value; rescheduleRealtime hands
        // this instance back to RealtimeManager to schedule again.
        RealtimeManager.register(this, intervalMs)
    }

    fun rescheduleRealtime() {
        RealtimeManager.reschedule(this)
    }
}

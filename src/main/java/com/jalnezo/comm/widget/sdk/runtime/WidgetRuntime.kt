/*
 * Reference-counted runtime that, while started, primes cached battery state, turns on native
 * rotation watching and keeps one dynamically registered BroadcastReceiver per intent action.
 * Callers add IntentFilter subscriptions with subscribe, and each action's receiver is rebuilt so
 * its filter carries the union of data schemes all subscribers of that action ask for. Each
 * broadcast first gets built-in handling for battery, screen and gc actions, then goes to every
 * subscriber whose filter matches. Calls to start and stop must be paired; only the first start
 * and the matching last stop set up or tear down receivers and RealtimeManager.
 */
package com.jalnezo.comm.widget.sdk.runtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.jni.RaccoonComm
import unnamed.AppContextHolder
import unnamed.BatteryMonitor
import unnamed.Logger
import unnamed.ReceiverRegistrar
import unnamed.RotationListener
import unnamed.RotationManager

object WidgetRuntime {

    private const val TAG = "WidgetRuntime"
    private const val BROADCAST_GC_ACTION = "com.example.raccoon.dialogwidget.action.gc"

    private var mAppContext: Context? = null
    /**
     * Count of start calls not yet matched by stop; receivers are only registered while this is
     * positive.
     */
    private var mStartCount = 0

    private val mBroadcastSubs = ArrayList<BroadcastSub>()
    /**
     * At most one receiver per action; mActionSchemes keeps the schemes each receiver was
     * registered with, so ensureActionRegistered can tell whether a rebuild is needed.
     */
    private val mReceivers = HashMap<String, BroadcastReceiver>()
    private val mActionSchemes = HashMap<String, Set<String>>()

    /**
     * The owner is compared by identity, both for duplicate checks in subscribe and for removal in
     * clearOwner.
     */
    data class BroadcastSub(
        val owner: Any,
        val filter: IntentFilter,
        val callback: (Intent) -> Unit,
    )

    fun start(context: Context) {
        mAppContext = context.applicationContext
        // The count rises before the check, so a nested start only refreshes mAppContext and
        // returns.
        mStartCount++
        if (mStartCount > 1) return

        // Prime the cached battery state from BatteryManager.
        val batteryInfo = BatteryMonitor.state
        val holderContext = AppContextHolder.getContext()
        if (holderContext != null) {
            try {
                val batteryManager = holderContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryInfo.level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                batteryInfo.status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
            } catch (e: Exception) {
                Logger.e("BatteryManager", "get battery capacity error ", e)
            }
        }

        // Start watching device rotation through the native listener.
        if (!RotationManager.watching) {
            RotationManager.watching = true
            if (!RotationManager.initialized) {
                val startTime = SystemClock.elapsedRealtime()
                try {
                    RotationManager.rotation = RaccoonComm.listenerDevicesRotation(RotationListener(RotationManager))
                    RotationManager.initialized = true
                    Logger.i("RotationManager", "startWatch rotation=" + RotationManager.rotation)
                } catch (e: Throwable) {
                    Logger.e("RotationManager", "error", e)
                }
                Logger.i("RotationManager", "init time=" + (SystemClock.elapsedRealtime() - startTime))
            }
        }

        registerBuiltInActions()
        // Subscriptions added while stopped were stored without receivers, so they are registered
        // here.
        for (sub in mBroadcastSubs) {
            for (action in actionsOf(sub.filter)) ensureActionRegistered(action)
        }
        RealtimeManager.start()
        Logger.i(TAG, "start")
    }

    fun stop() {
        // A stop without a matching start is ignored, so the count never goes negative.
        if (mStartCount == 0) return
        mStartCount--
        if (mStartCount > 0) return

        RealtimeManager.stop()
        unregisterAllActions()
        // Only the watching flag is cleared. initialized stays true, so the next start does not
        // call the native listener again.
        RotationManager.watching = false
        Logger.i("RotationManager", "stopWatch")
        Logger.i(TAG, "stop")
    }

    fun subscribe(owner: Any, filter: IntentFilter, callback: (Intent) -> Unit) {
        // A second subscription with the same owner and the same action and scheme sets is
        // dropped, and the first callback is kept.
        if (mBroadcastSubs.any { it.owner === owner && sameFilter(it.filter, filter) }) return
        mBroadcastSubs.add(BroadcastSub(owner, filter, callback))
        if (mStartCount > 0) {
            for (action in actionsOf(filter)) ensureActionRegistered(action)
        }
    }

    fun clearOwner(owner: Any) {
        val removed = mBroadcastSubs.filter { it.owner === owner }
        mBroadcastSubs.removeAll { it.owner === owner }
        if (owner is SDKWidget) RealtimeManager.unregister(owner.widgetSerialId)
        if (removed.isEmpty() || mStartCount == 0) return

        val actions = removed.flatMapTo(LinkedHashSet<String>()) { actionsOf(it.filter) }
        // Each action the owner used is rechecked. A non-built-in action with no remaining
        // subscriber loses its receiver. Otherwise the receiver is rebuilt so schemes only the
        // removed owner needed fall out of its filter.
        for (action in actions) {
            if (!isBuiltIn(action) && mBroadcastSubs.none { it.filter.hasAction(action) }) {
                unregisterAction(action)
            } else {
                ensureActionRegistered(action)
            }
        }
    }

    private fun dispatchToSubs(intent: Intent) {
        val action = intent.action ?: return
        val data = intent.data?.scheme
        // The list is iterated as a copy, so a callback may subscribe or call clearOwner during
        // dispatch.
        for (sub in ArrayList(mBroadcastSubs)) {
            if (!sub.filter.hasAction(action)) continue
            // A subscriber that lists schemes is skipped unless the intent's data scheme is one of
            // them. For example, a filter with scheme "package" skips an intent with no data,
            // while a filter with no schemes accepts any data.
            if (sub.filter.countDataSchemes() > 0 && (data == null || !sub.filter.hasDataScheme(data))) {
                continue
            }
            sub.callback(intent)
        }
    }

    private fun actionsOf(filter: IntentFilter): List<String> =
        ArrayList<String>().apply { for (i in 0 until filter.countActions()) add(filter.getAction(i)) }

    /**
     * Throws if neither start nor the holder has supplied a context.
     */
    private fun appContext(): Context = mAppContext ?: AppContextHolder.getContext()!!

    private fun isBuiltIn(action: String): Boolean =
        action == Intent.ACTION_SCREEN_ON ||
            action == Intent.ACTION_SCREEN_OFF ||
            action == Intent.ACTION_BATTERY_CHANGED

    private fun registerBuiltInActions() {
        ensureActionRegistered(Intent.ACTION_SCREEN_ON)
        ensureActionRegistered(Intent.ACTION_SCREEN_OFF)
        ensureActionRegistered(Intent.ACTION_BATTERY_CHANGED)
    }

    private fun ensureActionRegistered(action: String) {
        if (mStartCount <= 0) return
        val schemes = schemesForAction(action)
        // For example, subscribers of one action asking for "package" and "file" give a receiver
        // with both schemes. If the set is unchanged, the existing receiver is kept.
        if (mReceivers.containsKey(action) && mActionSchemes[action] == schemes) return
        unregisterAction(action)

        val filter = IntentFilter(action).apply {
            for (scheme in schemes) addDataScheme(scheme)
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) = handleReceive(ctx, intent)
        }
        // The returned sticky intent, if any, lets battery state update at once without waiting
        // for the next broadcast.
        val sticky = ReceiverRegistrar.registerReceiver(appContext(), receiver, filter)
        mReceivers[action] = receiver
        mActionSchemes[action] = schemes

        if (sticky != null && Intent.ACTION_BATTERY_CHANGED == action &&
            Intent.ACTION_BATTERY_CHANGED == sticky.action
        ) {
            // The false argument marks this as the sticky replay, unlike the true passed for live
            // broadcasts in handleReceive.
            BatteryMonitor.onBatteryChanged(sticky, false)
        }
    }

    private fun unregisterAction(action: String) {
        // Bookkeeping is removed before unregistering, so a failed unregisterReceiver is logged
        // and still leaves the maps consistent.
        val receiver = mReceivers.remove(action) ?: return
        mActionSchemes.remove(action)
        try {
            appContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            Logger.e(TAG, "unregister receiver $action", e)
        }
    }

    private fun unregisterAllActions() {
        // The keys are copied because unregisterAction removes entries while the loop runs.
        for (action in ArrayList(mReceivers.keys)) unregisterAction(action)
    }

    private fun schemesForAction(action: String): Set<String> {
        val schemes = LinkedHashSet<String>()
        for (sub in mBroadcastSubs) {
            if (!sub.filter.hasAction(action)) continue
            for (i in 0 until sub.filter.countDataSchemes()) schemes.add(sub.filter.getDataScheme(i))
        }
        return schemes
    }

    /**
     * The check ignores order, categories, types and authorities. For example, actions {A, B}
     * match {B, A}, but {A} with scheme "package" does not match {A} with no scheme.
     */
    private fun sameFilter(a: IntentFilter, b: IntentFilter): Boolean {
        if (a.countActions() != b.countActions()) return false
        for (i in 0 until a.countActions()) {
            if (!b.hasAction(a.getAction(i))) return false
        }
        if (a.countDataSchemes() != b.countDataSchemes()) return false
        for (i in 0 until a.countDataSchemes()) {
            if (!b.hasDataScheme(a.getDataScheme(i))) return false
        }
        return true
    }

    private fun handleReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action ?: return
        // Built-in handling runs first; the intent is then always passed on, so subscribers of
        // built-in actions also receive it.
        when (action) {
            Intent.ACTION_BATTERY_CHANGED -> BatteryMonitor.onBatteryChanged(intent, true)
            Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> {
                handleScreen(context, Intent.ACTION_SCREEN_OFF == action)
            }
            BROADCAST_GC_ACTION -> {
                Logger.i(TAG, action)
                System.gc()
                Runtime.getRuntime().gc()
            }
        }
        dispatchToSubs(intent)
    }

    private fun handleScreen(context: Context, screenOff: Boolean) {
        // Widgets are told of screen changes even while stopped; pausing and resuming refresh only
        // happens while started.
        AppWidgetCenter.get().invoke(
            context,
            Intent(if (screenOff) "action_screen_off" else "action_screen_on"),
        )
        if (mStartCount <= 0) return
        if (screenOff) {
            RealtimeManager.pause()
            Logger.i(TAG, "screen off, stop refresh")
        } else {
            RealtimeManager.resume()
            Logger.i(TAG, "screen on, refresh all")
        }
    }
}

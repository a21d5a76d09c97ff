/*
 * Passes system app-widget callbacks to AppWidgetCenter along with this provider's minimum size
 * and resize flags, and logs each one. Subclasses override minWidth, minHeight, canVerResize and
 * canHorResize, which are read again on every update and options change. A provider with
 * ProviderBinding handles onUpdate by asking AppWidgetCenter to show the single bound widget type
 * for each id, and skips the general update.
 */
package com.jalnezo.comm.widget.sdk

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Arrays
import unnamed.Logger
import unnamed.ProviderBinding
import unnamed.WidgetMeta

abstract class SDKWidgetProvider : AppWidgetProvider() {
    companion object {
        private const val TAG = "SDKWidgetProvider"
    }

    /**
     * 部件最小宽度
     */
    open val minWidth get() = 1

    /**
     * 部件最小高度
     */
    open val minHeight get() = 1

    /**
     * 部件是否可以垂直方向拉伸 高度
     */
    open fun canVerResize() = true

    /**
     * 部件是否可以水平方向拉伸 宽度
     */
    open fun canHorResize() = true

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Calls super first so AppWidgetProvider's own handling runs before the change is passed
        // to AppWidgetCenter.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Logger.log(TAG, "onAppWidgetOptionsChanged systemWidgetId=$appWidgetId")
        AppWidgetCenter.get().onAppWidgetOptionsChanged(
                context,
                appWidgetManager,
                appWidgetId,
                newOptions,
                minWidth,
                minHeight,
                canVerResize(),
                canHorResize()
            )

    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Logger.log(TAG, "onDeleted ${Arrays.toString(appWidgetIds)}")
        // Besides update and options change, only deletion is passed to AppWidgetCenter; enable,
        // disable, receive and restore only log or call super.
        AppWidgetCenter.get().onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.log(TAG, "onDisabled")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.log(TAG, "onEnabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive sends the broadcast to onUpdate, onDeleted and the other callbacks, so
        // this log line comes after they have run.
        super.onReceive(context, intent)
        Logger.log(TAG, "action=${intent.action}")
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.log(TAG, "${this.javaClass.simpleName} ${Arrays.toString(appWidgetIds)}")
        // 专属 provider 只显示 @ProviderBinding 绑定的那一种部件
        val bound = javaClass.getAnnotation(ProviderBinding::class.java)?.value?.java?.getAnnotation(WidgetMeta::class.java)
        // bound is the WidgetMeta of the class named in ProviderBinding. It is null if the
        // provider has no ProviderBinding or that class has no WidgetMeta, and then the general
        // path below runs.
        if (bound != null) {
            // Every id gets the same widget type; ids [12, 15] both receive bound.widgetId.
            appWidgetIds.forEach { AppWidgetCenter.get().notifyMIUIWidget(it, bound.widgetId) }
            return
        }
        // Providers with no binding pass their size limits and resize flags so AppWidgetCenter can
        // render each id.
        AppWidgetCenter.get()
            .onUpdate(
                context, appWidgetManager, appWidgetIds,
                minWidth,
                minHeight,
                canVerResize(),
                canHorResize()
            )
    }

}

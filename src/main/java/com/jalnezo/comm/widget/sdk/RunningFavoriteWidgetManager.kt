/*
 * Tracks running widgets under two indexes that point at the same RunningWidgetData: one by serial
 * id, and one by each system widget id in its bindSystemWidget map. A single widget can therefore
 * sit under several system ids. putOrUpdate fills both indexes, and the two remove paths clear
 * them starting from either side.
 */
package com.jalnezo.comm.widget.sdk

import android.util.SparseArray
import java.util.concurrent.ConcurrentHashMap

/**
 * 正在运行的Widget管理类。
 */
class RunningFavoriteWidgetManager {

    private val mapOfSystemWidgetId = SparseArray<RunningWidgetData>()
    private val mapOfWidgetSerialId = ConcurrentHashMap<String, RunningWidgetData>()

    /**
     * Iterates the serial-id index, so each widget is visited once however many system ids it has.
     */
    fun forEach(block: (RunningWidgetData) -> Unit) {
        mapOfWidgetSerialId.forEach {
            block(it.value)
        }
    }

    operator fun get(widgetSerialId: String): RunningWidgetData? {
        return mapOfWidgetSerialId[widgetSerialId]
    }

    operator fun get(systemWidgetId: Int): RunningWidgetData? {
        return mapOfSystemWidgetId[systemWidgetId]
    }

    fun putOrUpdate(widgetData: RunningWidgetData) {
        mapOfWidgetSerialId[widgetData.serialId] = widgetData
        widgetData.bindSystemWidget.values.forEach {
            mapOfSystemWidgetId.put(it.systemWidgetId, widgetData)
        }
    }

    /**
     * Detaches only this system id, calling onDetachFromDesktop just when the widget still lists
     * that binding, and drops the serial-id entry once no bindings remain; returns the widget
     * found, or null.
     */
    fun remove(systemWidgetId: Int): RunningWidgetData? {
        val widgetData = get(systemWidgetId)
        mapOfSystemWidgetId.remove(systemWidgetId)
        widgetData?.let { widget ->
            val bindings = widget.bindSystemWidget
            if(bindings.containsKey(systemWidgetId)){
                widget.widget.onDetachFromDesktop(systemWidgetId)
            }
            bindings.remove(systemWidgetId)
        }
        widgetData?.let { widget->
            if(widget.bindSystemWidget.isEmpty()){
                mapOfWidgetSerialId.remove(widget.serialId)
            }
        }
        return widgetData
    }

    /**
     * Drops every index entry for the widget without calling onDetachFromDesktop or changing
     * bindSystemWidget.
     */
    fun remove(widgetSerialId: String) {
        val widget = get(widgetSerialId) ?: return
        widget.bindSystemWidget.values.forEach {
            mapOfSystemWidgetId.remove(it.systemWidgetId)
        }
        mapOfWidgetSerialId.remove(widgetSerialId)
    }
}

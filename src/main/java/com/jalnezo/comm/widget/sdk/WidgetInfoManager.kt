/*
 * Keeps every added WidgetInfo in an ordered list and also in per-key lookup tables, so a record
 * can be found by its widget id or by its class. Each add call fills the list and both the
 * "widget_id" and "clazz" tables. Each table is created the first time a record is added under
 * that key name.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetInfo
import java.util.concurrent.ConcurrentHashMap

class WidgetInfoManager {
    private val mMap: MutableMap<String, MutableMap<Any, WidgetInfo>> = ConcurrentHashMap()
    private val mAllData: MutableList<WidgetInfo> = mutableListOf()

    val allData: List<WidgetInfo>
        get() {
            return mAllData
        }

    fun add(sdkWidgetInfo: WidgetInfo) {
        mAllData.add(sdkWidgetInfo)
        add("widget_id", sdkWidgetInfo.widgetId, sdkWidgetInfo)
        add("clazz", sdkWidgetInfo.clazz, sdkWidgetInfo)
    }

    fun add(keyName: String, key: Any, sdkWidgetInfo: WidgetInfo) {
        var map: MutableMap<Any, WidgetInfo>? = mMap[keyName]
        if (map == null) {
            map = ConcurrentHashMap()
            mMap[keyName] = map
        }
        // A later record with the same key replaces the earlier one in this table, but the list
        // keeps both.
        map.put(key, sdkWidgetInfo)
    }

    fun find(keyName: String, key: Any): WidgetInfo? {
        // Gives null when nothing was ever added under keyName.
        val map: Map<Any, WidgetInfo?> = mMap[keyName] ?: return null
        return map[key]
    }

    fun findByClass(clazz: Class<out SDKWidget>): WidgetInfo? {
        return find("clazz", clazz)
    }

    fun findByWidgetId(widgetId: Int): WidgetInfo? {
        return find("widget_id", widgetId)
    }
}

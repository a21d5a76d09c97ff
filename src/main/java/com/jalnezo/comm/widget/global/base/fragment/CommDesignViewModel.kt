/*
 * Runs a widget design session. It builds a running widget and feeds it a render resource made
 * from the current style and a map of stored key-value data. On save it copies the design state
 * back to the widget's files, store and favorite record. A session starts with one of the two
 * prepareDesign overloads, which fill data and style before calling the widget's onCreate and
 * onTimeline; newResource returns null until both are set. Working on an existing favorite uses
 * design copies of its files and store, which saveOrFavorite writes back, and the widget's refresh
 * listener re-posts style to drive UI updates.
 */
package com.jalnezo.comm.widget.global.base.fragment

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.RunningWidgetData
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase

import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DeviceUtils
import unnamed.JsonStore
import unnamed.Logger
import unnamed.ValueLiveData
import unnamed.WidgetInfo
import unnamed.WidgetRenderResource
import unnamed.WidgetStoreEntry

class CommDesignViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val data: ValueLiveData<Data> = ValueLiveData()
    @JvmField
    var style: ValueLiveData<JsonStore> = ValueLiveData(JsonStore())


    fun release() {
    }


    /**
     * Starts a session for a fresh preview of the widget type widgetId: not yet a favorite, with
     * an empty store map and an empty style. Returns false when no widget info exists for the ID.
     */
    fun prepareDesign(widgetId: Int): Boolean {
        Logger.info(TAG, "prepareDesign() widgetId=" + widgetId)

        val widgetInfo = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId) ?: return false


        val widgetData = AppWidgetCenter.get().createDesignPreviewWidget(widgetInfo)
            .value as RunningWidgetData
        val widgetSerialId = widgetData.serialId
        val widget = widgetData.widget

        Logger.info(TAG, "prepareDesign $widgetSerialId")

        val design = Data(false, widgetData = widgetData)
        design.widget.onRefreshListener = object : SDKWidget.OnRefreshListener {
            override fun onNotify() {
                updateDesignUI()
            }
        }

        // Both data and style must be set before newResource, which returns null otherwise.
        data.setValue(design)
        style.setValue(JsonStore())

        val resource = newResource(true)
        if (resource != null) {
            widget.onCreate(resource)
            widget.onTimeline(resource)
        }
        return true
    }


    /**
     * Replaces the design directory with a copy of the widget's directory; mkdirs runs last so the
     * design directory exists after the copy.
     */
    private fun cacheFile(widgetSerialId: String) {
        val widgetFileDir = DeviceUtils.getWidgetDir(widgetSerialId)
        val widgetDesignDir = DeviceUtils.getWidgetDesignDir(widgetSerialId)
        ClickTracker.deleteFiles(widgetDesignDir)
        DensityUtil.copy(widgetFileDir.absolutePath, widgetDesignDir.absolutePath)

        ClickTracker.mkdirs(widgetDesignDir)
    }


    /**
     * Snapshots the widget's stored entries from the database into a new map; null values become
     * empty strings, and a repeated key keeps its last value.
     */
    private fun cacheWidgetStore(widgetSerialId: String): MutableMap<String, String> {
        val oldWidgetStore: MutableList<*> = WidgetDatabase.INSTANCE.serialDao().getBySerial(widgetSerialId)
        val storeMap: MutableMap<String, String> = HashMap()
        for (entry in oldWidgetStore) {
            val storeEntry = entry as WidgetStoreEntry
            val key = storeEntry.key
            val data = storeEntry.value ?: ""
            storeMap.put(key, data)
        }
        return storeMap
    }


    /**
     * Inverse of cacheFile: clears the widget directory and copies the design directory back over
     * it.
     */
    private fun saveDesignFile(widgetSerialId: String) {
        val widgetFileDir = DeviceUtils.getWidgetDir(widgetSerialId)
        val widgetDesignDir = DeviceUtils.getWidgetDesignDir(widgetSerialId)
        ClickTracker.deleteFiles(widgetFileDir)
        DensityUtil.copy(widgetDesignDir.absolutePath, widgetFileDir.absolutePath)
        ClickTracker.mkdirs(widgetFileDir)
    }


    /**
     * Adds or overwrites each map entry in the widget's style store; keys not in the map are left
     * as they are.
     */
    private fun saveWidgetStore(widgetSerialId: String, storeMap: MutableMap<String, String>) {
        val appWidgetStore = AppWidgetCenter.get().dataStore
        val store = appWidgetStore.getStyleStore(widgetSerialId)
        val iterator: MutableIterator<*> = storeMap.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next() as MutableMap.MutableEntry<String, String>
            store.put(entry.key, entry.value)
        }
    }

    /**
     * With linkStore true the resource gets the session's own map, so changes made through it land
     * in widgetStoreData, which saveOrFavorite persists; false passes a HashMap copy that the
     * session never sees.
     */
    fun newResource(linkStore: Boolean): WidgetRenderResource? {
        val design = data.getValue() ?: return null
        val style = this.style.getValue() ?: return null
        val storeData = design.widgetStoreData
        val widgetStoreData = if (linkStore) storeData else HashMap(storeData)
        return WidgetRenderResource(
            WidgetRenderType.DESIGN,
            getApplication<Application>(),
            design.widgetInfo,
            design.widgetSerialId,
            design.systemWidgetId,
            style,
            widgetStoreData
        )
    }


    /**
     * Starts a session on an existing favorite: looks up its widget type, copies its files and
     * store entries into design copies, loads its saved style and creates the running widget.
     * Returns false, after logging, when the favorite or its widget info is missing.
     */
    fun prepareDesign(widgetSerialId: String): Boolean {
        Logger.info(TAG, "prepareDesign() widgetSerialId=$widgetSerialId")


        val favorite = AppWidgetCenter.get().dataStore.getFavorite(widgetSerialId)
        if (favorite == null) {
            Logger.explode(TAG, 5, "prepareDesign() favorite table not exists widgetSerialId=$widgetSerialId", null)
            return false
        }

        val widgetId = favorite.widgetId
        val widgetInfo = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId)

        if (widgetInfo == null) {
            Logger.explode(TAG, 5, "prepareDesign() widget not exists widgetId=$widgetId", null)
            return false
        }

        // 将Widget存储的用户数据缓存
        cacheFile(widgetSerialId)
        val oldWidgetStore = cacheWidgetStore(widgetSerialId)


        val widgetStyle = AppWidgetCenter.get().getWidgetStyle(widgetSerialId)

        Logger.info(TAG, "prepareDesign style $widgetStyle")


        val runningWidget = AppWidgetCenter.get().createWidget(widgetSerialId, widgetInfo.widgetId)

        val design = Data(true, widgetData = runningWidget, widgetStoreData = oldWidgetStore)
        design.widget.onRefreshListener = object : SDKWidget.OnRefreshListener {
            override fun onNotify() {
                updateDesignUI()
            }
        }

        data.setValue(design)
        style.setValue(widgetStyle)

        val resource = newResource(true)
        if (resource != null) {
            val widget = runningWidget.widget
            widget.onCreate(resource)
            widget.onTimeline(resource)
        }
        return true
    }

    /**
     * Reruns onTimeline with a fresh linked resource; does nothing without a session and a style.
     */
    fun refreshTimeline() {
        val resource = newResource(true)
        if (resource != null) {
            data.getValue()?.widget?.onTimeline(resource)
        }
    }


    /**
     * Posts the current style unchanged so style observers fire again; the widget's refresh
     * listener calls this.
     */
    fun updateDesignUI() {
        style.postValue(style.getValue())
    }


    /**
     * Does nothing without a session and a style. It writes the design files, then the store
     * entries, then the favorite with its style, and calls notifyWidget last, once all of these
     * are written.
     */
    fun saveOrFavorite() {
        data.getValue()?.let { design ->
            style.getValue()?.let { style ->
                val widgetSerialId = design.widgetSerialId
                Logger.info(TAG, "saveOrFavorite widgetSerialId=$widgetSerialId")
                saveDesignFile(widgetSerialId)


                saveWidgetStore(widgetSerialId, design.widgetStoreData)


                AppWidgetCenter.get().dataStore.saveFavorite(widgetSerialId, design.widgetInfo.widgetId, style)

                AppWidgetCenter.get().notifyWidget(design.widgetSerialId, true)
            }
        }
    }


    /**
     * Neither prepareDesign passes systemWidgetId, so sessions built here keep -1; serialId,
     * widget and widgetInfo are copied from widgetData at construction.
     */
    class Data(@JvmField val isAlreadyFavorite: Boolean, @JvmField val systemWidgetId: Int = -1, @JvmField val widgetData: RunningWidgetData, @JvmField val widgetStoreData: MutableMap<String, String> = HashMap()) {

        @JvmField val widgetSerialId: String = widgetData.serialId
        @JvmField val widget: SDKWidget = widgetData.widget
        @JvmField val widgetInfo: WidgetInfo = widgetData.widgetInfo
    }

    companion object {

        private const val TAG: String = "CommDesignViewModel"
    }
}

/*
 * Builds the discover page list by grouping every widget type by its group, dropping the NULL and
 * TEST groups, keeping only enabled widgets and packing each group's previews with
 * DiscoverPreviewPacker.arrange. The list is published to listData once at construction and again
 * each time setRemoteConfig stores a config.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.BaseViewModel
import unnamed.ValueLiveData

class DiscoverFragmentViewModel : BaseViewModel() {

    val listData = ValueLiveData<List<DiscoverGroupItem>>()

    val remoteConfigData = ValueLiveData<RemoteConfig?>()

    init {
        loadDiscoverData()
    }

    private fun buildDiscoverData(): List<DiscoverGroupItem> {
        // LinkedHashMap keeps groups in the order in which their first widget appears in getAll().
        val groups = LinkedHashMap<WidgetGroupEnum, MutableList<WidgetTypeEnumPlus>>()
        for (item in WidgetTypeEnumPlus.getAll()) {
            groups.getOrPut(item.group) { mutableListOf() }.add(item)
        }
        // NULL and TEST are removed after grouping, so their widgets never reach the list.
        groups.remove(WidgetGroupEnum.NULL)
        groups.remove(WidgetGroupEnum.TEST)

        val listData = mutableListOf<DiscoverGroupItem>()
        for ((group, items) in groups) {
            // Filtering happens per group, so a group whose widgets are all disabled still gets a
            // DiscoverGroupItem, holding whatever arrange returns for an empty list.
            val visibleItems = items.filter {
                AppWidgetCenter.get().getWidgetInfo(it.widgetClass).enable
            }
            listData.add(DiscoverGroupItem(group, DiscoverPreviewPacker.arrange(visibleItems)))
        }
        return listData
    }

    private fun loadDiscoverData() {
        listData.postValue(buildDiscoverData())
    }

    fun setRemoteConfig(remoteConfig: RemoteConfig?) {
        // The config is stored before the rebuild, although buildDiscoverData itself does not read
        // it.
        remoteConfigData.value = remoteConfig
        loadDiscoverData()
    }
}

/*
 * Holds the search page state in three live values: saved history, matched widgets and the clear
 * button flag. Building the model starts a background load of the history table. Each search also
 * runs in the background: it saves the keyword, scans every widget type, then reloads history so
 * the new keyword appears. Results and history are published with postValue from that thread.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.dalsatec.core.BaseApplication
import java.util.HashSet
import unnamed.BaseViewModel
import unnamed.DiscoverItem
import unnamed.Logger
import unnamed.SearchHistory
import unnamed.ValueLiveData

class SearchViewModel : BaseViewModel() {

    var historyData = ValueLiveData<Array<String>>()
    var searchResult = ValueLiveData<List<DiscoverItem>>(null)
    var clearBtnVisibility = ValueLiveData<Boolean>()

    init {
        loadSearchHistory()
    }

    /** 加载搜索历史 */
    private fun loadSearchHistory() {
        BaseApplication.postBackground { runLoadSearchHistory(this) }
    }

    companion object {
        private fun runLoadSearchHistory(vm: SearchViewModel) {
            // Each stored record is reduced to its text, in the order the dao returns them.
            val history = AppDatabase.getDatabase().widgetSearchHistoryDao().all
            vm.historyData.postValue(history.map { it.text }.toTypedArray())
        }
    }

    /** 匹配名称（包含）、widgetId 或 tags（全等） */
    private fun matches(name: String, widgetId: Int, tags: Array<String>?, lc: String): Boolean {
        // Only the name is lowercased here, so the caller must pass lc already lowercased, as
        // searchWidget does.
        if (name.lowercase().contains(lc)) return true

        lc.toIntOrNull()?.let {
            // A numeric keyword matches the id itself or the id plus 1000. For example, widgetId 7
            // is found by both "7" and "1007".
            if (it == widgetId || it == widgetId + 1000) return true
        }

        if (tags != null) {
            for (tag in tags) {
                if (tag.lowercase() == lc) return true
            }
        }
        return false
    }

    /** 搜索组件 */
    private fun searchWidget(keyword: String) {
        val lc = keyword.lowercase()
        Logger.log("searchWidget keyword=$lc")

        val matched = mutableListOf<DiscoverItem>()
        val seenKeys = HashSet<Int>()

        for (w in WidgetTypeEnumPlus.getAll()) {
            val info = AppWidgetCenter.get().getWidgetInfo(w.widgetClass)
            if (!info.enable) continue
            // Disabled types are skipped before this check. When several types report the same
            // widgetId, only the first in getAll order is listed.
            if (info.widgetId in seenKeys) continue

            // 多维匹配
            if (matches(info.widgetName, info.widgetId, info.tags, lc)) {
                seenKeys.add(info.widgetId)
                matched.add(w)
            }
        }

        searchResult.postValue(matched)
    }

    /** 开始搜索并添加历史记录 */
    fun search(word: String) {
        BaseApplication.postBackground { runSearchAndRecord(word, this) }
    }

    private fun runSearchAndRecord(word: String, vm: SearchViewModel) {
        val dao = AppDatabase.getDatabase().widgetSearchHistoryDao()
        // An existing record with the same text is reused with a fresh createTime, instead of
        // building a second one.
        val history = dao.findByText(word) ?: SearchHistory()
        history.createTime = System.currentTimeMillis()
        history.text = word
        dao.insertReplace(history)

        val count = dao.count().toInt()
        if (count > 20) {
            // limit is how far the count exceeds 20. For example, 23 stored records give 3.
            val limit = count - 20
            dao.getOldest(limit).forEach {
                dao.insert(it)
            }
        }

        // 执行搜索
        vm.searchWidget(word)

        // 记录后刷新历史
        vm.loadSearchHistory()
    }

    /** 清除历史 */
    fun clearSearchHistory() {
        AppDatabase.getDatabase().widgetSearchHistoryDao().deleteAll()
        historyData.postValue(emptyArray())
    }

    fun optClearBtn(visibility: Boolean) {
        clearBtnVisibility.setValue(visibility)
    }

}

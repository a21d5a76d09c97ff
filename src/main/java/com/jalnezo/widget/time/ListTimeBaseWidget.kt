/*
 * Base for list-style time widgets that redraw on each date change, plus static helpers for a list
 * of TimeListItem kept as JSON in the StyleStore under "time_list". getData parses that list,
 * saveData writes the whole list back, and appendItem chains the two. createComparator builds an
 * ordering from the style's "sort_field" and "comm_sort" settings.
 */
package com.jalnezo.widget.time

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.widget.time.bean.TimeListItem
import unnamed.WidgetRenderResource
import unnamed.JsonStore
import unnamed.StyleStore
import java.util.ArrayList
import java.util.Comparator

abstract class ListTimeBaseWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        observeBroadcast(arrayOf("android.intent.action.DATE_CHANGED")) { notifyWidget() }
    }

    companion object {
        /**
         * 根据排序字段和排序方向创建Comparator
         */
        fun createComparator(style: JsonStore): Comparator<TimeListItem> {
            // The defaults are "create_time" and false, so an unset style sorts descending by
            // createTime. Any sort_field other than "create_time" sorts by dayNum.
            val sort_field = style.getTyped("create_time", String::class.java, "sort_field")
            val asc = style.getTyped(false, Boolean::class.java, "comm_sort")
            return when (asc) {
                true /*升序*/ -> {
                    if (sort_field == "create_time") Comparator { item, another ->
                        item.createTime.compareTo(another.createTime)
                    }
                    else Comparator { item, another ->
                        item.dayNum.compareTo(another.dayNum)
                    }
                }

                else /* 降序*/ -> {
                    if (sort_field == "create_time") Comparator { item, another ->
                        another.createTime.compareTo(item.createTime)
                    }
                    else Comparator { item, another ->
                        another.dayNum.compareTo(item.dayNum)
                    }
                }
            }
        }

        /**
         * 获取保存的数据
         */
        fun getData(store: StyleStore): MutableList<TimeListItem> {
            // A missing key, a stored JSON "null" (as written by saveData for null data) or a
            // parse failure all yield a new empty list, so callers can add to the result directly.
            val data: MutableList<TimeListItem> = runCatching {
                val json = store.getString("time_list", null)
                val typeToken = object : TypeToken<MutableList<TimeListItem>>() {}
                Gson().fromJson<MutableList<TimeListItem>>(json, typeToken.type)
            }.getOrNull() ?: ArrayList()
            return data
        }

        /**
         * 储存数据
         */
        fun saveData(store: StyleStore, data: List<TimeListItem>?) {
            store.put("time_list", Gson().toJson(data))
        }

        /**
         * 将对应数据添加到集合
         */
        fun appendItem(store: StyleStore, item: TimeListItem) {
            // Reads, appends and rewrites the entire list; an item equal to one already stored is
            // added again as given.
            getData(store).also { list ->
                list.add(item)
                saveData(store, list)
            }
        }
    }
}

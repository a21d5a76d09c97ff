/*
 * Forwards widget analytics to Umeng. Each report method sends one MobclickAgent event with the
 * context from AppContextHolder and a single string value, while generateCustomLog passes its
 * arguments straight to UMCrash.
 */
package com.example.raccoon.dialogwidget.app.utils

import com.umeng.analytics.MobclickAgent
import com.umeng.umcrash.UMCrash
import unnamed.AppContextHolder
import unnamed.WidgetReportCallback

class ReportTool : WidgetReportCallback {

    override fun reportSearchWidgetName(name: String?) {
        MobclickAgent.onEvent(AppContextHolder.getContext(), "search_widget_name_v1",name)
    }

    override fun reportAddWidgetFail(info: String?) {
        MobclickAgent.onEvent(AppContextHolder.getContext(), "add_widget_fail_v1",info)
    }

    override fun generateCustomLog(e: Throwable?, type: String?) {
        UMCrash.generateCustomLog(e, type)
    }

    override fun bootPurchaseResult(result: Boolean) {
        // The result is sent as one of two fixed labels, so this event only ever carries two
        // values.
        MobclickAgent.onEvent(AppContextHolder.getContext(), "boot_purchase_result",if (result) "成功" else "失败")
    }

    override fun reportDesktopWidgetIds(widgetIds: IntArray) {
        // Sends one event per id, so three ids send three events and an empty array sends none.
        widgetIds.forEach {
            MobclickAgent.onEvent(AppContextHolder.getContext(), "desktop_widget_type_v3",it.toString())
        }

    }

    override fun reportFavoriteWidgetId(widgetId: Int) {
        MobclickAgent.onEvent(AppContextHolder.getContext(), "favorite_widget_type_v2",widgetId.toString())
    }

}

/*
 * Lists the widget group categories, each carrying a display title read from a string resource
 * through the context held by AppContextHolder. Every title is resolved once, when the enum class
 * is first initialized, so that context must be available before any constant is touched. A later
 * language change does not alter a stored title. NULL carries an empty title and uses no resource.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.chenying.huawei.dialogwidget.R;

import unnamed.AppContextHolder;

/**
 * Constant names and resource names do not always match: CHAT reads widget_group_fun, WORK reads
 * widget_group_worker and GONG reads widget_group_kao_gong. Look up the resource in the
 * initializer rather than inferring it from the constant name.
 */
public enum  WidgetGroupEnum {
    TEST(AppContextHolder.getContext().getString(R.string.widget_group_test)),
    NEWEST(AppContextHolder.getContext().getString(R.string.widget_group_newest)),
    COUNT_TIME(AppContextHolder.getContext().getString(R.string.widget_group_count_time)),
    DECORATE(AppContextHolder.getContext().getString(R.string.widget_group_decorate)),
    TODO(AppContextHolder.getContext().getString(R.string.widget_group_todo)),
    TEXT(AppContextHolder.getContext().getString(R.string.widget_group_text)),
    JUZI(AppContextHolder.getContext().getString(R.string.widget_group_juzi)),
    CALENDAR(AppContextHolder.getContext().getString(R.string.widget_group_calendar)),
    NEW_INFO(AppContextHolder.getContext().getString(R.string.widget_group_new_info)),
    TOOL(AppContextHolder.getContext().getString(R.string.widget_group_tool)),
    PAY(AppContextHolder.getContext().getString(R.string.widget_group_pay)),
    MUSIC(AppContextHolder.getContext().getString(R.string.widget_group_music)),
    SYSTEM(AppContextHolder.getContext().getString(R.string.widget_group_system)),
    CLOCK(AppContextHolder.getContext().getString(R.string.widget_group_clock)),
    TIME(AppContextHolder.getContext().getString(R.string.widget_group_time)),
    CHAT(AppContextHolder.getContext().getString(R.string.widget_group_fun)),
    HOME(AppContextHolder.getContext().getString(R.string.widget_group_home)),
    UP(AppContextHolder.getContext().getString(R.string.widget_group_up)),
    WEATHER(AppContextHolder.getContext().getString(R.string.widget_group_weather)),
    EXPRESS(AppContextHolder.getContext().getString(R.string.widget_group_express)),
    GAME(AppContextHolder.getContext().getString(R.string.widget_group_game)),
    LOVE(AppContextHolder.getContext().getString(R.string.widget_group_love)),
    BUBBLE(AppContextHolder.getContext().getString(R.string.widget_group_bubble)),
    CHIP(AppContextHolder.getContext().getString(R.string.widget_group_chip)),
    WORK(AppContextHolder.getContext().getString(R.string.widget_group_worker)),
    GONG(AppContextHolder.getContext().getString(R.string.widget_group_kao_gong)),
    NULL("");

    /**
     * Public and assignable, so any code can replace a constant's title; getTitle returns whatever
     * is stored here at the time of the call.
     */
    public String title;

    WidgetGroupEnum(String title){
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
}

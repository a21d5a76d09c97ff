package com.example.raccoon.dialogwidget.app.config;

import com.chenying.huawei.dialogwidget.R;

import unnamed.AppContextHolder;

/**
 * Titles are resolved once, when the enum class is first loaded, so AppContextHolder must already
 * hold a context by then. Later locale changes do not update them.
 */
public enum  WidgetGroupEnum {
    TEST(AppContextHolder.get().getString(R.string.widget_group_test)),
    NEWEST(AppContextHolder.get().getString(R.string.widget_group_newest)),
    COUNT_TIME(AppContextHolder.get().getString(R.string.widget_group_count_time)),
    DECORATE(AppContextHolder.get().getString(R.string.widget_group_decorate)),
    TODO(AppContextHolder.get().getString(R.string.widget_group_todo)),
    TEXT(AppContextHolder.get().getString(R.string.widget_group_text)),
    JUZI(AppContextHolder.get().getString(R.string.widget_group_juzi)),
    CALENDAR(AppContextHolder.get().getString(R.string.widget_group_calendar)),
    NEW_INFO(AppContextHolder.get().getString(R.string.widget_group_new_info)),
    TOOL(AppContextHolder.get().getString(R.string.widget_group_tool)),
    PAY(AppContextHolder.get().getString(R.string.widget_group_pay)),
    MUSIC(AppContextHolder.get().getString(R.string.widget_group_music)),
    SYSTEM(AppContextHolder.get().getString(R.string.widget_group_system)),
    CLOCK(AppContextHolder.get().getString(R.string.widget_group_clock)),
    TIME(AppContextHolder.get().getString(R.string.widget_group_time)),
    CHAT(AppContextHolder.get().getString(R.string.widget_group_fun)),
    HOME(AppContextHolder.get().getString(R.string.widget_group_home)),
    UP(AppContextHolder.get().getString(R.string.widget_group_up)),
    WEATHER(AppContextHolder.get().getString(R.string.widget_group_weather)),
    EXPRESS(AppContextHolder.get().getString(R.string.widget_group_express)),
    GAME(AppContextHolder.get().getString(R.string.widget_group_game)),
    LOVE(AppContextHolder.get().getString(R.string.widget_group_love)),
    BUBBLE(AppContextHolder.get().getString(R.string.widget_group_bubble)),
    CHIP(AppContextHolder.get().getString(R.string.widget_group_chip)),
    WORK(AppContextHolder.get().getString(R.string.widget_group_worker)),
    GONG(AppContextHolder.get().getString(R.string.widget_group_kao_gong)),
    /**
     * NULL has an empty title.
     */
    NULL("");

    public String title;

    WidgetGroupEnum(String title){
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
}

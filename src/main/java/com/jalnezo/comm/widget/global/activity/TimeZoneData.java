package com.jalnezo.comm.widget.global.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The time zones found for one search, in the order they were found.
 */
public class TimeZoneData {
    public final List<TimeZoneItem> items = new ArrayList<>();

    /**
     * A zone id such as "Asia/Shanghai" and its label, e.g. "(UTC +8:00) 中国标准时间".
     */
    public static class TimeZoneItem {
        public final String id;
        public final String name;

        public TimeZoneItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}

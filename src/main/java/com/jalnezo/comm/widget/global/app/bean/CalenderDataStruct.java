/*
 * Holds one event read from the system calendar, fixed at construction, and renders its time span
 * as text for display.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One event instance read from the system calendar; times are ms.
 */
public class CalenderDataStruct {
    private final long eventId;
    private final String eventTitle;
    private final long begin;
    private final long end;
    private final String description;
    private final String location;
    private final boolean allDay;

    public CalenderDataStruct(long eventId, String eventTitle, long begin, long end, String description, String location, boolean allDay) {
        this.eventId = eventId;
        this.eventTitle = eventTitle;
        this.begin = begin;
        this.end = end;
        this.description = description;
        this.location = location;
        this.allDay = allDay;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    /**
     * "全天" for an all-day event, else begin and end as HH:mm, e.g. "09:00-10:30".
     */
    public String getFormatTime() {
        // All-day events return before any formatting, so their begin and end are never read here.
        if (allDay) {
            return "全天";
        }
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, unshared;
        // it uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Only clock times are shown, so an event from 23:00 to 01:00 the next day reads
        // "23:00-01:00" with no date.
        return format.format(new Date(begin)) + "-" + format.format(new Date(end));
    }
}

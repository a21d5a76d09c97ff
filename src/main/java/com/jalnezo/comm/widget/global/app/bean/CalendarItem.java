package com.jalnezo.comm.widget.global.app.bean;

/**
 * One cell of a month grid: the day number and lunar text, the day's start in ms, and whether the
 * day belongs to the month shown. Cells outside the month are blank.
 */
public class CalendarItem {
    private final String day;
    private final String lunarDay;
    private final long time;
    private final int type;
    private final boolean isCurrentMonth;

    public CalendarItem(String day, String lunarDay, long time, int type, boolean isCurrentMonth) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.time = time;
        this.type = type;
        this.isCurrentMonth = isCurrentMonth;
    }

    public String getDay() {
        return day;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public long getTime() {
        return time;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }
}

/*
 * Holds one countdown entry's settings (title, target timestamp, repeat and date types, week and
 * day numbers) in public mutable fields with chained setters. getDayNum derives the remaining-day
 * count on demand by handing a normalized subset of those settings to CountdownCalc. Nothing is
 * cached, so each call recomputes from the current field values.
 */
package com.jalnezo.widget.time.bean;

import com.jalnezo.widget.time.feature.CountdownCalc;

public class TimeListItem {
    public String id;
    // 标题
    public String title;
    // 目标时间
    public long target;
    // 时间类型，为空时按 single 处理
    public String repeatType;
    // 星期
    public int week = 1;
    // 天
    public int monthDay = 1;
    // 月
    public int month = 1;
    // 日
    public int day = 1;
    // 日期类型
    public String dateType;
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getDateType() {
        return dateType;
    }

    public int getDay() {
        return day;
    }

    /**
     * 剩余天数
     */
    public long getDayNum() {
        String type = repeatType;
        // A null or empty repeatType is replaced with "single" only in this local copy; the field
        // itself is left unchanged.
        if (type == null || type.isEmpty()) type = "single";
        String dt = dateType;
        // An empty dateType is passed on as null, so the calculator sees a single value for both
        // unset cases.
        if(dt != null && dt.isEmpty()) dt = null;
        // Only type, date type, target, week and monthDay reach the calculator, so month and day
        // have no effect on the result.
        return CountdownCalc.INSTANCE.calcItem(type, dt, getTarget(), week, monthDay).getDays();
    }

    public String getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public int getMonthDay() {
        return monthDay;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public long getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getWeek() {
        return week;
    }

    /**
     * Each setter returns this so calls can be chained; the public fields can also be written
     * directly without going through a setter.
     */
    public TimeListItem setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public TimeListItem setDateType(String dateType) {
        this.dateType = dateType;
        return this;
    }

    public TimeListItem setDay(int day) {
        this.day = day;
        return this;
    }

    public TimeListItem setId(String id) {
        this.id = id;
        return this;
    }

    public TimeListItem setMonth(int month) {
        this.month = month;
        return this;
    }

    public TimeListItem setMonthDay(int monthDay) {
        this.monthDay = monthDay;
        return this;
    }

    public TimeListItem setRepeatType(String repeatType) {
        this.repeatType = repeatType;
        return this;
    }

    public TimeListItem setTarget(long target) {
        this.target = target;
        return this;
    }

    public TimeListItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public TimeListItem setWeek(int week) {
        this.week = week;
        return this;
    }
}

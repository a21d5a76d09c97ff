package com.jalnezo.widget.check.in.data.db.entities;

/**
 * One check-in plan (a row of check_in_item).
 */
public class CheckInItem {
    public String uid;

    public String title;

    public String sub_title;

    public String emoji;

    public int status;

    public int sort;

    public long createTime;

    public long finishTime;
}

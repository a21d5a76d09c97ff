package com.jalnezo.widget.check.in.data.db.entities;

/**
 * The check-in record of one plan for one year (a row of check_in_log); guid is the plan's uid.
 */
public class CheckInLog {
    public String uid;

    public String guid;

    public int year;

    public String log;
}

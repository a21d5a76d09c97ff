package com.jalnezo.widget.check.in.data.db.entities;

/**
 * The check-in record of one plan for one year (a row of check_in_log); guid is the plan's uid.
 */
public class CheckInLog {
    /** The mark of a checked day in a month segment of log. */
    public static final char CHECK_IN = '1';

    /** The log of a year with no check: 12 comma-separated month segments of 32 unchecked marks (index = day of month). */
    public static final String initLog;

    static {
        StringBuilder sb = new StringBuilder();
        for (int month = 0; month < 12; month++) {
            if (month > 0) sb.append(',');
            for (int day = 0; day < 32; day++) sb.append('0');
        }
        initLog = sb.toString();
    }

    public String uid;

    public String guid;

    public int year;

    public String log;
}

package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of a new check-in: its start day in ms, title, subtitle and emoji.
 */
public class CheckInAddV2Req {
    private final long date;
    private final String title;
    private final String subTitle;
    private final String emoji;

    public CheckInAddV2Req(long date, String title, String subTitle, String emoji) {
        this.date = date;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }
}

package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of a check-in edit: the item's id and its new title, subtitle and emoji.
 */
public class CheckInEditV2Req {
    private final String itemId;
    private final String title;
    private final String subTitle;
    private final String emoji;

    public CheckInEditV2Req(String itemId, String title, String subTitle, String emoji) {
        this.itemId = itemId;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }
}

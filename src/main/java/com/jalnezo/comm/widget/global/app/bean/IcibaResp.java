/*
 * Holds the daily sentence reply as text fields, which Gson fills by field name.
 */
package com.jalnezo.comm.widget.global.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Daily sentence of iciba.
 */
public class IcibaResp {
    private String content;
    private String note;
    private String caption;
    private String picture2;
    /**
     * Maps the JSON key fenxiang_img onto the camelCase field. Without this annotation Gson would
     * look for fenxiangImg and leave the field null.
     */
    @SerializedName("fenxiang_img")
    private String fenxiangImg;
    private String tts;

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getCaption() {
        return caption;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getFenxiangImg() {
        return fenxiangImg;
    }

    public String getTts() {
        return tts;
    }
}

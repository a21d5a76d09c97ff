/*
 * Models a today-in-history response: a code, a message and a list of HistoryEntry records, each
 * with date, title and eid strings. The outer class has getters and setters, while the entries
 * only expose getters.
 */
package com.jalnezo.widget.news.todayonhistory;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;


/**
 * Fields are bound to the JSON keys named in SerializedName; any absent key leaves its field null,
 * including the boxed code.
 */
public class TodayOnHistoryResp implements Serializable {
    @SerializedName("code")
    private Integer code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<HistoryEntry> data;

    public Integer getCode() {
        return code;
    }

    public List<HistoryEntry> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<HistoryEntry> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The entries have no setters or constructor arguments, so their private fields are filled
     * only by reflection-based binding such as Gson's. Any key missing from the JSON leaves the
     * matching getter returning null.
     */
    public static final class HistoryEntry {
        @SerializedName("date")
        private String date;
        @SerializedName("title")
        private String title;
        @SerializedName("eid")
        private String eid;

        public final String getDate() {
            return date;
        }

        public final String getEid() {
            return eid;
        }

        public final String getTitle() {
            return title;
        }
    }
}

/*
 * Extends BaseResp with one DataBean giving the log row id, the item it belongs to, the year
 * covered and the log text, all read through getters.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * Reply of a check-in click: the year log of the item after the click.
 */
public class CheckInClickResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String checkInLogId;
        private String checkInItemId;
        private int checkInYear;
        /**
         * Kept as a plain string; no code here parses or validates it.
         */
        private String checkInLog;

        public String getCheckInLogId() {
            return checkInLogId;
        }

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public int getCheckInYear() {
            return checkInYear;
        }

        public String getCheckInLog() {
            return checkInLog;
        }
    }
}

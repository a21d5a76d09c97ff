/*
 * Extends the shared BaseResp with a single data object; getData returns a DataBean carrying the
 * item's id, title, subtitle, emoji and creation time, each read-only through its getter.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;

/**
 * Reply of adding a check-in: the item as the server stored it.
 */
public class CheckInAddResp extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nothing in this class writes the fields, so until filled the strings read null and the
     * creation time 0.
     */
    public static class DataBean {
        private String checkInItemId;
        private String checkInTitle;
        private String checkInSubtitle;
        private String checkInEmoji;
        private long checkInCreateTime;

        public String getCheckInItemId() {
            return checkInItemId;
        }

        public String getCheckInTitle() {
            return checkInTitle;
        }

        public String getCheckInSubtitle() {
            return checkInSubtitle;
        }

        public String getCheckInEmoji() {
            return checkInEmoji;
        }

        public long getCheckInCreateTime() {
            return checkInCreateTime;
        }
    }
}

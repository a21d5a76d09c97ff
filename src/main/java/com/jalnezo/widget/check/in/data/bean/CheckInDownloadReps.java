/*
 * Extends BaseResp with two lists from a full download: data holds DataBean items and log holds
 * LogBean year logs. DataBean has the same fields as CheckInAddResp.DataBean plus status and
 * finish time; LogBean mirrors CheckInClickResp.DataBean.
 */
package com.jalnezo.widget.check.in.data.bean;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import java.util.List;

/**
 * Every check-in item of the user (data) and every year log (log).
 */
public class CheckInDownloadReps extends BaseResp {
    private List<DataBean> data;
    /**
     * Neither list is created here, so callers get null rather than an empty list until something
     * fills it.
     */
    private List<LogBean> log;

    public List<DataBean> getData() {
        return data;
    }

    public List<LogBean> getLog() {
        return log;
    }

    public static class DataBean {
        private String checkInItemId;
        private String checkInTitle;
        private String checkInSubtitle;
        private String checkInEmoji;
        private long checkInCreateTime;
        private int checkInStatus;
        private long checkInFinishTime;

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

        public int getCheckInStatus() {
            return checkInStatus;
        }

        public long getCheckInFinishTime() {
            return checkInFinishTime;
        }
    }

    /**
     * Log entries come in a separate list, not nested in their item, so pairing a log with its
     * item needs a match on checkInItemId.
     */
    public static class LogBean {
        private String checkInLogId;
        private String checkInItemId;
        private int checkInYear;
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

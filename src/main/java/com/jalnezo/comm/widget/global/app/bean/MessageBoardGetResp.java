/*
 * Reply of the message-board state: the picked friend's nick and message, the user's own message,
 * and how many the user has sent.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * code 2: no friend picked yet, 3: the friend has not picked back.
 */
public class MessageBoardGetResp extends BaseResp {
    /**
     * Nothing here assigns data, so it is null when the reply omits it; check before reading.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pickNick;
        private String pickUserMsg;
        private String selfUserMsg;
        /**
         * A primitive int, so a missing count reads as 0.
         */
        private int selfSendCount;

        public String getPickNick() {
            return pickNick;
        }

        public String getPickUserMsg() {
            return pickUserMsg;
        }

        public String getSelfUserMsg() {
            return selfUserMsg;
        }

        public int getSelfSendCount() {
            return selfSendCount;
        }
    }
}

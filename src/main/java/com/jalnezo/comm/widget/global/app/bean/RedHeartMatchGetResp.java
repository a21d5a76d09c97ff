package com.jalnezo.comm.widget.global.app.bean;

/**
 * code 2: no friend picked yet, 3: the friend has not picked back.
 */
public class RedHeartMatchGetResp extends BaseResp {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Integer selfClickCount;
        private Integer pickClickCount;

        public Integer getSelfClickCount() {
            return selfClickCount;
        }

        public Integer getPickClickCount() {
            return pickClickCount;
        }
    }
}

package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

public class LoginLogResp extends BaseResp {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One login: device name, time in ms and type (huawei, google, apple, wx, else phone).
     */
    public static class DataDTO {
        private String device;
        private Long time;
        private String type;

        public String getDevice() {
            return device;
        }

        public Long getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}

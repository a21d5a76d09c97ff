package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of the dialogwidget backend: code 0 means success, otherwise msg says why.
 */
public class BaseResp {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply that carries a payload of any type in data.
 */
public class TempResp<T> extends BaseResp {
    private T data;

    public T getData() {
        return data;
    }
}

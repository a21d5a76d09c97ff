/*
 * Generic response envelope: success() is true only when retcode equals zero.
 */
package com.jalnezo.comm.widget.global.app.bean.mihoyo;

public class BaseMihoyoResp<T> {
    public int retcode;
    public String message;
    public T data;

    public boolean success() {
        return retcode == 0;
    }
}

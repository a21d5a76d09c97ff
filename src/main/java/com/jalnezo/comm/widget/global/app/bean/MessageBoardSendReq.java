/*
 * Request body carrying one message; setMsg returns this so building chains in one expression.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class MessageBoardSendReq {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public MessageBoardSendReq setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}

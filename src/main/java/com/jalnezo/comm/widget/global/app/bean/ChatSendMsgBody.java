package com.jalnezo.comm.widget.global.app.bean;

/**
 * One chat event of the SSE stream: type is ping, online or send.
 */
public class ChatSendMsgBody {
    private String type;
    private String otherNick;
    private String otherMsg;
    private String selfMsg;

    public String getType() {
        return type;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public String getOtherMsg() {
        return otherMsg;
    }

    public String getSelfMsg() {
        return selfMsg;
    }

    /*发送聊天消息时填写：type 为 send，selfMsg 为自己说的话*/
    public ChatSendMsgBody setType(String type) {
        this.type = type;
        return this;
    }

    public ChatSendMsgBody setSelfMsg(String selfMsg) {
        this.selfMsg = selfMsg;
        return this;
    }
}

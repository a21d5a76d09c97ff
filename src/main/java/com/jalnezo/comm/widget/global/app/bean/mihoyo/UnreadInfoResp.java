package com.jalnezo.comm.widget.global.app.bean.mihoyo;

/**
 * Payload of the unread-info request. The widgets send the request and read nothing from it.
 */
public class UnreadInfoResp {
}

package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of a donation; only code and msg are read.
 */
public class MuyuTableRespBody extends BaseResp {
}

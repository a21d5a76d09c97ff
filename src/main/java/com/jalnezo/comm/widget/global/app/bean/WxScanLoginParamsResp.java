package com.jalnezo.comm.widget.global.app.bean;

/**
 * Reply of the scan-login parameters request; only code and msg are read.
 */
public class WxScanLoginParamsResp extends BaseResp {
}

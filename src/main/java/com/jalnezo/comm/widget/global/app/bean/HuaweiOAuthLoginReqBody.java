package com.jalnezo.comm.widget.global.app.bean;

/**
 * Body of the Huawei login request. No caller fills it yet.
 */
public class HuaweiOAuthLoginReqBody {
}

/*
 * Receives the WeChat SDK's callback intents, both at creation and when the running activity is
 * reused, and hands each one to handleIntent, which calls back onReq or onResp here. Requests are
 * ignored, and an authorization response goes to the static wxLoginListener according to its error
 * code. Either callback then finishes the activity.
 */
package com.chenying.huawei.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信授权的回调页：把结果交给发起授权时设置的 wxLoginListener，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface WxLoginListener {
        void onError(String s);

        void onCancel();

        void onAuthResult(SendAuth.Resp resp);
    }

    /**
     * 发起 SendAuth 前设置，收到一次结果后清空。
     */
    public static WxLoginListener wxLoginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPI.create(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXAPI.create(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The listener is taken and cleared before dispatch, so each setting fires at most once. A
        // response that arrives with no listener set, or that is not a SendAuth response, only
        // finishes the activity.
        WxLoginListener listener = wxLoginListener;
        wxLoginListener = null;
        if (listener != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onAuthResult((SendAuth.Resp) resp);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                // Every code other than success and user cancel, such as a denied request, reaches
                // onError with the SDK's errStr.
                listener.onError(resp.errStr);
            }
        }
        finish();
    }
}

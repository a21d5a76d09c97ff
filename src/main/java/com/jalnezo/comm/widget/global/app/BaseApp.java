/*
 * Starts the application by storing itself in instance, starting RaccoonComm only when the privacy
 * policy is allowed, and then creating the shared account holder.
 */
package com.jalnezo.comm.widget.global.app;

import com.dalsatec.core.BaseApplication;
import com.jalnezo.jni.RaccoonComm;

import unnamed.AccountHolder;
import unnamed.PrivacyPolicyState;

/**
 * 小部件应用的 Application 基类：登录状态和应用级的账号信息。
 */
public class BaseApp extends BaseApplication {

    public static BaseApp instance;

    /**
     * 应用级的账号 ViewModel，和页面里 getApplicationScopeViewModel(AccountHolder.class) 是同一个对象。
     */
    public AccountHolder accountHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 已同意隐私政策时，每次启动都要先载入保存的账号，再创建账号 ViewModel
        if (PrivacyPolicyState.isAllowed()) {
            RaccoonComm.init(this);
        }
        accountHolder = getViewModel(AccountHolder.class);
    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn() {
        // The login state is asked of RaccoonComm on each call, and nothing is cached here.
        return RaccoonComm.isLogin();
    }
}

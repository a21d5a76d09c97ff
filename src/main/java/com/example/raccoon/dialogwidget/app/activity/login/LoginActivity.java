/*
 * Hosts LoginFragment in R.id.root and closes when the toolbar's navigation arrow is tapped.
 */
package com.example.raccoon.dialogwidget.app.activity.login;

import android.os.Bundle;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityLoginBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.LoginFragment;

/**
 * 登录页，登录方式在 LoginFragment 里。
 */
public class LoginActivity extends BaseAppActivity<ActivityLoginBinding> {

    /**
     * 是否勾选了同意隐私政策和用户协议，各登录页共用。
     */
    public static boolean loginInProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.toolbar.setNavigationOnClickListener(v -> finish());
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.root, new LoginFragment()).commit();
        }
    }
}

/*
 * Hosts a WidgetChooseFragment in R.id.fragment_layout and gives it the launching intent's extras
 * as its arguments.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.os.Bundle;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityWidgetTypeBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.WidgetChooseFragment;

/**
 * 为桌面上的系统小部件挑选要显示的收藏部件；启动参数原样交给 WidgetChooseFragment。
 */
public class WidgetChooseActivity extends BaseAppActivity<ActivityWidgetTypeBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            WidgetChooseFragment fragment = new WidgetChooseFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commit();
        }
    }
}

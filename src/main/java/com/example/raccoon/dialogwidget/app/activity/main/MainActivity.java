package com.example.raccoon.dialogwidget.app.activity.main;

/**
 * 主页。PrivacyPolicyTipWidget 按类名启动它，包名和类名不能改。
 */
public class MainActivity extends BaseMainActivity {
}

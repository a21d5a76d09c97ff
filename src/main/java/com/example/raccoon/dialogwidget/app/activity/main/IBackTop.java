/*
 * Implemented by tab fragments; BaseMainActivity calls onBackTop when the visible tab is tapped
 * again.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

/**
 * 主页标签页：再次点击当前标签时回到顶部。
 */
public interface IBackTop {
    void onBackTop();
}

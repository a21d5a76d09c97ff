/*
 * Gives this general widget slot a minimum size of 2 wide by 2 high.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 通用小部件位：2x2 及其它尺寸的部件放在这里。
 */
public class FrameWorkWidget extends BaseWidgetProvider {
    @Override
    public int getMinWidth() {
        return 2;
    }

    @Override
    public int getMinHeight() {
        return 2;
    }
}

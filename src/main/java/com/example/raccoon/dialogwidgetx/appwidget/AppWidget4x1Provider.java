/*
 * Gives this widget slot a minimum size of 4 wide by 1 high.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 4x1 小部件位。
 */
public class AppWidget4x1Provider extends BaseWidgetProvider {
    @Override
    public int getMinWidth() {
        return 4;
    }

    @Override
    public int getMinHeight() {
        return 1;
    }
}

/*
 * Gives this widget slot a minimum size of 2 wide by 1 high.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 2x1 小部件位。
 */
public class AppWidget2x1Provider extends BaseWidgetProvider {
    @Override
    public int getMinWidth() {
        return 2;
    }

    @Override
    public int getMinHeight() {
        return 1;
    }
}

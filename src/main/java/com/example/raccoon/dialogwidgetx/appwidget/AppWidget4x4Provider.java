/*
 * Gives this widget slot a minimum size of 4 wide by 4 high.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 4x4 小部件位。
 */
public class AppWidget4x4Provider extends BaseWidgetProvider {
    @Override
    public int getMinWidth() {
        return 4;
    }

    @Override
    public int getMinHeight() {
        return 4;
    }
}

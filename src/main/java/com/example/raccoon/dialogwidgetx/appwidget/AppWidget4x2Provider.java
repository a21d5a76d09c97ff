/*
 * Gives this widget slot a minimum size of 4 wide by 2 high.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 4x2 小部件位。
 */
public class AppWidget4x2Provider extends BaseWidgetProvider {
    @Override
    public int getMinWidth() {
        return 4;
    }

    @Override
    public int getMinHeight() {
        return 2;
    }
}

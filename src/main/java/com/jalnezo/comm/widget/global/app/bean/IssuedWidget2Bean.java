package com.jalnezo.comm.widget.global.app.bean;

/**
 * A widget the server recommends, by widget id.
 */
public class IssuedWidget2Bean {
    private int widgetId;

    public int getWidgetId() {
        return widgetId;
    }
}

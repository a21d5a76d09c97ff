package com.example.raccoon.dialogwidgetx.appwidget;

/**
 * 备用小部件位，可由 AppWidgetConfig.setExtraWidgetsEnabled 开关。
 */
public class ExtraBWidget extends BaseWidgetProvider {}

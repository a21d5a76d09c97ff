/*
 * After the SDK superclass handles an update, the provider tells the app a widget refreshed, then
 * schedules at most one background report per calendar day. onUpdate is final, so subclasses
 * cannot override it.
 */
package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.BaseApplication;

import unnamed.ConfigStore;
import unnamed.TaskRunner;

public abstract class BaseWidgetProvider extends SDKWidgetProvider {

  @Override
  public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    App.instance.doWhenRecentAppWidgetRefresh();
    App app = App.instance;
    MMKV mmkv = ConfigStore.configStore;
    // Reports at most once a day; the time of the last report is kept in MMKV.
    Long reportTime;
    // A stored 0 means no report yet and is not today, so the first update reports; the time is
    // saved when the task is posted, not when it finishes.
    if (DateUtils.isToday(mmkv.getLong("report_desktop_widget_id", 0L))) {
      reportTime = null;
    } else {
      BaseApplication.postBackground(new TaskRunner((byte) 3, app));
      reportTime = System.currentTimeMillis();
    }
    if (reportTime != null) {
      mmkv.putLong("report_desktop_widget_id", reportTime);
    }
  }
}

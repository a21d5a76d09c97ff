package com.jalnezo.widget.notification.box;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * Notifications posted after the box was placed reach its list; the phone's listener service
 * delivers them, here the test hands them to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.LauncherAppWidgetManager.class)
public class NotificationBoxWidgetTest {

    @Test
    public void notificationsPostedAfterPlacingTheBoxAppearInItsRows() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 28, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 28, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        for (int i = 0; i < 200 && manager.getViewFor(id).findViewById(R.id.notification_list) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        CommNotificationListenerService listener = Robolectric.buildService(CommNotificationListenerService.class).create().get();
        listener.onNotificationPosted(notification(context, "com.example.mail", 1, "新邮件", "明天开会"));
        listener.onNotificationPosted(notification(context, "com.example.chat", 2, "小明", "晚上吃饭吗"));

        Intent adapter = new Intent(context, SDKRemoteViewsService.class).putExtra("_system_widget_id", id)
                .putExtra("_widget_serial_id", serialId).putExtra("_adapter_name", "notification_box");
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(SDKRemoteViewsService.class).create().get().onGetViewFactory(adapter);
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        TextView newest = rows.getViewAt(0).apply(context, new FrameLayout(context)).findViewById(R.id.notification_title);
        assertEquals("小明", newest.getText().toString());
    }

    private static StatusBarNotification notification(Context context, String pkg, int id, String title, String text) {
        Notification notification = new Notification.Builder(context, "box").setContentTitle(title).setContentText(text)
                .setSmallIcon(R.drawable.ic_send_white_24dp).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis() + id);
    }
}

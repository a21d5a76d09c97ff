/*
 * Feeds foreground events for two installed apps to the shadowed usage service and grants or
 * denies usage access through app ops. The test checks three usage widgets: the bar widget's
 * totals, top apps and coloured segments; the card widget's ranked rows; and the grid widget with
 * the system-only filter. Usage access is denied at first, then granted and the widget notified.
 */
package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.app.box.feature.AppListShowTypeFeatureView;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * Today's app usage, as the phone's usage service reports it, shows on the usage widgets: the
 * bar and top apps of UsageStats109Widget and the ranked rows of CardUsageStatsWidget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsageStatsWidgetsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void usageFedToThePhoneShowsOnBothUsageWidgets() throws InterruptedException {
        // Daytime, so the minutes below fall within today.
        TimeZone.setDefault(TimeZone.getTimeZone(Instant.now().atZone(ZoneOffset.UTC).getHour() < 12 ? "GMT+6" : "GMT-6"));
        long now = System.currentTimeMillis();
        // Notes runs for 30 minutes from 50 to 20 minutes ago, and the camera for 10 minutes from
        // 15 to 5 minutes ago: 40 minutes in all.
        use("com.example.notes", "笔记", Color.BLUE, now - 50 * 60000, 30);
        use("com.example.camera", "相机", Color.RED, now - 15 * 60000, 10);

        // Without usage access the widget asks for it and lists nothing.
        usageAccess(AppOpsManager.MODE_IGNORED);
        String serialId = ConfigProvider.newSerialId();
        View bar = Host.placeWidget(UsageStats109Widget.class, serialId, new JsonStore());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.app_wrap_1).getVisibility());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Notifying redraws the widget with access granted, and idling lets the redraw land.
        AppWidgetCenter.get().notifyWidget(serialId);
        Host.idle(100);
        assertEquals("0", text(bar, R.id.hour_num));
        // The 40 minutes split into 0 hours and 40 minutes.
        assertEquals("40", text(bar, R.id.minute_num));
        assertEquals("笔记", text(bar, R.id.app_name_tv_1));
        assertEquals("30分钟", text(bar, R.id.app_time_tv_1));
        // Apps rank by time: notes, with 30 minutes, before the camera, with 10.
        assertEquals("相机", text(bar, R.id.app_name_tv_2));
        Bitmap segments = ((BitmapDrawable) ((ImageView) bar.findViewById(R.id.bar)).getDrawable()).getBitmap();
        // Each app's part of the bar has its icon's colour.
        int left = segments.getPixel(10, 4);
        // Notes fills the first 30 of 40 minutes, 75% of the bar. A pixel at 85% of the width
        // falls in the camera's part, and pixel 10 in the notes part.
        int right = segments.getPixel(segments.getWidth() * 85 / 100, 4);
        assertTrue(Color.blue(left) > Color.red(left) && Color.red(right) > Color.blue(right));

        // The card widget is placed after access is granted and reads the same events.
        ListView rows = Host.placeWidget(CardUsageStatsWidget.class, new JsonStore()).findViewById(R.id.app_usage_list);
        assertEquals("笔记", text(rows.getChildAt(0), R.id.app_name_tv));
        assertEquals("30分钟", text(rows.getChildAt(0), R.id.app_usage_tv));
        assertEquals("相机", text(rows.getChildAt(1), R.id.app_name_tv));

        // With the design page's 系统 choice, the grid lists only the system app (the camera).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.camera").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        JsonStore system = new JsonStore();
        // Style choice 1 is applied to the grid widget's style before placing it.
        AppListShowTypeFeatureView.Companion.apply(system, 1);
        View grid = Host.placeWidget(GridUsageStatsWidget.class, system);
        assertNotNull(Host.find(grid, "10分钟"));
        // The grid shows the camera's 10 minutes but not the 30 minutes of notes, a non-system
        // app.
        assertNull(Host.find(grid, "30分钟"));
    }

    /** Installs a launcher app that was in the foreground for the given minutes from start. */
    private void use(String packageName, String label, int iconColor, long start, int minutes) {
        Host.installApp(packageName, label);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(iconColor));
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Each app gets a resumed and a paused event. minutes * 60000L is computed as a long, so
        // the end time is start plus the minutes in milliseconds.
        shadowOf(usage).addEvent(packageName, start, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usage).addEvent(packageName, start + minutes * 60000L, UsageEvents.Event.ACTIVITY_PAUSED);
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this process's uid and package to the given mode.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    // Returns the text of the TextView with the given id inside the view.
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

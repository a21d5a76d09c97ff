package com.jalnezo.widget.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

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
    private final ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void usageFedToThePhoneShowsOnBothUsageWidgets() throws InterruptedException {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // Daytime, so the minutes below fall within today.
        TimeZone.setDefault(TimeZone.getTimeZone(Instant.now().atZone(ZoneOffset.UTC).getHour() < 12 ? "GMT+6" : "GMT-6"));
        long now = System.currentTimeMillis();
        use("com.example.notes", "笔记", Color.BLUE, now - 50 * 60000, 30);
        use("com.example.camera", "相机", Color.RED, now - 15 * 60000, 10);

        // Without usage access the widget asks for it and lists nothing.
        usageAccess(AppOpsManager.MODE_IGNORED);
        String serialId = ConfigProvider.newSerialId();
        int barId = place(serialId, 109);
        View bar = manager.getViewFor(barId);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tips).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.app_wrap_1).getVisibility());

        usageAccess(AppOpsManager.MODE_ALLOWED);
        AppWidgetCenter.get().notifyWidget(serialId);
        idle(100);
        bar = manager.getViewFor(barId);
        assertEquals("0", text(bar, R.id.hour_num));
        assertEquals("40", text(bar, R.id.minute_num));
        assertEquals("笔记", text(bar, R.id.app_name_tv_1));
        assertEquals("30分钟", text(bar, R.id.app_time_tv_1));
        assertEquals("相机", text(bar, R.id.app_name_tv_2));
        Bitmap segments = ((BitmapDrawable) ((ImageView) bar.findViewById(R.id.bar)).getDrawable()).getBitmap();
        // Each app's part of the bar has its icon's colour.
        int left = segments.getPixel(10, 4);
        int right = segments.getPixel(segments.getWidth() * 85 / 100, 4);
        assertTrue(Color.blue(left) > Color.red(left) && Color.red(right) > Color.blue(right));

        String cardId = ConfigProvider.newSerialId();
        Intent adapter = new Intent(app, SDKRemoteViewsService.class).putExtra("_system_widget_id", place(cardId, 62))
                .putExtra("_widget_serial_id", cardId).putExtra("_adapter_name", "app_usage");
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(SDKRemoteViewsService.class).create().get().onGetViewFactory(adapter);
        rows.onDataSetChanged();
        View first = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("笔记", text(first, R.id.app_name_tv));
        assertEquals("30分钟", text(first, R.id.app_usage_tv));
        assertEquals("相机", text(rows.getViewAt(1).apply(app, new FrameLayout(app)), R.id.app_name_tv));
    }

    /** Installs a launcher app that was in the foreground for the given minutes from start. */
    private void use(String packageName, String label, int iconColor, long start, int minutes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(iconColor));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(packageName, start, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usage).addEvent(packageName, start + minutes * 60000L, UsageEvents.Event.ACTIVITY_PAUSED);
    }

    private void usageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Pins the type as the pin flow does and binds a 4x2 launcher slot to it. */
    private int place(String serialId, int widgetId) throws InterruptedException {
        AppWidgetCenter.get().saveFavorite(serialId, widgetId, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, AppWidget4x2Provider.class), widgetId, serialId, new JsonStore(), new Bundle());
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        idle(100);
        return id;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

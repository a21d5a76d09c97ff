package com.chenying.huawei.dialogwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.WidgetMeta;

/**
 * The host: starts the app in Robolectric as a user (an activity) or a launcher (a widget on a
 * provider slot) would, prints the texts it shows, top to bottom, and draws it to a PNG.
 * Run: mvn test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=class]
 * [-Dextras=key=value,... (whole numbers as int)] [-Dwidget=widget class] [-Dout=target/screen.png] [-Dserver=port (0: any) of the server stand-in]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp", shadows = Launcher.LauncherAppWidgetManager.class)
public class Launcher {

    /**
     * A launcher applies widget updates on its own main thread; Robolectric's would apply them on
     * the app's render thread, where list widgets (RemoteViewsAdapter) find no Looper.
     */
    @Implements(AppWidgetManager.class)
    public static class LauncherAppWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, views));
        }
    }

    @Test
    public void start() throws Exception {
        String port = System.getProperty("server");
        if (port != null) {
            // The server stand-in, in this run: the app's base URLs read server.url per request.
            File state = new File("target/server-state");
            state.mkdirs();
            StubServer server = StubServer.start(Integer.parseInt(port), new File("stubs/server/data"), state);
            System.setProperty("server.url", "http://127.0.0.1:" + server.port());
            System.out.println("server: " + System.getProperty("server.url"));
        }
        String widget = System.getProperty("widget", "");
        View view = widget.isEmpty() ? startActivity() : placeWidget(widget);
        List<TextView> texts = new ArrayList<>();
        collectTexts(view, texts);
        texts.sort((a, b) -> Integer.compare(top(a), top(b)));
        for (TextView text : texts) {
            System.out.println(text.getText());
        }
        File out = new File(System.getProperty("out", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("drawn: " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private View startActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "com.example.raccoon.dialogwidget.app.activity.main.MainActivity");
        Intent intent = new Intent().setClassName(app, name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = pair.substring(eq + 1);
                if (value.matches("-?\\d+")) {
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        idle(50);
        return activity.getWindow().getDecorView().getRootView();
    }

    /** Pins the widget type as the app's pin flow does, then binds a launcher slot of its size. */
    private View placeWidget(String className) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher shows widgets once the user has accepted the privacy policy.
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        Class<?> type = Class.forName(className.contains(".") ? className : findType(className));
        WidgetMeta meta = type.getAnnotation(WidgetMeta.class);
        Class<? extends android.appwidget.AppWidgetProvider> provider = providerFor(meta.previewWidth(), meta.previewHeight());
        AppWidgetCenter center = AppWidgetCenter.get();
        String serialId = ConfigProvider.newSerialId();
        JsonStore style = new JsonStore();
        center.saveFavorite(serialId, meta.widgetId(), style);
        center.createWidgetToDesktop(new ComponentName(app, provider), meta.widgetId(), serialId, style, new Bundle());
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, R.layout.appwidget_init_layout);
        idle(100);
        View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        int cell = (int) (80 * app.getResources().getDisplayMetrics().density);
        int width = cell * Math.max(2, meta.previewWidth());
        int height = cell * Math.max(1, meta.previewHeight());
        FrameLayout host = new FrameLayout(app);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        host.addView(view, new FrameLayout.LayoutParams(width, height));
        host.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, width, height);
        return host;
    }

    private static String findType(String simpleName) {
        for (com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus type : com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus.getAll()) {
            if (type.getWidgetClass().getSimpleName().equals(simpleName)) {
                return type.getWidgetClass().getName();
            }
        }
        throw new IllegalArgumentException("no widget type " + simpleName);
    }

    private static Class<? extends android.appwidget.AppWidgetProvider> providerFor(int width, int height) {
        if (height >= 4) return AppWidget4x4Provider.class;
        if (width >= 4) return height >= 2 ? AppWidget4x2Provider.class : AppWidget4x1Provider.class;
        return height <= 1 ? AppWidget2x1Provider.class : FrameWorkWidget.class;
    }

    private static void idle(int rounds) throws InterruptedException {
        // Widgets are drawn on AppWidgetCenter's executor; the main looper takes their results.
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1] * 10000 + location[0];
    }
}

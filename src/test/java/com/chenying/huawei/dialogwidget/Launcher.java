package com.chenying.huawei.dialogwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.JsonStore;

/**
 * The host: starts the app in Robolectric as a user (an activity) or a launcher (a widget on a
 * provider slot) would, prints the texts it shows, top to bottom, and draws it to a PNG.
 * Run: mvn test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=class]
 * [-Dextras=key=value,... (whole numbers as int)] [-Dwidget=widget class] [-Dout=target/screen.png] [-Dserver=port (0: any) of the server stand-in]
 * [-Dlogin=code: signs in first, as WeChat's reply to a QR scan with that code would]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w400dp-h800dp", shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class Launcher {

    /** Before the app starts: the phone's clock, and Retrofit sees a phone. */
    @BeforeClass
    public static void startAsPhone() throws ClassNotFoundException {
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @Test
    public void start() throws Exception {
        String port = System.getProperty("server");
        if (port != null) {
            // The server stand-in, in this run: the app's base URLs read server.url per request.
            File state = new File("target/server-state");
            state.mkdirs();
            Host.startServer(Integer.parseInt(port), state);
            System.out.println("server: " + System.getProperty("server.url"));
        }
        String login = System.getProperty("login");
        if (login != null) {
            Host.signInByWeChat(login);
        }
        String widget = System.getProperty("widget", "");
        View view = widget.isEmpty() ? startActivity() : Host.placeWidget(Class.forName(widget.contains(".") ? widget : findType(widget)), new JsonStore());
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
        Host.idle(50);
        // The previews the screen renders on WidgetPreviewLoader's threads, then their results.
        Host.awaitPreviews(true);
        Host.idle(50);
        return activity.getWindow().getDecorView().getRootView();
    }

    private static String findType(String simpleName) {
        for (com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus type : com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus.getAll()) {
            if (type.getWidgetClass().getSimpleName().equals(simpleName)) {
                return type.getWidgetClass().getName();
            }
        }
        throw new IllegalArgumentException("no widget type " + simpleName);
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

package com.chenying.huawei.dialogwidget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IServiceConnection;
import android.app.Service;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.view.WidgetPreviewLoader;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBaseAdapter;

import stubserver.StubServer;
import unnamed.BaseDialogFragment;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginFragment;
import unnamed.QrLoginListener;
import unnamed.WidgetMeta;

/**
 * The host's part of a phone and its launcher where Robolectric differs from one (GUIDE: "The host
 * and what a user sees"), for the start and the tests. Widgets need
 * {@code @Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})}.
 */
public final class Host {
    private static StubServer server;

    /** Lets the framework's own RemoteViewsAdapter run on the bound service (Robolectric's default shadow breaks its notifyDataSetChanged). */
    @Implements(className = "android.widget.RemoteViewsAdapter")
    public static class LauncherRemoteViewsAdapter extends ShadowBaseAdapter {
    }

    /** The launcher's side of AppWidgetManager: updates on the main thread (another layout replacing the slot's view), list services bound, rows asked again on a data change. */
    @Implements(AppWidgetManager.class)
    public static class LauncherAppWidgetManager extends ShadowAppWidgetManager {
        /** Applies an update on the main thread, as a launcher does (else list widgets find no Looper). */
        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            new Handler(Looper.getMainLooper()).post(() -> {
                View old = getViewFor(appWidgetId);
                super.updateAppWidget(appWidgetId, views);
                // Another layout comes as a new view: the slot shows it in the old one's place.
                View now = getViewFor(appWidgetId);
                if (now != old && old != null && old.getParent() instanceof ViewGroup) {
                    ViewGroup slot = (ViewGroup) old.getParent();
                    slot.removeView(old);
                    slot.addView(now);
                }
            });
        }

        /** Asks the list's adapter for its rows again (the factory's onDataSetChanged, then the rows), as a launcher does. */
        @Implementation
        protected void notifyAppWidgetViewDataChanged(int appWidgetId, int viewId) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // A slot that no view shows (a pinned one not drawn) has no rows to ask again.
                View slot = getViewFor(appWidgetId);
                View list = slot == null ? null : slot.findViewById(viewId);
                if (list instanceof AdapterView && ((AdapterView<?>) list).getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) ((AdapterView<?>) list).getAdapter()).notifyDataSetChanged();
                } else if (list instanceof RemoteViewsAdapter.RemoteAdapterConnectionCallback) {
                    // Its service not yet bound: the list asks once it is.
                    ((RemoteViewsAdapter.RemoteAdapterConnectionCallback) list).deferNotifyDataSetChanged();
                }
            });
        }

        /** A tap on a slot, which a launcher notes before it sends the tap's intent (a list row's too). */
        @Implementation
        protected void noteAppWidgetTapped(int appWidgetId) {
        }

        /** Binds the RemoteViewsService a setRemoteAdapter names and hands its factory to the list. */
        @Implementation
        @SuppressWarnings("unchecked")
        protected boolean bindRemoteViewsService(Context context, int appWidgetId, Intent intent, IServiceConnection connection, int flags) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Service service = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create().get();
                    connection.connected(intent.getComponent(), service.onBind(intent), false);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            return true;
        }
    }

    /**
     * The system's side of a change to the app's components: as AppWidgetService does on a phone,
     * each of the app's providers with placed slots gets an update (the app's force refresh relies
     * on it). Tests of that need {@code @Config(shadows = Host.LauncherPackageManager.class)} too.
     */
    @Implements(className = "android.app.ApplicationPackageManager")
    public static class LauncherPackageManager extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected void setComponentEnabledSetting(ComponentName component, int newState, int flags) {
            super.setComponentEnabledSetting(component, newState, flags);
            Context app = RuntimeEnvironment.getApplication();
            // The app toggles its services; Robolectric enables each activity it starts the same way.
            try {
                app.getPackageManager().getServiceInfo(component, 0);
            } catch (PackageManager.NameNotFoundException notAService) {
                return;
            }
            AppWidgetManager manager = AppWidgetManager.getInstance(app);
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
            for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
                int[] ids = manager.getAppWidgetIds(new ComponentName(app, receiver.activityInfo.name));
                if (ids.length > 0) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((AppWidgetProvider) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onUpdate(app, manager, ids);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }

    /** Sets the framework's clock (TextClock, DateUtils) to the machine's time; call in @BeforeClass, before the app starts. */
    public static void setClockToNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** Shows Retrofit a phone (java.vm.name "Dalvik"), so enqueue callbacks run on the main thread; call in @BeforeClass. */
    public static void presentAsPhone() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    /** Runs the main looper for about rounds × 20 ms, its clock passing too, while background work posts its results. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Leaves the app as after its privacy policy was accepted on an earlier start (BaseApp then loads the account). */
    public static void acceptPrivacyPolicy() {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        RaccoonComm.init(RuntimeEnvironment.getApplication());
    }

    /** Does WeChat's part of a QR sign-in: hands the scan's code to the login screen's own listener; waits until signed in. */
    public static void signInByWeChat(String code) throws InterruptedException {
        acceptPrivacyPolicy();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root);
        new QrLoginListener(fragment, null).onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, code);
        // LoginResultCallback closes the login screen once the account is published.
        waitUntil(activity::isFinishing);
    }

    /** Places the widget type under a new serial id (see the next). */
    public static View placeWidget(Class<?> type, JsonStore style) throws InterruptedException {
        return placeWidget(type, ConfigProvider.newSerialId(), style);
    }

    /**
     * Pins the widget type with the style under the serial id as the app's pin flow does, binds a
     * launcher slot of its size and shows it in a window, list rows bound; returns the slot's host view.
     */
    public static View placeWidget(Class<?> type, String serialId, JsonStore style) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher shows widgets once the user has accepted the privacy policy.
        acceptPrivacyPolicy();
        WidgetMeta meta = type.getAnnotation(WidgetMeta.class);
        Class<? extends AppWidgetProvider> provider = providerFor(meta.previewWidth(), meta.previewHeight());
        AppWidgetCenter.get().saveFavorite(serialId, meta.widgetId(), style);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, provider), meta.widgetId(), serialId, style, new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        int id = manager.createWidget(provider, R.layout.appwidget_init_layout);
        // Widgets are drawn on AppWidgetCenter's executor; the main looper takes their results.
        idle(100);
        View view = manager.getViewFor(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int cell = (int) (80 * app.getResources().getDisplayMetrics().density);
        AppWidgetHostView slot = new AppWidgetHostView(app);
        slot.addView(view);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        launcher.setContentView(slot, new ViewGroup.LayoutParams(cell * Math.max(2, meta.previewWidth()), cell * Math.max(1, meta.previewHeight())));
        // Attached, clocks fill in and list widgets bind their services and load their rows.
        idle(100);
        return slot;
    }

    /** The launcher slot a widget of that size goes to. */
    public static Class<? extends AppWidgetProvider> providerFor(int width, int height) {
        if (height >= 4) return AppWidget4x4Provider.class;
        if (width >= 4) return height >= 2 ? AppWidget4x2Provider.class : AppWidget4x1Provider.class;
        return height <= 1 ? AppWidget2x1Provider.class : FrameWorkWidget.class;
    }

    /** Starts the server stand-in on the port (0: any), its state in the folder (null: kept in memory), and points server.url at it. */
    public static StubServer startServer(int port, File state) throws IOException {
        server = StubServer.start(port, new File("stubs/server/data"), state);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Stops the stand-in startServer started; call in @After. */
    public static void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the main looper as idle does until done holds (background work posting its results); fails after about 10 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("never happened", done.getAsBoolean());
    }

    /**
     * The end of every test (robolectric.properties names it): Robolectric terminates the app, and
     * the previews its screens still render on WidgetPreviewLoader's threads are waited for, so
     * they post their results now, to the main looper Robolectric empties before the next test.
     */
    @Implements(Application.class)
    public static class TerminatingApplication extends ShadowApplication {
        @Implementation
        protected void onTerminate() throws ReflectiveOperationException, InterruptedException {
            awaitPreviews(false);
        }
    }

    /** Waits (about 10 s at most) while WidgetPreviewLoader's threads render previews, running the main looper as idle does if asked, else sleeping. */
    public static void awaitPreviews(boolean idle) throws ReflectiveOperationException, InterruptedException {
        Field field = WidgetPreviewLoader.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor previews = (ThreadPoolExecutor) field.get(null);
        for (int i = 0; i < 500 && (previews.getActiveCount() > 0 || !previews.getQueue().isEmpty()); i++) {
            if (idle) idle(1); else Thread.sleep(20);
        }
    }

    /** Starts the activity the app last asked to start, as the phone does, and returns it set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNextActivity() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Taps the placed widget's view: the launcher starts the click's SDKFunctionActivity, which opens the screen the click asks for; returns that screen. */
    public static <T extends Activity> T tapWidget(View widget, int id) throws ClassNotFoundException {
        widget.findViewById(id).performClick();
        startNextActivity();
        return startNextActivity();
    }

    /** Opens the widget's dialog as its click does, the extras with its serial id; returns its screen. */
    public static <T extends Activity> T openWidgetDialog(String serialId, Intent extras, Class<? extends BaseDialogFragment> dialog) throws ClassNotFoundException {
        CyIntent click = new CyIntent(extras);
        click.setWidgetSerialId(serialId);
        click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SDKFunctionActivity.Companion.launchDialogFragment(RuntimeEnvironment.getApplication(), click, dialog);
        return startNextActivity();
    }

    /** The visible text view below root showing the word, or null. */
    public static View find(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && word.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the word as a finger would: the view showing it or the clickable row around it; then runs the main looper. */
    public static void tap(View root, String word) {
        View view = find(root, word);
        assertNotNull("no visible \"" + word + "\"", view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs another app on the phone, with a launcher activity, under its label. */
    public static void installApp(String packageName, String label) {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(packages).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addActivityIfNotPresent(main);
        shadowOf(packages).addIntentFilterForActivity(main, launcher);
    }
}

package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginHelper;

/** Against the server stand-in: knocks on the wooden fish are counted and donated from its ranking screen. */
@RunWith(RobolectricTestRunner.class)
public class MuYuScreensTest {
    private StubServer server;

    /**
     * The phone's part (the shared host helper will do it): the framework's clock, which tells
     * today's knocks, at the machine's time; Retrofit's callbacks on the main thread, which it
     * picks by the VM's name.
     */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, MuYuScreensTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aKnockOnTheFishIsDonatedFromItsRanking() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        RaccoonComm.init(context);
        // WeChat's sign-in code handed to the app's login (the shared host helper will do this part).
        Object[] login = new Object[1];
        LoginHelper.requestLogin(context, ApiClient.instance.loginByWx("wx-code", "yx"), new LoginHelper.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String msg, Throwable e) {
                login[0] = e == null ? msg : e;
            }
        });
        waitFor(() -> login[0] != null);

        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 117, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, FrameWorkWidget.class), 117, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(FrameWorkWidget.class, R.layout.appwidget_init_layout);
        waitFor(() -> manager.getViewFor(id).findViewById(R.id.muyu_layout) != null);

        // A knock is a broadcast click: the launcher starts the app's click service with it.
        manager.getViewFor(id).findViewById(R.id.muyu_layout).performClick();
        Intent knock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service service = Robolectric.buildService(AppWidgetCenter.get().getComponentAdapter().getAppCoreService().asSubclass(Service.class), knock).create().get();
        service.onStartCommand(knock, 0, 1);
        waitFor(() -> AppWidgetCenter.get().getWidgetGlobalStore().getInt("knock", 0) == 1);

        manager.getViewFor(id).findViewById(R.id.detail_img).performClick();
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SDKFunctionActivity ranking = open(shadowOf(click).getNextStartedActivity());
        waitFor(() -> ranking.findViewById(R.id.detail) != null && ranking.<TextView>findViewById(R.id.detail).length() > 0);
        ranking.findViewById(R.id.donate_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        TextView detail = ranking.findViewById(R.id.detail);
        waitFor(() -> detail.getText().toString().equals(context.getString(R.string.donate_deatil_format, "1", "1")));
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.recycler_view).getVisibility());
    }

    private static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }

    /** Idles the main looper until done holds (requests run on OkHttp's threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}

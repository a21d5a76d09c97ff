package com.jalnezo.widget.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginHelper;

/**
 * A weather widget placed without a city is located by IP on its first update, and shows that
 * city once the fetch succeeded.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockWeatherWidgetTest {
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void anIpLocatedWidgetShowsItsCityAfterTheFetch() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        RaccoonComm.init(context);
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
        for (int i = 0; i < 500 && login[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(login[0]), login[0] instanceof String);

        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 26, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget2x1Provider.class), 26, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);
        // The fetch runs on the widget's first update; the city it found is kept in the widget's style.
        for (int i = 0; i < 300 && AppWidgetCenter.get().getWidgetStyle(serialId).getTyped(null, String.class, "dw_city_name") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TextView city = null;
        for (int i = 0; i < 100 && (city == null || !"芜湖".contentEquals(city.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            city = manager.getViewFor(id).findViewById(R.id.weather_city_tv);
            Thread.sleep(20);
        }
        assertEquals("芜湖", city.getText().toString());
    }
}

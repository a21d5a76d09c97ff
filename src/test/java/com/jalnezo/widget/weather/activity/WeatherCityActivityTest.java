package com.jalnezo.widget.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;

import java.io.File;
import java.time.Duration;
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

/** Against the server stand-in: a city searched for on the weather design page is the city the placed widget shows. */
@RunWith(RobolectricTestRunner.class)
public class WeatherCityActivityTest {
    private StubServer server;

    /**
     * The phone's part (the shared host helper will do it): the framework's clock at the
     * machine's time; Retrofit's callbacks on the main thread, which it picks by the VM's name.
     */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, WeatherCityActivityTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aCitySearchedOnTheDesignPageIsShownByTheWidget() throws Exception {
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
        AppWidgetCenter.get().saveFavorite(serialId, 26, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget2x1Provider.class), 26, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);

        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent()
                .putExtra("_widget_serial_id", serialId).putExtra("check_tab_name", context.getString(R.string.design_weather))).setup().get();
        waitFor(() -> design.findViewById(R.id.text_content) != null);
        design.findViewById(R.id.text_content).performClick();
        Intent pick = shadowOf(design).getNextStartedActivityForResult().intent;
        WeatherCityActivity cities = Robolectric.buildActivity(WeatherCityActivity.class, pick).setup().get();
        cities.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.search_btn, 0);
        Dialog search = ShadowDialog.getLatestDialog();
        search.<EditText>findViewById(R.id.txt_et).setText("北京");
        search.findViewById(R.id.secondly_btn).performClick();
        RecyclerView list = cities.findViewById(R.id.city_list_view);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners();
        });
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        shadowOf(design).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        waitFor(() -> {
            TextView city = manager.getViewFor(id).findViewById(R.id.weather_city_tv);
            return city != null && "北京".contentEquals(city.getText());
        });
    }

    /**
     * Runs the main looper until done holds (requests run on OkHttp's and the widgets' threads;
     * the design page selects the asked tab after a delay).
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}

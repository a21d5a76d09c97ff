package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.news.DoubanMovWidget;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Against the server stand-in: a tap on the daily movie widget opens the movie's details. */
@RunWith(RobolectricTestRunner.class)
public class DoubanMovieFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aTapOnTheMovieOpensItsDetails() throws Exception {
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
        for (int i = 0; i < 500 && login[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(login[0]), login[0] instanceof String);

        // The store filled as the widget's daily fetch fills it, then the widget pinned.
        DoubanMovResp.DataDTO movie = DoubanMovWidget.requestDoubanMov().blockingGet();
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 116, new JsonStore());
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("data", new Gson().toJson(movie));
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, FrameWorkWidget.class), 116, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(FrameWorkWidget.class, R.layout.appwidget_init_layout);
        for (int i = 0; i < 300 && manager.getViewFor(id).findViewById(R.id.mov_title) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        manager.getViewFor(id).findViewById(R.id.parent_layout).performClick();
        SDKFunctionActivity click = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(click).getNextStartedActivity()).setup();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals(movie.getMovTitle(), details.<TextView>findViewById(R.id.title).getText().toString());
        assertEquals(movie.getMovIntro(), details.<TextView>findViewById(R.id.mov_intro).getText().toString());
        assertTrue(details.<TextView>findViewById(R.id.tv1).getText().toString().endsWith("导演：" + movie.getMovDirector()));
    }
}

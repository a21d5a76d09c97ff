package com.jalnezo.widget.sentence.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.IcibaResp;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubserver.StubServer;
import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Against the server stand-in: the daily sentence's detail, opened from the widget's caption, copies the sentence and its note. */
@RunWith(RobolectricTestRunner.class)
public class IcibaDailyDetailFragmentTest {
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void theDetailOpenedFromTheCaptionCopiesTheSentence() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // The store filled as the widget's daily fetch fills it, then the widget pinned.
        IcibaResp daily = IcibaDailySentenceWidget.requestIcibaDaily().blockingGet();
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 155, new JsonStore());
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("data", new Gson().toJson(daily));
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 155, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        View caption = null;
        for (int i = 0; i < 300 && (caption == null || !caption.hasOnClickListeners()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            caption = manager.getViewFor(id).findViewById(R.id.caption_tv);
        }

        caption.performClick();
        SDKFunctionActivity click = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SDKFunctionActivity detail = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(click).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.copy_img).performClick();

        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(daily.getContent() + "\n" + daily.getNote(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(daily.getNote().length() > 0);
    }
}

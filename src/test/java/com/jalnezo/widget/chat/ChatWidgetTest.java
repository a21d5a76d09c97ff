package com.jalnezo.widget.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginHelper;

/** Against the server stand-in: a message sent from the chat widget comes back over its stream and shows in its bubble. */
@RunWith(RobolectricTestRunner.class)
public class ChatWidgetTest {
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aMessageSentFromTheWidgetShowsInItsBubble() throws Exception {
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
        AppWidgetCenter.get().saveFavorite(serialId, 8, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 8, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        // Once the stream is open the server's "online" event replaces the bubble's placeholder.
        waitFor(() -> "".equals(AppWidgetCenter.get().getDataStore().getStyleStore(serialId).getString(ChatWidget.CHAT_RIGHT_CONTENT_KEY, null))
                && manager.getViewFor(id).findViewById(R.id.right_bubble_img) != null);

        manager.getViewFor(id).findViewById(R.id.right_bubble_img).performClick();
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(shadowOf(click).getNextStartedActivity());
        Dialog chat = ShadowDialog.getLatestDialog();
        chat.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.input_send_msg), ShadowToast.getTextOfLatestToast());
        chat.<EditText>findViewById(R.id.txt_et).setText("大家好");
        chat.findViewById(R.id.secondly_btn).performClick();

        waitFor(() -> "大家好".contentEquals(manager.getViewFor(id).<TextView>findViewById(R.id.right_content).getText()));
    }

    private static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }

    /** Idles the main looper until done holds (requests and the stream run on OkHttp's threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}

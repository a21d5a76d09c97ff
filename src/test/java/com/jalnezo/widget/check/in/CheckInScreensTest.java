package com.jalnezo.widget.check.in;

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

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.io.File;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.CheckInLoadFragment;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginHelper;

/** Against the server stand-in: a check-in added from the widget's add button, then checked from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class CheckInScreensTest {
    private StubServer server;

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aCheckInAddedFromTheWidgetIsCheckedFromItsRow() throws Exception {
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
        assertTrue(String.valueOf(login[0]), login[0] instanceof String);

        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 38, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 38, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        waitFor(() -> manager.getViewFor(id).findViewById(R.id.check_in_add_btn) != null);

        manager.getViewFor(id).findViewById(R.id.check_in_add_btn).performClick();
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(shadowOf(click).getNextStartedActivity());
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        add.<EditText>findViewById(R.id.txt_et).setText("早起");
        add.findViewById(R.id.secondly_btn).performClick();
        waitFor(() -> !CheckInDatabase.getInstance().checkInDao().allItems().isEmpty());
        CheckInItem item = (CheckInItem) CheckInDatabase.getInstance().checkInDao().allItems().get(0);
        assertEquals("早起", item.title);

        // The row's status icon opens the check with the item's id, as onItemClick does.
        CyIntent row = new CyIntent();
        row.setWidgetSerialId(serialId);
        row.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        row.putExtra("check_in_uid", item.uid);
        SDKFunctionActivity.Companion.launchDialogFragment(context, row, CheckInLoadFragment.class);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> !CheckInDatabase.getInstance().checkInDao().findLogs(item.uid).isEmpty());
        CheckInLog log = (CheckInLog) CheckInDatabase.getInstance().checkInDao().findLogs(item.uid).get(0);
        Calendar today = Calendar.getInstance();
        assertEquals('1', log.log.split(",")[today.get(Calendar.MONTH)].charAt(today.get(Calendar.DAY_OF_MONTH)));
    }

    private static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }

    /** Idles the main looper until done holds (requests run on OkHttp's and Rx's threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}

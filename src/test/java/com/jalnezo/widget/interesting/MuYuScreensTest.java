/*
 * Runs the wooden-fish widget against a local server. The test signs in, places the widget, knocks
 * once through the click service, then opens the ranking screen and donates. The knock is
 * delivered by building the app's core service from the started intent and calling onStartCommand
 * directly. The test waits for the global store's knock count before moving to the ranking, and
 * the server is stopped after each test.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonStore;

/** Against the server stand-in: knocks on the wooden fish are counted and donated from its ranking screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class MuYuScreensTest {

    /** The phone's part: the framework's clock, which tells today's knocks; Retrofit's callbacks on the main thread. */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        // Both calls run once per class, before any test builds the activities and services that
        // depend on them.
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void aKnockOnTheFishIsDonatedFromItsRanking() throws Exception {
        Host.startServer(0, null);
        Context context = RuntimeEnvironment.getApplication();
        // Signing in comes before the widget is placed, so the knock and the donation both run
        // under this account.
        Host.signInByWeChat("wx-code");
        View widget = Host.placeWidget(MuYuWidget.class, new JsonStore());

        // A knock is a broadcast click: the launcher starts the app's click service with it.
        widget.findViewById(R.id.muyu_layout).performClick();
        Intent knock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service class comes from the component adapter and is cast to Service so Robolectric
        // can build it. create runs before onStartCommand, as on a device, and startId 1 marks the
        // first start.
        Service service = Robolectric.buildService(AppWidgetCenter.get().getComponentAdapter().getAppCoreService().asSubclass(Service.class), knock).create().get();
        service.onStartCommand(knock, 0, 1);
        // The knock count moves from 0 to 1 in the global store, and waiting for it keeps the
        // ranking from opening before the knock is stored.
        Host.waitUntil(() -> AppWidgetCenter.get().getWidgetGlobalStore().getInt("knock", 0) == 1);

        SDKFunctionActivity ranking = Host.tapWidget(widget, R.id.detail_img);
        // The detail text must be non-empty before the donate button is pressed, because it fills
        // in only once the ranking has loaded.
        Host.waitUntil(() -> ranking.findViewById(R.id.detail) != null && ranking.<TextView>findViewById(R.id.detail).length() > 0);
        ranking.findViewById(R.id.donate_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        TextView detail = ranking.findViewById(R.id.detail);
        // After the donation, the detail reads the donate format filled with "1" and "1", matching
        // the single knock made above.
        Host.waitUntil(() -> detail.getText().toString().equals(context.getString(R.string.donate_deatil_format, "1", "1")));
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.recycler_view).getVisibility());
    }
}

/*
 * Creates one slot for each dedicated provider through ShadowAppWidgetManager and polls until the
 * view that the map pairs with that provider appears in the slot's drawn layout. Each slot starts
 * from the shared init layout, so the expected id exists only once the provider has replaced that
 * layout with its own widget. The poll both sleeps and idles the main looper, so that work on
 * other threads and posted main-thread work can both finish.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture2x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x2WidgetProvider;
import com.jalnezo.widget.picture.miui.MiuiPicture4x4WidgetProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * A slot of each dedicated provider, placed straight from the launcher's list, draws the widget
 * its @ProviderBinding names.
 */
@RunWith(RobolectricTestRunner.class)
public class DedicatedProviderTest {

    @Test
    public void eachDedicatedProviderDrawsItsOwnWidget() throws InterruptedException {
        // Written before the first createWidget call, so it is already in place when any provider
        // draws.
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // LinkedHashMap keeps insertion order, so slots are created and checked in the order
        // listed, and the failure message names the first provider that did not draw.
        Map<Class<? extends SDKWidgetProvider>, Integer> drawnViews = new LinkedHashMap<>();
        drawnViews.put(MiuiPicture2x2WidgetProvider.class, R.id.choose_pic);
        drawnViews.put(MiuiPicture4x2WidgetProvider.class, R.id.choose_pic);
        drawnViews.put(MiuiPicture4x4WidgetProvider.class, R.id.choose_pic);
        drawnViews.put(MiuiChronometer2x2WidgetProvider.class, R.id.chronometer);
        for (Map.Entry<Class<? extends SDKWidgetProvider>, Integer> entry : drawnViews.entrySet()) {
            // Each call makes a fresh system id bound to the provider, with the init layout as the
            // slot's starting view.
            int systemWidgetId = manager.createWidget(entry.getKey(), R.layout.appwidget_init_layout);
            View drawn = null;
            // At most 300 rounds of 20 ms, about 6 seconds, before the assertion fails.
            for (int i = 0; i < 300 && drawn == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                drawn = manager.getViewFor(systemWidgetId).findViewById(entry.getValue());
            }
            assertNotNull(entry.getKey().getSimpleName(), drawn);
        }
    }
}

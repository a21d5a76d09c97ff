/*
 * Places each type from WidgetTypeEnumPlus.getAll() on a launcher slot, then polls until each slot
 * shows a layout other than the two placeholder layouts. A stub server supplies the data, and its
 * URL is passed on through the server.url system property. The finally block removes that property
 * and stops the server even when the test fails. Each type's WidgetMeta gives its widget id and
 * preview size. The slots map keeps the launcher's widget id for each type.
 */
package com.example.raccoon.dialogwidget.app.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.res.Resources;
import android.os.Bundle;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubserver.StubServer;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.WidgetMeta;

/** Every catalogue type, pinned to a launcher slot of its size, draws its own layout there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogueWidgetsTest {

    @Test
    public void everyCatalogueTypeDrawsItsOwnLayoutOnASlot() throws Exception {
        // The URL below is built from server.port() after the start, not from the 0 passed in
        // here.
        StubServer server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Host.acceptPrivacyPolicy();
            ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
            AppWidgetCenter center = AppWidgetCenter.get();
            // Insertion order keeps notDrawn, and so any failure message, in catalogue order; two
            // types sharing a simple class name would share one entry.
            Map<String, Integer> slots = new LinkedHashMap<>();
            long start = System.currentTimeMillis();
            for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
                WidgetMeta meta = type.getWidgetClass().getAnnotation(WidgetMeta.class);
                Class<? extends AppWidgetProvider> provider = Host.providerFor(meta.previewWidth(), meta.previewHeight());
                String serialId = ConfigProvider.newSerialId();
                // The same fresh serial id goes to saveFavorite and to createWidgetToDesktop,
                // which ties the placed widget to the stored record.
                center.saveFavorite(serialId, meta.widgetId(), new JsonStore());
                center.createWidgetToDesktop(new ComponentName(app, provider), meta.widgetId(), serialId, new JsonStore(), new Bundle());
                // createWidget returns the launcher's id for a new slot that starts on
                // appwidget_init_layout; the polling loop looks that id up.
                slots.put(type.getWidgetClass().getSimpleName(), launcher.createWidget(provider, R.layout.appwidget_init_layout));
            }
            // The tag the framework gives a view applied from RemoteViews: the layout it was inflated from.
            int layoutTag = Resources.getSystem().getIdentifier("widget_frame", "id", "android");
            // Starts with every recorded name, and a name is dropped once its slot is seen drawn,
            // so success leaves it empty.
            List<String> notDrawn = new ArrayList<>(slots.keySet());
            // At most 1500 rounds of Host.idle(1), and the loop stops early as soon as every slot
            // is drawn.
            for (int round = 0; round < 1500 && !notDrawn.isEmpty(); round++) {
                Host.idle(1);
                notDrawn.removeIf(name -> {
                    Object layout = launcher.getViewFor(slots.get(name)).getTag(layoutTag);
                    // A null tag means nothing has been applied yet; a slot counts as drawn only
                    // when the unboxed layout id is neither placeholder.
                    return layout != null && (int) layout != R.layout.appwidget_init_layout
                            && (int) layout != R.layout.widget_config_default_view;
                });
            }
            System.out.println(slots.size() + " types in " + (System.currentTimeMillis() - start) + " ms");
            // Comparing against an empty list makes a failure print the names that never drew.
            assertEquals(List.of(), notDrawn);
        } finally {
            // Cleared so the URL does not carry over into later tests in the same JVM.
            System.clearProperty("server.url");
            server.stop();
        }
    }
}

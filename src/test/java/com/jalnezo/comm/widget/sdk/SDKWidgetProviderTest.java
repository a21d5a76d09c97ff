/*
 * Places a BlockTextWidget, finds its system slot id under AppWidget2x1Provider, then delivers
 * ACTION_APPWIDGET_DELETED for that id straight to a new provider instance. Before the delete,
 * both the running widget and the stored widget info exist for the slot. After it, both lookups
 * return null, while the favourite record found by serial id remains.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.chenying.huawei.dialogwidget.Host;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.text.BlockTextWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** Removing a slot from the launcher drops its running widget and its binding; the favourite stays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class SDKWidgetProviderTest {

    @Test
    public void aRemovedSlotDropsItsRunningWidget() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Host.placeWidget(BlockTextWidget.class, new JsonStore());
        // Index 0 is taken because the single BlockTextWidget placed here is expected to be the
        // only slot bound to AppWidget2x1Provider.
        int slot = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, AppWidget2x1Provider.class))[0];
        AppWidgetCenter center = AppWidgetCenter.get();
        // The serial id is read before the delete, because the running widget that holds it is
        // gone afterwards.
        String serialId = center.getRunningWidgetBySystemId(slot).serialId;
        assertNotNull(center.getDataStore().getWidgetInfo(slot));

        // The system tells the provider its slot was removed.
        new AppWidget2x1Provider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, slot));

        assertNull(center.getRunningWidgetBySystemId(slot));
        assertNull(center.getDataStore().getWidgetInfo(slot));
        // The favourite's widgetId still reads 30 after the delete, so removing the slot leaves
        // the record found by serial id in place.
        assertEquals(30, WidgetDatabase.INSTANCE.favoriteDao().findBySerial(serialId).widgetId);
    }
}

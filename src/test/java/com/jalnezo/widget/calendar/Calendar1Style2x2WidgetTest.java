/*
 * Places a Calendar1Style2x2Widget under a new serial id, writes a browsed year and month into
 * that serial's style store, and asks AppWidgetCenter to redraw it. The test waits for the month
 * title and then checks the day cells. 2025 is not a leap year, so February has 28 days: 28 must
 * be present and 29 absent.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.chenying.huawei.dialogwidget.Host;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.StyleStore;

/** A month browsed to with the arrows shows that month's days under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Calendar1Style2x2WidgetTest {

    @Test
    public void aBrowsedMonthShowsItsOwnDays() throws InterruptedException {
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(Calendar1Style2x2Widget.class, serialId, new JsonStore());
        // February 2025, as the arrows store a browsed month (0-based, as Calendar.MONTH).
        StyleStore store = AppWidgetCenter.get().getDataStore().getStyleStore(serialId);
        // putInt takes the value first and the key second.
        store.putInt(2025, "year");
        store.putInt(Calendar.FEBRUARY, "month");
        // The redraw is requested only after both keys are written, so it never combines the new
        // year with the old month.
        AppWidgetCenter.get().notifyWidget(serialId);
        // Waiting for the title ensures the new month is drawn before the day cells are checked.
        Host.waitUntil(() -> Host.find(widget, "2月") != null);
        assertNotNull(Host.find(widget, "28"));
        assertNull(Host.find(widget, "29"));
    }
}

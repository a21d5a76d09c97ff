/*
 * Applies the Asia/Tokyo zone to a style through CommTimeZoneFeature, places the creative clock
 * widget with that style, and checks that both the hour and the date TextClocks carry that zone.
 */
package com.jalnezo.widget.clock;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextClock;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** The creative clock shows its date in the zone picked on its clock page, as its hour and minute. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class CreativeWidget102Test {

    @Test
    public void theDateFollowsThePickedTimeZone() throws InterruptedException {
        JsonStore style = new JsonStore();
        // The zone reaches the widget only through the style passed to placeWidget, not through
        // the device's default zone.
        CommTimeZoneFeature.Companion.apply(style, "Asia/Tokyo");
        View widget = Host.placeWidget(CreativeWidget102.class, style);

        assertEquals("Asia/Tokyo", ((TextClock) widget.findViewById(R.id.hour)).getTimeZone());
        // The date clock is checked against the same zone id as the hour clock, so a date left on
        // the device's zone fails here.
        assertEquals("Asia/Tokyo", ((TextClock) widget.findViewById(R.id.date)).getTimeZone());
    }
}

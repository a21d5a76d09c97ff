package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** The day-money widget, placed on a slot with no tap today, offers the tap to start the day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class DayMoneyStyle1WidgetTest {

    /** The framework's clock, which tells whether the last tap was today. */
    @BeforeClass
    public static void setClock() {
        Host.setClockToNow();
    }

    @Test
    public void beforeTheFirstTapItOffersToStartWithTheEndTime() throws InterruptedException {
        View view = Host.placeWidget(DayMoneyStyle1Widget.class, new JsonStore());
        assertEquals(View.VISIBLE, view.findViewById(R.id.before_work_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.working_layout).getVisibility());
        assertEquals("18:00下班", ((TextView) view.findViewById(R.id.end_time_text)).getText().toString());
    }
}

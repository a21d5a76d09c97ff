package com.jalnezo.widget.interesting.touchfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * The holiday countdown, placed on a slot, lists the next three holidays (into next year) with
 * the days left until each.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayCountdownWidgetTest {

    @Test
    public void showsTheNextThreeHolidaysWithTheirDayCounts() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 195, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, FrameWorkWidget.class), 195, serialId, new JsonStore(), new Bundle());
        int systemWidgetId = manager.createWidget(FrameWorkWidget.class, R.layout.appwidget_init_layout);
        int[][] rows = {
                {R.id.holiday_1_layout, R.id.holiday_name_1_tv, R.id.holiday_date_1_tv, R.id.holiday_days_1_tv},
                {R.id.holiday_2_layout, R.id.holiday_name_2_tv, R.id.holiday_date_2_tv, R.id.holiday_days_2_tv},
                {R.id.holiday_3_layout, R.id.holiday_name_3_tv, R.id.holiday_date_3_tv, R.id.holiday_days_3_tv},
        };
        View view = null;
        for (int i = 0; i < 300 && (view == null || view.findViewById(rows[2][3]) == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            view = manager.getViewFor(systemWidgetId);
        }
        LocalDate today = LocalDate.now();
        LocalDate last = today.minusDays(1);
        for (int[] row : rows) {
            assertEquals(View.VISIBLE, view.findViewById(row[0]).getVisibility());
            assertTrue(((TextView) view.findViewById(row[1])).getText().length() > 0);
            LocalDate date = LocalDate.parse(((TextView) view.findViewById(row[2])).getText());
            assertTrue(date + " after " + last, date.isAfter(last));
            assertEquals(ChronoUnit.DAYS.between(today, date) + "天", ((TextView) view.findViewById(row[3])).getText().toString());
            last = date;
        }
    }
}

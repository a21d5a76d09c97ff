/*
 * Places the holiday countdown widget and checks its three rows in order. Each row must be
 * visible, name a holiday, show an ISO date, and show the days from today to that date followed by
 * 天. The dates must be strictly increasing, with the first falling no earlier than today.
 */
package com.jalnezo.widget.interesting.touchfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/**
 * The holiday countdown, placed on a slot, lists the next three holidays (into next year) with
 * the days left until each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class HolidayCountdownWidgetTest {

    @Test
    public void showsTheNextThreeHolidaysWithTheirDayCounts() throws InterruptedException {
        View view = Host.placeWidget(HolidayCountdownWidget.class, new JsonStore());
        // Each row lists its layout, name, date and day-count view ids, read below as row[0] to
        // row[3].
        int[][] rows = {
                {R.id.holiday_1_layout, R.id.holiday_name_1_tv, R.id.holiday_date_1_tv, R.id.holiday_days_1_tv},
                {R.id.holiday_2_layout, R.id.holiday_name_2_tv, R.id.holiday_date_2_tv, R.id.holiday_days_2_tv},
                {R.id.holiday_3_layout, R.id.holiday_name_3_tv, R.id.holiday_date_3_tv, R.id.holiday_days_3_tv},
        };
        LocalDate today = LocalDate.now();
        // Starting from yesterday lets the first holiday fall on today. Because isAfter is strict,
        // each later date must be past the one before it.
        LocalDate last = today.minusDays(1);
        for (int[] row : rows) {
            assertEquals(View.VISIBLE, view.findViewById(row[0]).getVisibility());
            assertTrue(((TextView) view.findViewById(row[1])).getText().length() > 0);
            // LocalDate.parse accepts only the ISO yyyy-MM-dd form, so a date shown in any other
            // form throws.
            LocalDate date = LocalDate.parse(((TextView) view.findViewById(row[2])).getText());
            assertTrue(date + " after " + last, date.isAfter(last));
            // Days are counted by ChronoUnit from today's date, so a holiday three days ahead
            // shows 3天 and one falling today shows 0天.
            assertEquals(ChronoUnit.DAYS.between(today, date) + "天", ((TextView) view.findViewById(row[3])).getText().toString());
            last = date;
        }
    }
}

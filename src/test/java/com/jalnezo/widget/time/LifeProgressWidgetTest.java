/*
 * Places the life progress widget with an empty style and checks that the remaining-hours text on
 * its day field parses to a number from 0 to 24 inclusive.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** A placed life progress widget counts today's remaining hours up to the next midnight. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class LifeProgressWidgetTest {

    @Test
    public void todaysRemainingHoursLieWithinOneDay() throws InterruptedException {
        View widget = Host.placeWidget(LifeProgressWidget.class, new JsonStore());
        TextView day = widget.findViewById(R.id.day_tv);
        assertNotNull(day);
        String text = day.getText().toString();
        // The hour unit is stripped before parsing, so "13.5时" becomes 13.5. Text with anything
        // else besides the number makes parseFloat throw and fails the test.
        float hours = Float.parseFloat(text.replace("时", ""));
        // The raw text is the failure message, so a value outside 0 to 24 shows as it was
        // displayed.
        assertTrue(text, hours >= 0 && hours <= 24);
    }
}

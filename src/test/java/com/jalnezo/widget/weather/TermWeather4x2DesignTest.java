/*
 * Opens the design screen for widget id 206 with the square tab selected, and waits until both the
 * square shape toggle group and the square gravity toggle group are in its view tree. The wait is
 * the test's only check.
 */
package com.jalnezo.widget.weather;

import android.content.Context;
import android.content.Intent;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The terminal 4x2 weather widget's design screen. */
@RunWith(RobolectricTestRunner.class)
public class TermWeather4x2DesignTest {

    @Test
    public void theShapeTabOffersSquareAndGravity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The tab is chosen by its displayed title, read from the same string resource, so the
        // extra matches whatever the locale's text is. The widget is named by "_widgetId" rather
        // than a serial id, so no widget has to be placed first.
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent()
                .putExtra("_widgetId", 206).putExtra("check_tab_name", context.getString(R.string.design_square_title))).setup().get();
        // The widget reads both the square shape and its gravity.
        Host.waitUntil(() -> design.findViewById(R.id.square_toggle_group) != null
                && design.findViewById(R.id.android_square_gravity_toggle_group) != null);
    }
}

package com.jalnezo.widget.time;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** A placed life progress widget counts today's remaining hours up to the next midnight. */
@RunWith(RobolectricTestRunner.class)
public class LifeProgressWidgetTest {

    @Test
    public void todaysRemainingHoursLieWithinOneDay() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 127, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, FrameWorkWidget.class), 127, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(FrameWorkWidget.class, R.layout.appwidget_init_layout);
        TextView day = null;
        for (int i = 0; i < 200 && day == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            day = manager.getViewFor(id).findViewById(R.id.day_tv);
            Thread.sleep(20);
        }
        assertNotNull(day);
        String text = day.getText().toString();
        float hours = Float.parseFloat(text.replace("时", ""));
        assertTrue(text, hours >= 0 && hours <= 24);
    }
}

package com.jalnezo.widget.text.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** A text typed in the quick edit opened from the text block shows on the block. */
@RunWith(RobolectricTestRunner.class)
public class QuickEditContextFragmentTest {

    @Test
    public void theQuickEditedTextShowsOnTheWidget() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // Pinned as the pin flow does it (the shared host helper will do this part).
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 30, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget2x1Provider.class), 30, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);
        idle(100);

        manager.getViewFor(id).findViewById(R.id.title_tv).performClick();
        SDKFunctionActivity click = Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(click).getNextStartedActivity()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("");
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("早睡早起");
        dialog.findViewById(R.id.secondly_btn).performClick();
        idle(50);

        assertEquals("早睡早起", ((TextView) manager.getViewFor(id).findViewById(R.id.title_tv)).getText().toString());
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

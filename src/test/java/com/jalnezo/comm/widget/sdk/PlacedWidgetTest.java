package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * A favourite pinned as the pin flow does it (createWidgetToDesktop, then the launcher binds an id
 * to the provider) is drawn by its own type, and a click on it reaches the type's handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacedWidgetTest {

    private Context context;
    private ShadowAppWidgetManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        manager = shadowOf(AppWidgetManager.getInstance(context));
    }

    /**
     * Pins a BlockTextWidget (id 30, 2x1) with the given text and returns the launcher's view of it.
     */
    private View placeBlockText(String text) throws InterruptedException {
        AppWidgetCenter center = AppWidgetCenter.get();
        String serialId = ConfigProvider.newSerialId();
        JsonStore style = new JsonStore();
        style.put("text_content", text);
        center.saveFavorite(serialId, 30, style);
        center.createWidgetToDesktop(new ComponentName(context, AppWidget2x1Provider.class), 30, serialId, style, new Bundle());
        int systemWidgetId = manager.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);
        // Rendering runs on AppWidgetCenter's executor.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View view = manager.getViewFor(systemWidgetId);
            TextView title = view.findViewById(R.id.title_tv);
            if (title != null && text.contentEquals(title.getText())) {
                return view;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("widget not drawn");
    }

    /** AppWidgetCenter lives as long as the process, so one app start places one widget here. */
    @Test
    public void pinnedTypeIsDrawnByItsOwnUpdateViewAndItsClickReachesTheHandler() throws InterruptedException {
        View view = placeBlockText("按时吃饭");
        assertNotNull(view.findViewById(R.id.head_img));

        view.findViewById(R.id.title_tv).performClick();
        Intent click = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("action_widget_click", click.getAction());

        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, click).setup().get();
        // With no launch command, BlockTextWidget.onClick opens the quick edit dialog.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKFunctionActivity.ACTION_LAUNCH_DIALOG_FRAGMENT, opened.getAction());
        assertEquals(QuickEditContextFragment.class.getName(), opened.getStringExtra("_class_name"));
    }
}

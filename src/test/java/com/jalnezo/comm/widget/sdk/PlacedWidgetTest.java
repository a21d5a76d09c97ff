package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.text.BlockTextWidget;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/**
 * A favourite pinned as the pin flow does it (createWidgetToDesktop, then the launcher binds an id
 * to the provider) is drawn by its own type, and a click on it reaches the type's handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class PlacedWidgetTest {

    @Test
    public void pinnedTypeIsDrawnByItsOwnUpdateViewAndItsClickReachesTheHandler() throws InterruptedException {
        JsonStore style = new JsonStore();
        style.put("text_content", "按时吃饭");
        View view = Host.placeWidget(BlockTextWidget.class, style);
        assertEquals("按时吃饭", ((TextView) view.findViewById(R.id.title_tv)).getText().toString());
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

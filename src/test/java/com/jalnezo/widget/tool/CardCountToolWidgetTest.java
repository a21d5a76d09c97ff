package com.jalnezo.widget.tool;

import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** The card counter adds one for a tap on its number, as for a tap anywhere else on the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class CardCountToolWidgetTest {

    @Test
    public void aTapOnTheNumberAddsOne() throws Exception {
        View widget = Host.placeWidget(CardCountToolWidget.class, new JsonStore());

        widget.findViewById(R.id.count_num_tv).performClick();
        Host.startNextActivity();
        Host.waitUntil(() -> ((TextView) widget.findViewById(R.id.count_num_tv)).getText().toString().equals("1"));

        // A counter given an initial value on its design page resets to it.
        JsonStore style = new JsonStore();
        style.put("init_val", 5);
        View counter = Host.placeWidget(CardCountToolWidget.class, style);
        counter.findViewById(R.id.refresh_img).performClick();
        Host.startNextActivity();
        Host.waitUntil(() -> ((TextView) counter.findViewById(R.id.count_num_tv)).getText().toString().equals("5"));
    }
}

/*
 * Places a Dice4x2Widget and checks that it starts without the VIP tip. It then ages the favourite
 * record by moving createTime back two days and saving it. An onUpdate call on
 * AppWidget4x2Provider with its slot ids makes the widget redraw, and Host.idle lets that work
 * finish. The tip view must then be present. Its click records an intent that is fed into
 * SDKFunctionActivity, which in turn must start PurchaseActivity.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.interesting.Dice4x2Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;
import unnamed.WidgetRecord;

/**
 * A VIP type placed by a user without VIP runs for a day's trial; after it the widget shows the
 * VIP tip, whose tap opens the purchase screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class VipTrialTipTest {

    @Test
    public void afterItsTrialAVipWidgetShowsTheTipThatOpensThePurchaseScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        View slot = Host.placeWidget(Dice4x2Widget.class, new JsonStore());
        // Right after placing, the favourite is still inside its trial, so no tip view is in the
        // layout.
        assertNull(slot.findViewById(R.id.wrap_vip_tips));

        // Two days pass: the favourite placed is older than its trial.
        WidgetRecord placed = WidgetDatabase.INSTANCE.favoriteDao().getAll().get(0);
        // 2 × 24 × 60 × 60_000 ms = 172,800,000 ms, which is two days; the L suffix makes the
        // final multiplication long.
        placed.createTime -= 2 * 24 * 60 * 60_000L;
        // The aged record is written back so that the next redraw reads the older createTime.
        WidgetDatabase.INSTANCE.favoriteDao().save(placed);
        // The launcher's periodic update reaches the slot's provider.
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        new AppWidget4x2Provider().onUpdate(app, manager, manager.getAppWidgetIds(new ComponentName(app, AppWidget4x2Provider.class)));
        // Gives the redraw started by onUpdate time to finish before the slot's views are
        // inspected.
        Host.idle(50);

        View tip = slot.findViewById(R.id.wrap_vip_tips);
        assertNotNull(tip);
        tip.performClick();
        // The tap does not open the purchase screen itself. It starts SDKFunctionActivity, and
        // only that activity's setup starts PurchaseActivity.
        Intent click = shadowOf(app).getNextStartedActivity();
        SDKFunctionActivity function = Robolectric.buildActivity(SDKFunctionActivity.class, click).setup().get();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(function).getNextStartedActivity().getComponent().getClassName());
    }
}

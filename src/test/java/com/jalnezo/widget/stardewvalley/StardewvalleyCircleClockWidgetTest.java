/*
 * Checks that a tap on the bottom of the Stardew circle clock plays the junimo. The junimo image
 * starts with no drawable of positive width. The test taps the bottom layout, builds the activity
 * the tap started, and idles. The junimo's drawable must then have a positive intrinsic width.
 */
package com.jalnezo.widget.stardewvalley;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.JsonStore;

/** A tap on the bottom of the placed Stardew clock plays the Junimo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class StardewvalleyCircleClockWidgetTest {

    @Test
    public void aTapOnTheBottomPlaysTheJunimo() throws InterruptedException {
        View widget = Host.placeWidget(StardewvalleyCircleClockWidget.class, new JsonStore());
        // An intrinsic width of 0 or less means no sized image yet. A ColorDrawable, for instance,
        // reports -1.
        assertTrue(((ImageView) widget.findViewById(R.id.junimo)).getDrawable().getIntrinsicWidth() <= 0);

        widget.findViewById(R.id.bottom_layout).performClick();
        // The tap only records a started activity, so the test builds SDKFunctionActivity from
        // that intent itself to run what the tap asks for.
        Intent click = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SDKFunctionActivity.class, click).setup();
        // Idling lets the update posted after the activity runs reach the placed view before the
        // check.
        Host.idle(20);

        assertTrue(((ImageView) widget.findViewById(R.id.junimo)).getDrawable().getIntrinsicWidth() > 0);
    }
}

/*
 * Walks a placed 2x1 slot from its initial view to a chosen favourite. A favourite with text is
 * saved, the slot is created through Robolectric's app widget shadow, and its tap is followed
 * through SDKFunctionActivity into WidgetChooseActivity, where the pick is confirmed. Each started
 * intent is read from a shadow and used to build the next activity, so the hops run strictly in
 * that order. The slot must end with the favourite's text, and the chooser must end with
 * RESULT_OK.
 */
package com.jalnezo.widget.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/**
 * A slot placed straight from the launcher's list shows the default widget; its tap opens the
 * chooser of favourites, and the slot then draws the one picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class ConfigWidgetTest {

    @Test
    public void anEmptySlotDrawsTheFavouritePickedInTheChooser() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Consent is accepted before the slot is created, since without it the slot shows the
        // privacy tip instead, as PrivacyPolicyTipWidgetTest checks.
        Host.acceptPrivacyPolicy();
        JsonStore style = new JsonStore();
        style.put("text_content", "按时吃饭");
        // The favourite is saved before the slot exists, so the chooser has exactly one entry, at
        // position 0.
        AppWidgetCenter.get().saveFavorite(ConfigProvider.newSerialId(), 30, style);

        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        int slot = launcher.createWidget(AppWidget2x1Provider.class, R.layout.appwidget_init_layout);
        Host.idle(50);
        TextView id = launcher.getViewFor(slot).findViewById(R.id.wgt_id_tv);
        // The id label is "ID." followed by the id the shadow returned, so slot 5 would show ID.5.
        assertEquals("ID." + slot, id.getText().toString());

        // The slot's tap starts SDKFunctionActivity, which in turn starts the chooser, so the two
        // intents are read from the application's shadow and then from the function activity's
        // shadow.
        launcher.getViewFor(slot).findViewById(R.id.parent_layout).performClick();
        Intent click = shadowOf(app).getNextStartedActivity();
        SDKFunctionActivity function = Robolectric.buildActivity(SDKFunctionActivity.class, click).setup().get();
        Intent choose = shadowOf(function).getNextStartedActivity();
        assertEquals(WidgetChooseActivity.class.getName(), choose.getComponent().getClassName());

        WidgetChooseActivity chooser = Robolectric.buildActivity(WidgetChooseActivity.class, choose).setup().get();
        Host.idle(10);
        RecyclerView favourites = chooser.findViewById(R.id.widget_recycler_view);
        // Picks the first favourite, the only one saved above, and then confirms with the dialog's
        // second button.
        favourites.getChildAt(0).findViewById(R.id.click_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.secondly_btn).performClick();
        // The chooser binds the pick a third of a second after the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(334));
        Host.idle(50);

        // RESULT_OK shows that the chooser finished with a pick, after which the slot's title
        // carries the saved text_content.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        TextView text = launcher.getViewFor(slot).findViewById(R.id.title_tv);
        assertEquals("按时吃饭", text.getText().toString());
    }
}

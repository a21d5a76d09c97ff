/*
 * Creates a 4x2 slot without accepting the privacy policy and checks the view the slot receives:
 * the tip text, and a tap that starts MainActivity. The started intent must carry the slot's id in
 * the _system_widget_id extra, and the test compares it with the id the shadow returned.
 */
package com.jalnezo.widget.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Before the privacy policy is accepted a slot shows the tip, and its tap opens the app's main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class PrivacyPolicyTipWidgetTest {

    @Test
    public void beforeConsentASlotShowsTheTipThatOpensTheApp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // No Host.acceptPrivacyPolicy call comes before this, unlike in ConfigWidgetTest, so the
        // tip view is what the slot gets.
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        Host.idle(50);

        View shown = launcher.getViewFor(slot);
        assertEquals("请打开应用阅读并同意隐私政策后使用小组件", ((TextView) shown.findViewById(R.id.tip_tv)).getText().toString());
        shown.findViewById(R.id.parent_layout).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The -1 is only the default for a missing extra, so the assertion passes only when the
        // extra is present and equals the slot id.
        assertEquals(slot, opened.getIntExtra("_system_widget_id", -1));
    }
}

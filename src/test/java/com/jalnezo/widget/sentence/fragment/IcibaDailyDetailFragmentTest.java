/*
 * Tests copying from the daily sentence's detail screen. It starts the Host server and fetches the
 * daily sentence through the widget's own request. It stores the JSON as the widget's data, places
 * the widget, and waits until the caption has a click listener. Tapping the caption leads through
 * two started activities to the detail screen. That screen's copy button must put the content and
 * the note, joined by a newline, on the clipboard.
 */
package com.jalnezo.widget.sentence.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.IcibaResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Against the server stand-in: the daily sentence's detail, opened from the widget's caption, copies the sentence and its note. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class IcibaDailyDetailFragmentTest {

    @After
    public void tearDown() {
        // Runs after each test, even a failed one, so the server started in the test does not stay
        // up.
        Host.stopServer();
    }

    @Test
    public void theDetailOpenedFromTheCaptionCopiesTheSentence() throws Exception {
        // The server is started before requestIcibaDaily is called below.
        Host.startServer(0, null);
        Context context = RuntimeEnvironment.getApplication();
        // The store filled as the widget's daily fetch fills it, then the widget pinned.
        IcibaResp daily = IcibaDailySentenceWidget.requestIcibaDaily().blockingGet();
        String serialId = ConfigProvider.newSerialId();
        // Serialized with Gson under key data, the same form in which the test expects the widget
        // to read its stored sentence.
        AppWidgetCenter.get().getDataStore().getStyleStore(serialId).putString("data", new Gson().toJson(daily));
        View widget = Host.placeWidget(IcibaDailySentenceWidget.class, serialId, new JsonStore());
        // The caption's click listener is not there right after placement, so the test waits for
        // it before clicking.
        Host.waitUntil(() -> widget.findViewById(R.id.caption_tv) != null && widget.findViewById(R.id.caption_tv).hasOnClickListeners());

        widget.findViewById(R.id.caption_tv).performClick();
        Host.startNextActivity();
        // The tap leads to two activities in turn. The second is the SDKFunctionActivity that
        // holds the detail with the copy button.
        SDKFunctionActivity detail = Host.startNextActivity();
        detail.findViewById(R.id.copy_img).performClick();

        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(daily.getContent() + "\n" + daily.getNote(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The note is checked to be non-empty, so the expected clipboard text holds more than the
        // content and a newline.
        assertTrue(daily.getNote().length() > 0);
    }
}

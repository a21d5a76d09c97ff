/*
 * Starts the local server, signs in and places a ChatWidget, then waits until its stream is ready
 * before driving the send dialog. A tap on the right bubble is followed by two startNextActivity
 * calls, after which the latest dialog is the chat input. An empty send must show the
 * input_send_msg toast, and a send with text must come back into the widget's right_content.
 */
package com.jalnezo.widget.chat;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Against the server stand-in: a message sent from the chat widget comes back over its stream and shows in its bubble. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class ChatWidgetTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, so the server started by the test does not stay up into
        // the next one.
        Host.stopServer();
    }

    @Test
    public void aMessageSentFromTheWidgetShowsInItsBubble() throws Exception {
        // The server is started before sign-in and before placement, so both run against it.
        Host.startServer(0, null);
        Context context = RuntimeEnvironment.getApplication();
        Host.signInByWeChat("wx-code");

        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(ChatWidget.class, serialId, new JsonStore());
        // Once the stream is open the server's "online" event replaces the bubble's placeholder.
        Host.waitUntil(() -> "".equals(AppWidgetCenter.get().getDataStore().getStyleStore(serialId).getString(ChatWidget.CHAT_RIGHT_CONTENT_KEY, null))
                && widget.findViewById(R.id.right_bubble_img) != null);

        // Tapped only once the content key reads the empty string and the bubble view exists.
        widget.findViewById(R.id.right_bubble_img).performClick();
        // The bubble tap leads through two activity starts before the chat dialog is shown, so
        // both are run before the dialog is fetched.
        Host.startNextActivity();
        Host.startNextActivity();
        Dialog chat = ShadowDialog.getLatestDialog();
        // An empty field is refused with a toast, and the same dialog is reused for the second
        // attempt.
        chat.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.input_send_msg), ShadowToast.getTextOfLatestToast());
        chat.<EditText>findViewById(R.id.txt_et).setText("大家好");
        chat.findViewById(R.id.secondly_btn).performClick();

        // contentEquals is used because getText returns a CharSequence that need not be a String.
        Host.waitUntil(() -> "大家好".contentEquals(widget.<TextView>findViewById(R.id.right_content).getText()));
    }
}

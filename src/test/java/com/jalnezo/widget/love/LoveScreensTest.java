/*
 * Runs the message board against a local server using two WeChat sign-ins, a friend account and
 * this account. The friend picks this account over the API, then this account picks the friend on
 * the widget's design screen and sends a message from the send screen. Account numbers and the
 * nick are read from RaccoonComm's account info right after each sign-in, since the next sign-in
 * changes what it returns. The test ends once the widget's stored message-board data shows the
 * sent text as this user's message, and the server is stopped after each test.
 */
package com.jalnezo.widget.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.love.fragment.SendMessageFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.StyleStore;

/** Against the server stand-in: the message board's friend picked on its design screen, then a message sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoveScreensTest {
    /** The phone's part: the framework's clock at the machine's time; Retrofit's callbacks on the main thread. */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void aFriendPickedOnTheDesignScreenGetsTheMessageSent() throws Exception {
        Host.startServer(0, null);
        Host.signInByWeChat("wx-friend");
        String friendNum = RaccoonComm.getAccountInfo().getStrUserNum();
        String friendNick = RaccoonComm.getAccountInfo().getStrUserNick();
        Host.signInByWeChat("wx-me");
        String myNum = RaccoonComm.getAccountInfo().getStrUserNum();
        // The friend picks this account back on their phone.
        Host.signInByWeChat("wx-friend");
        assertTrue(ApiClient.instance.pickMessageBoardUser(myNum).execute().isSuccessful());
        Host.signInByWeChat("wx-me");

        // A new serial id with an empty style saved as favourite 129 gives the design screen a
        // widget to edit.
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 129, new JsonStore());
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent().putExtra("_widget_serial_id", serialId)).setup().get();
        // The test waits for the pick-user row to exist before clicking it.
        Host.waitUntil(() -> design.findViewById(R.id.pick_user_layout) != null);
        design.findViewById(R.id.pick_user_layout).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows the account-number toast, and the same dialog is
        // then filled and confirmed again.
        pick.findViewById(R.id.secondly_btn).performClick();
        assertEquals("请输入帐号编号", ShadowToast.getTextOfLatestToast());
        pick.<EditText>findViewById(R.id.txt_et).setText(friendNum);
        pick.findViewById(R.id.secondly_btn).performClick();
        TextView nick = design.findViewById(R.id.friend_nick_tv);
        // The friend's nick appears once the lookup returns, and contentEquals compares it with
        // the nick read at sign-in.
        Host.waitUntil(() -> friendNick.contentEquals(nick.getText()));
        // The design's menu action is pressed before the send screen is opened for the same serial
        // id.
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        // The widget's message area opens the send screen.
        SDKFunctionActivity send = Host.openWidgetDialog(serialId, new Intent(), SendMessageFragment.class);
        send.<EditText>findViewById(R.id.send_et).setText("晚上一起吃饭");
        send.findViewById(R.id.send_btn).performClick();
        StyleStore store = AppWidgetCenter.get().getDataStore().getStyleStore(serialId);
        // getMBData can be null until the send completes, so it is checked before getSelfUserMsg
        // is read.
        Host.waitUntil(() -> MessageBoardWidget.Companion.getMBData(store) != null
                && "晚上一起吃饭".equals(MessageBoardWidget.Companion.getMBData(store).getSelfUserMsg()));
    }
}

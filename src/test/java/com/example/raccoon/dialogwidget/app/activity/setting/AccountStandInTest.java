/*
 * Tests the account screen against a local StubServer, started anew for each test without a state
 * folder and found through "server.url". Each test signs in with Host.signInByWeChat and the same
 * reply "scan-a", then opens AccountSettingActivity through openAccount, which idles so the
 * account data reaches the screen. Logout and deletion are checked on the device, by the login
 * state and by the screen finishing, and also on the server by signing in again. The same user
 * number 10001 returns after a logout, while a new one, 10002, appears after a deletion.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/**
 * Signing in by WeChat's reply, logging out and deleting the account on the account screen,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStandInTest {
    private StubServer server;

    @BeforeClass
    public static void host() throws ClassNotFoundException {
        // Runs once for the class, before any test signs in or builds a screen.
        Host.presentAsPhone();
        Host.setClockToNow();
    }

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    private AccountSettingActivity openAccount() throws InterruptedException {
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        Host.idle(5);
        return activity;
    }

    /**
     * Reads a TextView's text as a String, so it can be compared with equals.
     */
    private static String text(AccountSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWeChatScanReplySignsInTheServersAccount() throws InterruptedException {
        Host.signInByWeChat("scan-a");

        // The login state is checked before the screen opens, so the sign-in alone must have
        // logged in.
        assertTrue(BaseApp.instance.isLoggedIn());
        AccountSettingActivity activity = openAccount();
        assertEquals("用户10001", text(activity, R.id.nick_tv));
        assertEquals("10001", text(activity, R.id.user_num_tv));
        assertEquals("微信用户10001", text(activity, R.id.wx_tv));
    }

    @Test
    public void logoutSignsOutAndClosesTheAccountScreen() throws InterruptedException {
        Host.signInByWeChat("scan-a");
        AccountSettingActivity activity = openAccount();
        activity.findViewById(R.id.login_out_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        Host.idle(5);

        assertFalse(BaseApp.instance.isLoggedIn());
        // Logging out also empties the view model's account, not just the login flag.
        assertNull(activity.accountViewModel.accountInfo.getValue());
        assertTrue(activity.isFinishing());
        // The account stays on the server: the same WeChat signs it in again.
        Host.signInByWeChat("scan-a");
        assertEquals("10001", text(openAccount(), R.id.user_num_tv));
    }

    /** The delete button counts down from 5; only the fifth tap deletes (a single tap is harmless). */
    @Test
    public void theFifthTapOnDeleteRemovesTheAccountFromTheServer() throws InterruptedException {
        Host.signInByWeChat("scan-a");
        AccountSettingActivity activity = openAccount();
        activity.findViewById(R.id.del_account_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView delete = dialog.findViewById(R.id.secondly_btn);
        delete.performClick();
        // After one tap the label holds 4 and the user is still logged in; four more taps make the
        // fifth that deletes.
        assertTrue(delete.getText().toString().contains("4"));
        assertTrue(BaseApp.instance.isLoggedIn());
        for (int i = 0; i < 4; i++) {
            delete.performClick();
        }
        // The deletion finishes the screen once the server replies, so the test idles up to 500
        // steps until it does.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Host.idle(1);
        }

        assertFalse(BaseApp.instance.isLoggedIn());
        // The server no longer knows this WeChat: signing in again makes a new account.
        Host.signInByWeChat("scan-a");
        assertEquals("10002", text(openAccount(), R.id.user_num_tv));
    }
}

package com.jalnezo.widget.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.love.fragment.SendMessageFragment;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiClient;
import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.LoginHelper;
import unnamed.StyleStore;

/** Against the server stand-in: the message board's friend picked on its design screen, then a message sent to it. */
@RunWith(RobolectricTestRunner.class)
public class LoveScreensTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The phone's part (the shared host helper will do it): the framework's clock at the
     * machine's time; Retrofit's callbacks on the main thread, which it picks by the VM's name.
     */
    @BeforeClass
    public static void presentAsPhone() throws ClassNotFoundException {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, LoveScreensTest.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void aFriendPickedOnTheDesignScreenGetsTheMessageSent() throws Exception {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        RaccoonComm.init(context);
        login("wx-friend");
        String friendNum = RaccoonComm.getAccountInfo().getStrUserNum();
        String friendNick = RaccoonComm.getAccountInfo().getStrUserNick();
        login("wx-me");
        String myNum = RaccoonComm.getAccountInfo().getStrUserNum();
        // The friend picks this account back on their phone.
        login("wx-friend");
        assertTrue(ApiClient.instance.pickMessageBoardUser(myNum).execute().isSuccessful());
        login("wx-me");

        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 129, new JsonStore());
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent().putExtra("_widget_serial_id", serialId)).setup().get();
        waitFor(() -> design.findViewById(R.id.pick_user_layout) != null);
        design.findViewById(R.id.pick_user_layout).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        pick.findViewById(R.id.secondly_btn).performClick();
        assertEquals("请输入帐号编号", ShadowToast.getTextOfLatestToast());
        pick.<EditText>findViewById(R.id.txt_et).setText(friendNum);
        pick.findViewById(R.id.secondly_btn).performClick();
        TextView nick = design.findViewById(R.id.friend_nick_tv);
        waitFor(() -> friendNick.contentEquals(nick.getText()));
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        // The widget's message area opens the send screen.
        CyIntent tap = new CyIntent();
        tap.setWidgetSerialId(serialId);
        tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SDKFunctionActivity.Companion.launchDialogFragment(context, tap, SendMessageFragment.class);
        SDKFunctionActivity send = Robolectric.buildActivity(SDKFunctionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        send.<EditText>findViewById(R.id.send_et).setText("晚上一起吃饭");
        send.findViewById(R.id.send_btn).performClick();
        StyleStore store = AppWidgetCenter.get().getDataStore().getStyleStore(serialId);
        waitFor(() -> MessageBoardWidget.Companion.getMBData(store) != null
                && "晚上一起吃饭".equals(MessageBoardWidget.Companion.getMBData(store).getSelfUserMsg()));
    }

    /** WeChat's sign-in code handed to the app's login (the shared host helper will do this part). */
    private void login(String wxCode) throws InterruptedException {
        Object[] result = new Object[1];
        LoginHelper.requestLogin(context, ApiClient.instance.loginByWx(wxCode, "yx"), new LoginHelper.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String msg, Throwable e) {
                result[0] = e == null ? msg : e;
            }
        });
        waitFor(() -> result[0] != null);
        assertTrue(String.valueOf(result[0]), result[0] instanceof String);
    }

    /** Idles the main looper until done holds (requests run on OkHttp's threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}

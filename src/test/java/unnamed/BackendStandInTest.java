/*
 * Runs the app's own network features against a StubServer started before each test from
 * stubs/server/data, with server.url pointing at it. The app context, MMKV and RaccoonComm are set
 * up as the app needs. Most tests first log in through login, then drive a screen or call a
 * request, and check that what the server sent reaches the UI, a store or the database. Requests
 * complete on OkHttp's and the widgets' threads, which is why waitFor and the other polling loops
 * idle the main looper. placeWidget and text put widgets on Robolectric's AppWidgetManager and
 * read back what they show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.app.bean.IcibaResp;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.CheckInBaseWidget;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.interesting.data.Constellation;
import com.jalnezo.widget.interesting.feature.ConstellationFeature;
import com.jalnezo.widget.picture.BingWPWidget;
import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;
import com.jalnezo.widget.weather.WeatherBuiltMMKV;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Single;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/**
 * The app's own calls against the server stand-in (stubs/server) on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackendStandInTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        // The port the server ended up on is read back with port() for the URL below.
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        context = RuntimeEnvironment.getApplication();
        // The static context holder, MMKV and RaccoonComm are set up before any code under test
        // uses them.
        AppContextHolder.appContext = context;
        MMKV.initialize(context);
        RaccoonComm.init(context);
    }

    @After
    public void tearDown() {
        // Cleared so the setting cannot reach tests in other classes running in this JVM.
        System.clearProperty("server.url");
        server.stop();
    }

    private void login(String wxCode) throws InterruptedException {
        // Holds the message on success or the Throwable on failure, and stays null until the
        // callback runs.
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
        // The request runs on OkHttp's thread and its result is posted to the main looper.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On failure the assertion message shows the error, or "null" if no callback arrived
        // within about 5 seconds.
        assertTrue(String.valueOf(result[0]), result[0] instanceof String);
    }

    @Test
    public void aNickChangedOnTheAccountScreenIsShownThereAndKeptByTheServer() throws InterruptedException {
        login("wx-code");
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        // Tapping the nick row opens an input dialog, and its second button submits the entry.
        activity.findViewById(R.id.nick_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("小明");
        dialog.findViewById(R.id.secondly_btn).performClick();
        TextView nick = activity.findViewById(R.id.nick_tv);
        // The nick text changes asynchronously, so the main looper is polled for up to 500 rounds
        // of 10 ms.
        for (int i = 0; i < 500 && !"小明".contentEquals(nick.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("小明", nick.getText().toString());

        // Logging in again before the account holder is read means the nick must also have been
        // kept by the server, not only on the screen.
        login("wx-code");
        assertEquals("小明", new AccountHolder().getNickName());
    }

    @Test
    public void aCheckInAddedAndClickedIsInTheCheckInDatabase() throws InterruptedException {
        login("wx-code");
        // The add request returns the id given to the new item, which the click below needs.
        String itemId = CheckInBaseWidget.checkInAppReqSinge("早起", System.currentTimeMillis()).blockingGet()
                .getData().getCheckInItemId();
        // blockingFirst blocks until the click response has been mapped, so the database read
        // below comes after it.
        CheckInApi.ApiHolder.api.clickCheckIn(System.currentTimeMillis(), itemId).map(new ClickResponseMapper()).blockingFirst();

        CheckInLog log = (CheckInLog) CheckInDatabase.getInstance().checkInDao().findLogs(itemId).get(0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), log.year);
        // The log holds comma-separated entries indexed by Calendar.MONTH from 0, and in each
        // entry the character at the day of the month is '1' for a checked day. For example, on 5
        // March the entry at index 2 is taken and its character at index 5 is read.
        assertEquals('1', log.log.split(",")[today.get(Calendar.MONTH)].charAt(today.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void theWeatherOfTheCityAskedForReachesTheWeatherWidget() throws InterruptedException {
        login("wx-code");
        // blockingGet waits until the source emits the weather for the named city.
        Weather fetched = (Weather) Single.create(new WeatherSource(null, "北京", (byte) 0)).blockingGet();

        // The fetched weather is also stored under its city id, the store the weather widget reads
        // from.
        Weather shown = WeatherBuiltMMKV.getWeather(fetched.getCityid());
        assertEquals("北京", shown.getCity());
        assertEquals("2", shown.getTem());
    }

    @Test
    public void aCheckInAddedWithNoLoginFailsWithTheServersMessage() {
        // Without a login the add request fails, and the error carries the server's own message.
        CheckInBaseWidget.checkInAppReqSinge("早起", System.currentTimeMillis()).test()
                .assertError(e -> "请先登录".equals(e.getMessage()));
    }

    /** Idles the main looper until done holds (requests run on OkHttp's and the widgets' threads). */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked after each idle and before each sleep, so one that already
        // holds returns at once. After 500 rounds of 20 ms, about 10 seconds, the test fails
        // naming what it was waiting for.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("never happened: " + what);
    }

    /**
     * Places a widget type on a 4x2 launcher slot, its store filled first as its daily fetch fills
     * it (the host's clock may keep the fetch from running), and returns the slot.
     */
    private int placeWidget(int widgetId, String serialId, Consumer<StyleStore> fill) {
        AppWidgetCenter center = AppWidgetCenter.get();
        JsonStore style = new JsonStore();
        // The style is saved as a favourite under the serial id before the data store for that
        // serial is filled.
        center.saveFavorite(serialId, widgetId, style);
        // The store is filled before the widget is created, so its first render already finds the
        // data.
        fill.accept(center.getDataStore().getStyleStore(serialId));
        center.createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), widgetId, serialId, style, new Bundle());
        // Robolectric's manager creates its own widget id for the provider with the initial
        // layout. That id, not the widget type passed in, is what text() reads from.
        return shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
    }

    /** The text the view id shows in the launcher's view of the widget. */
    private String text(int widget, int id) {
        View root = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget);
        // Returns an empty string when the widget has no view yet or lacks the id, so waitFor's
        // equality checks just keep polling.
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void theWxScanLoginHandsTheServersSignedParamsToWeChat() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.pri_agree_cb).performClick();
        activity.findViewById(R.id.wx_scan_login_layout).performClick();
        // The QR code dialog shows and WeChat's SDK starts asking WeChat's service for the code.
        waitFor("auth started", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.DiffDevOAuth").stream()
                .anyMatch(log -> log.msg.startsWith("start auth")));
        // The QR code dialog must still be showing while the SDK asks for the code. It is
        // dismissed afterwards.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aStoreButtonOfAnAppUnionAppOpensItsUrl() throws InterruptedException {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_menu_my).performClick();
        // Waits until the card is visible, not merely present in the view tree.
        waitFor("entry shown", () -> activity.findViewById(R.id.app_union_entry_card) != null
                && activity.findViewById(R.id.app_union_entry_card).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.app_union_entry_layout).performClick();
        // The entry opens a dialog whose items container fills only once the app list arrives,
        // hence the wait that follows.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.app_union_items_container);
        waitFor("apps listed", () -> items.getChildCount() > 0);
        items.getChildAt(0).performClick();
        // The detail sheet's first download is the store's button.
        ViewGroup[] downloads = new ViewGroup[1];
        waitFor("details shown", () -> (downloads[0] = ShadowDialog.getLatestDialog().findViewById(R.id.app_union_detail_downloads)) != null
                && downloads[0].getChildCount() > 0);
        downloads[0].getChildAt(0).performClick();
        Intent[] opened = new Intent[1];
        // The store button starts an ACTION_VIEW activity on the application, which is read back
        // from the shadow's started-activity queue.
        waitFor("url opened", () -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://appgallery.huawei.com/app/detail?id=com.example.notes", opened[0].getDataString());
    }

    /**
     * The widget centre keeps the launcher it first meets for the process, so the widgets fed by
     * the server are placed in one test.
     */
    @Test
    public void theBingIcibaAndConstellationWidgetsShowWhatTheServerSends() throws InterruptedException, IOException {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        login("wx-code");
        // The captions are set once the pictures the answers name have loaded.
        BingTodayImgResp bing = BingWPWidget.requestBingWallpaper().blockingGet();
        // Widget type 121 gets a fresh serial, and its store is filled with the Bing answer as
        // JSON under "data".
        int bingWidget = placeWidget(121, ConfigProvider.newSerialId(), store -> store.putString("data", new Gson().toJson(bing)));
        waitFor("Bing caption", () -> text(bingWidget, R.id.tv).equals(bing.getImages().get(0).getCopyright()));

        IcibaResp iciba = IcibaDailySentenceWidget.requestIcibaDaily().blockingGet();
        String icibaSerial = ConfigProvider.newSerialId();
        int icibaWidget = placeWidget(155, icibaSerial, store -> store.putString("data", new Gson().toJson(iciba)));
        waitFor("iciba sentence", () -> text(icibaWidget, R.id.content_tv).equals(iciba.getContent()));
        // Its volume button plays the audio the answer names and keeps a copy.
        shadowOf(AppWidgetManager.getInstance(context)).getViewFor(icibaWidget).findViewById(R.id.volume_btn).performClick();
        // The button's click starts SDKFunctionActivity; building that activity from the started
        // intent runs the action that plays and caches the audio.
        Robolectric.buildActivity(SDKFunctionActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        File audio = new File(DeviceUtils.getWidgetDir(icibaSerial), "daily_sentence.mp3");
        waitFor("audio cached", () -> audio.length() > 44);
        // The cached file must begin with the RIFF tag, read here as its first four bytes.
        assertEquals("RIFF", new String(Files.readAllBytes(audio.toPath()), 0, 4));

        Constellation today = ConstellationFeature.requestConstellation("白羊座").blockingGet();
        // The constellation store is filled through saveConstellationData rather than as raw JSON.
        int card = placeWidget(2, ConfigProvider.newSerialId(), store -> ConstellationFeature.Companion.saveConstellationData(store, today));
        // The scores are numbers: the card draws them as bars and adds "%" itself.
        waitFor("constellation scores", () -> text(card, R.id.all_per_tv).matches("\\d+%"));
    }
}

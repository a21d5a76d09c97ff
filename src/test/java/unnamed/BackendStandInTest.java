package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.CheckInBaseWidget;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;
import com.jalnezo.widget.weather.WeatherBuiltMMKV;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import io.reactivex.rxjava3.core.Single;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/**
 * The app's own calls against the server stand-in (stubs/server) on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0, new File("stubs/server/data"), null);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.appContext = context;
        MMKV.initialize(context);
        RaccoonComm.init(context);
    }

    @After
    public void tearDown() {
        System.clearProperty("server.url");
        server.stop();
    }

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
        // The request runs on OkHttp's thread and its result is posted to the main looper.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(result[0]), result[0] instanceof String);
    }

    @Test
    public void aNickChangedOnTheAccountScreenIsShownThereAndKeptByTheServer() throws InterruptedException {
        login("wx-code");
        AccountSettingActivity activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        activity.findViewById(R.id.nick_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("小明");
        dialog.findViewById(R.id.secondly_btn).performClick();
        TextView nick = activity.findViewById(R.id.nick_tv);
        for (int i = 0; i < 500 && !"小明".contentEquals(nick.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("小明", nick.getText().toString());

        login("wx-code");
        assertEquals("小明", new AccountHolder().getNickName());
    }

    @Test
    public void aCheckInAddedAndClickedIsInTheCheckInDatabase() throws InterruptedException {
        login("wx-code");
        String itemId = CheckInBaseWidget.checkInAppReqSinge("早起", System.currentTimeMillis()).blockingGet()
                .getData().getCheckInItemId();
        CheckInApi.ApiHolder.api.clickCheckIn(System.currentTimeMillis(), itemId).map(new ClickResponseMapper()).blockingFirst();

        CheckInLog log = (CheckInLog) CheckInDatabase.getInstance().checkInDao().findLogs(itemId).get(0);
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR), log.year);
        assertEquals('1', log.log.split(",")[today.get(Calendar.MONTH)].charAt(today.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void theWeatherOfTheCityAskedForReachesTheWeatherWidget() throws InterruptedException {
        login("wx-code");
        Weather fetched = (Weather) Single.create(new WeatherSource(null, "北京", (byte) 0)).blockingGet();

        Weather shown = WeatherBuiltMMKV.getWeather(fetched.getCityid());
        assertEquals("北京", shown.getCity());
        assertEquals("2", shown.getTem());
    }

    @Test
    public void aCheckInAddedWithNoLoginFailsWithTheServersMessage() {
        CheckInBaseWidget.checkInAppReqSinge("早起", System.currentTimeMillis()).test()
                .assertError(e -> "请先登录".equals(e.getMessage()));
    }
}

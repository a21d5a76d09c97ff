/*
 * Sets up the application process. It initializes MMKV before the base class, records the starting
 * night-mode bits, then configures AppWidgetCenter in a fixed order: the adapter first, then the
 * default widget, the privacy-tip widget and every listed widget class, followed by the stored
 * vibration and orientation preferences. An IdleRebindTask is queued to run when the main message
 * queue next goes idle. A change of night mode posts a task to the main thread, and
 * refreshAccountIfExpired re-fetches an account whose time-limited membership has lapsed, then
 * stores and publishes the reply.
 */
package com.example.raccoon.dialogwidget.app;

import android.content.res.Configuration;
import android.os.Looper;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallServiceUtils;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.config.ConfigWidget;
import com.jalnezo.widget.config.PrivacyPolicyTipWidget;
import com.tencent.mmkv.MMKV;

import java.util.Base64;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ComponentAdapterImpl;
import unnamed.IdleRebindTask;
import unnamed.Logger;
import unnamed.LoginHelper;
import unnamed.TaskRunnable;

public class App extends BaseApp {

    public static App instance;

    public final ReportTool reportTool = new ReportTool();

    private int nightMode;

    @Override
    public void onCreate() {
        // FloatBallSettings、ConfigStore 等类加载时就会打开 MMKV，必须最先初始化
        MMKV.initialize(this);
        super.onCreate();
        // Code that reads App.instance during super.onCreate still sees null, because it is
        // assigned only afterwards.
        instance = this;
        // Only the night bits of uiMode are kept, so later comparisons ignore the UI mode type
        // bits and compare, for example, UI_MODE_NIGHT_YES with UI_MODE_NIGHT_NO directly.
        nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        AppWidgetCenter center = AppWidgetCenter.get();
        center.init(this);
        // 注册前必须先设置适配器，newWidgetInfo 要用它取小部件名称
        center.setServiceAdapter(new ComponentAdapterImpl(reportTool));
        center.registerDefaultWidget(ConfigWidget.class);
        center.registerPrivacyPolicyTipWidget(PrivacyPolicyTipWidget.class);
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.getAll()) {
            center.register(type.getWidgetClass());
        }
        MMKV prefs = FloatBallSettings.prefs;
        // Keys that were never written give vibration off and orientation 0.
        center.enableClickVibrator(prefs.getBoolean("enable_vibrator", false));
        center.widgetOrientation(prefs.getInt("widget_orientation", 0));

        // 空闲时检查账号并重新绑定通知监听服务
        Looper.myQueue().addIdleHandler(new IdleRebindTask((byte) 0, this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 深色模式切换后重绘所有小部件
        int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // nightMode holds the last applied value. Other configuration changes, such as rotation or
        // locale, leave it equal and post nothing.
        if (mode != nightMode) {
            nightMode = mode;
            BaseApplication.postMain(new TaskRunnable((byte) 0));
        }
    }

    /**
     * 桌面刷新小部件时调用：开启了悬浮球保活时确保服务在运行。
     */
    public void doWhenRecentAppWidgetRefresh() {
        FloatBallServiceUtils.INSTANCE.ensureFloatBallServiceRunning(this);
    }

    /**
     * 会员已到期的账号从服务器重新获取账号信息，续费后可以及时生效。
     */
    public void refreshAccountIfExpired() {
        PbData.AccountInfo info = RaccoonComm.getAccountInfo();
        // A missing account or a permanent membership never needs a refresh.
        if (info == null || info.getBoolVipForever()) {
            return;
        }
        long expiryTime = info.getInt64VipExpiryTime();
        // A non-positive expiry counts as no date, and a future expiry is still valid. For
        // example, an expiry one second before now passes both checks and sends the request.
        if (expiryTime <= 0 || expiryTime > System.currentTimeMillis()) {
            return;
        }
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", info.getStrUserId());
        ApiClient.instance.getNewUserInfo(body).enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                // Retrofit leaves body() null for non-2xx replies, so HTTP errors return silently
                // here; only transport failures reach onFailure.
                LoginResp resp = response.body();
                if (resp == null || resp.getData() == null) {
                    return;
                }
                // The data field carries Base64 text; its decoded bytes are saved first and only
                // then published through accountHolder.
                RaccoonComm.saveAccount(Base64.getDecoder().decode(resp.getData()));
                LoginHelper.publishAccount(accountHolder);
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                Logger.error("App", "refresh account error", t);
            }
        });
    }
}

/*
 * Drives single app screens under Robolectric and checks each control by the visible word it
 * carries. start builds an activity from an intent and lets the main looper drain, and Host.tap
 * and Host.find then search a view tree for a word. The assertions read what followed: the next
 * started activity, a toast, a dialog, stored preferences, the favourites table or the activity
 * result. Preferences and the database are shared state, so tests set or clear them first.
 */
package com.example.raccoon.dialogwidget.app;

import static com.chenying.huawei.dialogwidget.Host.find;
import static com.chenying.huawei.dialogwidget.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrivacyPolicyState;
import unnamed.WidgetRecord;

/**
 * Each app screen shows its controls with their words: a control found by its word (not by id)
 * is tapped and its job is done.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Runs before every test, so each test starts with privacy_policy at 3; the consent-dialog
     * test overwrites it with 0 inside its own body, after this has run.
     */
    @Before
    public void setUp() {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
    }

    /**
     * Sets the intent's component to the requested class and runs the activity through create,
     * start and resume. It then idles the main looper so work posted during startup has run before
     * any tap or lookup.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The decor view is the window's root, so word lookups search everything the activity shows.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Takes the next intent the activity started off Robolectric's queue, so a second call sees a
     * later one; if nothing was started the result is null and this call throws.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void profileSettingsRowOpensSettings() {
        // Extra tab 3 opens the main screen on the page where the 设置 row is found.
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("tab", 3));
        tap(root(activity), "设置");
        assertEquals(SettingsActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void loginWechatRowAsksForTheAgreementFirst() {
        // The flag is static, so it is reset to false here rather than left at whatever an earlier
        // test set.
        LoginActivity.loginInProgress = false;
        LoginActivity activity = start(LoginActivity.class, new Intent());
        tap(root(activity), "微信登录");
        assertEquals("请先阅读并同意隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyDialogConfirmAcceptsThePolicy() {
        // With privacy_policy at 0 the start shows the consent dialog, which
        // ShadowDialog.getLatestDialog then returns.
        FloatBallSettings.prefs.putInt("privacy_policy", 0);
        start(MainActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确定");
        assertTrue(PrivacyPolicyState.isAllowed());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsNightColourRowOpensTheColourScreen() {
        SettingsActivity activity = start(SettingsActivity.class, new Intent());
        tap(root(activity), "深色模式配色");
        assertEquals(DarkSettingActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void darkColourResetRestoresTheDefaultBackground() {
        // A non-default colour is seeded first, so the check below passes only if the reset writes
        // the stored value itself.
        FloatBallSettings.prefs.putInt("night_bg_color", 0xFF102030);
        DarkSettingActivity activity = start(DarkSettingActivity.class, new Intent());
        tap(root(activity), "重置");
        assertEquals(-15066597, FloatBallSettings.prefs.getInt("night_bg_color", 0));
        // The 透明度 slider runs 0..100, the range updateBackgroundAlpha converts.
        assertEquals(100, ((IconThumbSlider) activity.findViewById(R.id.comm_bg_alpha_seek_bar)).getMax());
    }

    @Test
    public void darkColourPaletteRejectsACodeThatIsNotHex() {
        DarkSettingActivity activity = start(DarkSettingActivity.class, new Intent());
        tap(root(activity), "调色板");
        Dialog picker = ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(R.id.color_code_et)).setText("FF80GG");
        assertEquals("颜色代码格式错误", ((TextView) picker.findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void backgroundRunAutoStartCardOpensTheSystemPage() {
        BgRunActivity activity = start(BgRunActivity.class, new Intent());
        tap(root(activity), "允许自启动");
        // Only the intent's action is compared; its data is not checked.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void floatBallPanelModeShowsThePanelEditor() {
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("tab", 2));
        // 单击 shows before the tap; after 打开面板 the stored click mode must read 1 and the 3列 option
        // must appear, which shows the panel editor is on screen.
        assertNotNull(find(root(activity), "单击"));
        tap(root(activity), "打开面板");
        assertEquals(1, FloatBallSettings.getFloatBallConfig().getClickMode());
        assertNotNull(find(root(activity), "3列"));
    }

    @Test
    public void favouritesAddMoreGoesToTheCatalogue() {
        // The database outlives a test: the design test may have saved one.
        for (WidgetRecord record : WidgetDatabase.INSTANCE.favoriteDao().getAll()) {
            WidgetDatabase.INSTANCE.favoriteDao().deleteBySerial(record.serialId);
        }
        // Extra tab 1 is the favourites page; with the table emptied above, its count must read 0.
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("tab", 1));
        assertEquals("0", ((TextView) activity.findViewById(R.id.my_widget_count_num_tv)).getText().toString());
        tap(root(activity), "添加更多小部件");
        // The tap is checked through the bottom bar rather than a started activity: the discover
        // item must end up selected.
        assertTrue(activity.findViewById(R.id.nav_menu_discover).isSelected());
    }

    @Test
    public void designAddToFavouritesSavesTheWidget() {
        // _widgetId 30 picks the widget being designed; the export test uses the same id.
        WidgetDesignActivity activity = start(WidgetDesignActivity.class, new Intent().putExtra("_widgetId", 30));
        tap(root(activity), "添加到我的小部件");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("add_to_fav", result.getStringExtra("_type"));
        // The serial id handed back in the result must match a row in the favourites table; the
        // loop ORs over all rows, so row order does not matter.
        boolean saved = false;
        for (WidgetRecord record : WidgetDatabase.INSTANCE.favoriteDao().getAll()) {
            saved |= record.serialId.equals(result.getStringExtra("_widget_serial_id"));
        }
        assertTrue(saved);
    }

    @Test
    public void designMenuExportImageOpensTheExportPanel() {
        WidgetDesignActivity activity = start(WidgetDesignActivity.class, new Intent().putExtra("_widgetId", 30));
        // The more button opens a popup window, not a dialog, so its content is fetched through
        // the application's shadow.
        activity.findViewById(R.id.menu_more_btn).performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "导出图片");
        assertNotNull(find(activity.findViewById(R.id.wrap_export), "导出图片"));
    }
}

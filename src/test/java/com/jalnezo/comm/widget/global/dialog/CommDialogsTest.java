/*
 * Opens three dialogs the way a user reaches them and works them by their visible words through
 * Host.tap and Host.find. The design screen's tap-action sheet must close after a row is picked
 * and leave that word on the screen. The privacy dialog of a first MainActivity start must store 3
 * on 确定. The add-widget guide must close after it is stepped to its last image. The idle helper
 * moves the main looper on by one second so that delayed work has run.
 */
package com.jalnezo.comm.widget.global.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.chenying.huawei.dialogwidget.Host;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shared sheets and dialogs, used by their words: the tap-action sheet of a design screen, the
 * privacy dialog of the first start and the add-to-desktop guide.
 */
@RunWith(RobolectricTestRunner.class)
public class CommDialogsTest {

    @Test
    public void tapActionSheetRowSetsTheFeaturesAction() {
        // 桌面时间#6 (widget 46), opened on its 点击 page as the catalogue and the widget open it.
        Intent intent = new Intent().putExtra("_widgetId", 46).putExtra("check_tab_name", "点击");
        // The class name is set on the intent explicitly, against the app's package, before it
        // goes to buildActivity.
        Activity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                intent.setClassName("com.chenying.huawei.dialogwidget", WidgetDesignActivity.class.getName())).setup().get();
        idle();
        View screen = activity.getWindow().getDecorView();
        // 点击选择 is the control on the 点击 page that opens the action sheet.
        Host.tap(screen, "点击选择");
        idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        Host.tap(sheet.getWindow().getDecorView(), "音量+");
        idle();

        assertFalse(sheet.isShowing());
        // The search covers the design screen rather than the closed sheet, so it finds the word
        // only if the feature now shows it.
        assertNotNull("the feature shows the chosen action", Host.find(screen, "音量+"));
    }

    @Test
    public void privacyDialogDoneStoresConsent() {
        // 0 stores no consent, so MainActivity shows the privacy dialog while starting.
        FloatBallSettings.prefs.putInt("privacy_policy", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        // The check runs before any tap; the helper skips buttons that are not shown.
        assertNoWordlessButton(window);

        Host.tap(window, "确定");
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(3, FloatBallSettings.prefs.getInt("privacy_policy", 0));
    }

    @Test
    public void addWidgetGuideClosesOnItsLastStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddWgtStepVivoDialog guide = new AddWgtStepVivoDialog(activity);
        guide.show();
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Steps run from 1 to length - 1: with three images, two taps of 下一步 reach the last one,
        // where 确定 closes the guide.
        for (int step = 1; step < guide.getImgIds().length; step++) {
            Host.tap(window, "下一步");
        }
        Host.tap(window, "确定");
        idle();

        assertFalse(guide.isShowing());
    }

    private static void idle() {
        // The design page selects the asked tab 500 ms after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Walks the view tree depth first; only a shown Button must carry text, and a hidden one may
     * be empty.
     */
    private static void assertNoWordlessButton(View view) {
        if (view.isShown() && view instanceof Button) {
            assertTrue("a shown button has a word", ((Button) view).getText().length() > 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoWordlessButton(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

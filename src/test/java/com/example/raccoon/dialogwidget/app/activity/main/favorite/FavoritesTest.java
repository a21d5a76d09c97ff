/*
 * Tests the favourites flow in Robolectric, from the design screen saving an edited style as a new
 * favourite to the main screen's favourites tab deleting, switching edit mode and pinning. Most
 * tests seed a favourite straight into the app's store through favorite(), open the tab through
 * openFavourites() and find the seeded widget's card with card(). Each of those tests seeds a
 * different widget id, because card() matches a card by its shown name and would otherwise pick up
 * another test's card. Host.idle is called after each action that starts background work, so its
 * result has reached the views before the asserts read them.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.WidgetRecord;

/**
 * The design screen adds a widget to the favourites with the style edited there; the favourites
 * tab deletes one, switches the launcher's edit mode and pins one to the desktop, after which a
 * new slot is still empty.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the list lays out every favourite card.
@Config(qualifiers = "+h2000dp")
public class FavoritesTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any activity being built.
        Host.acceptPrivacyPolicy();
    }

    @Test
    public void theDesignScreenAddsTheWidgetToFavouritesWithTheEditedText() throws InterruptedException {
        // The "_widgetId" extra selects the widget type to design; id 30 is the one the title
        // check below expects as "桌面文字#3".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class).putExtra("_widgetId", 30);
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, open).setup().get();
        // The design screen loads the widget before its title and fields are filled, so the checks
        // wait for that first.
        Host.idle(10);
        assertEquals("桌面文字#3", ((TextView) design.findViewById(R.id.title_tv)).getText().toString());

        // Tapping the text field opens an edit dialog, which getLatestDialog returns because it is
        // the newest dialog shown.
        design.findViewById(R.id.text_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText("按时喝水");
        // secondly_btn confirms the dialog; the idle lets the new text reach the screen's text
        // field before it is checked.
        dialog.findViewById(R.id.secondly_btn).performClick();
        Host.idle(5);
        assertEquals("按时喝水", ((TextView) design.findViewById(R.id.text_content)).getText().toString());

        // The label shows the screen is in add-to-favourites mode; the click then goes to the
        // wrapping layout, which holds the handler.
        assertEquals(design.getString(R.string.add_to_favorite), ((TextView) design.findViewById(R.id.menu_action_btn)).getText().toString());
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        // The favourites are listed newest first.
        WidgetRecord added = WidgetDatabase.INSTANCE.favoriteDao().getAll().get(0);
        assertEquals(30, added.widgetId);
        // The style is fetched by the new record's serial id; getTyped reads key "text_content"
        // and falls back to "" if it is absent.
        JsonStore style = AppWidgetCenter.get().getWidgetStyle(added.serialId);
        assertEquals("按时喝水", style.getTyped("", String.class, "text_content"));
        // Saving also ends the screen with RESULT_OK, so whoever opened it can tell a favourite
        // was added.
        assertEquals(Activity.RESULT_OK, shadowOf(design).getResultCode());
        assertTrue(design.isFinishing());
    }

    @Test
    public void aFavouriteIsDeletedFromItsActionDialog() throws InterruptedException {
        // 桌面文字#2 (id 9).
        String serialId = favorite(9);
        // The count is read after the tab loads, so the check holds however many favourites
        // earlier tests left in the store.
        MainActivity main = openFavourites();
        TextView count = main.findViewById(R.id.my_widget_count_num_tv);
        int before = Integer.parseInt(count.getText().toString());

        // A long press on the card's click layout opens the action dialog; its first button must
        // read "删除" before it is pressed.
        card(main, 9).findViewById(R.id.click_layout).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.first_btn)).getText().toString());
        dialog.findViewById(R.id.first_btn).performClick();
        Host.idle(5);

        // Deleted means the record is gone by its serial id and the shown count dropped by exactly
        // one.
        assertNull(WidgetDatabase.INSTANCE.favoriteDao().findBySerial(serialId));
        assertEquals(String.valueOf(before - 1), count.getText().toString());
    }

    @Test
    public void theEditModeSwitchIsKept() throws InterruptedException {
        MainActivity main = openFavourites();
        // The switch starts off; each tap on add_widget_layout flips it and stores the new state
        // under "change_tip_widget".
        CompoundButton editMode = main.findViewById(R.id.edit_widget_cb);
        assertFalse(editMode.isChecked());

        main.findViewById(R.id.add_widget_layout).performClick();
        assertTrue(editMode.isChecked());
        // The default passed is false, so this passes only if true was really stored.
        assertTrue(FloatBallSettings.prefs.getBoolean("change_tip_widget", false));

        main.findViewById(R.id.add_widget_layout).performClick();
        // The default passed is true here, so this passes only if false was stored, not merely if
        // the key is missing.
        assertFalse(FloatBallSettings.prefs.getBoolean("change_tip_widget", true));
    }

    @Test
    @Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
    public void pinningAFavouriteAsksTheLauncherForTheProviderOfItsSize() throws InterruptedException {
        // The shadow launcher is told it supports pin requests, so tapping install goes down the
        // pin path.
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        // 倒计时#5 (id 40) is 4x2.
        favorite(40);
        MainActivity main = openFavourites();

        card(main, 40).findViewById(R.id.install_tv).performClick();
        Host.idle(5);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Exactly one id under the 4x2 provider and none under the other two shows the pin used
        // the provider matching the widget's size.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, AppWidget4x2Provider.class)).length);
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(app, AppWidget2x1Provider.class)).length);
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(app, FrameWorkWidget.class)).length);

        // The launcher draws the pinned slot; a slot added after it is empty and opens the chooser.
        new AppWidget4x2Provider().onUpdate(app, manager, manager.getAppWidgetIds(new ComponentName(app, AppWidget4x2Provider.class)));
        // createWidget adds a fresh slot showing the initial layout; the longer idle lets the
        // provider draw into it.
        int slot = launcher.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        Host.idle(50);
        assertNotNull(Host.find(launcher.getViewFor(slot), "点击配置小组件"));
        // Tapping the empty slot fires its click intent, caught as the next started activity and
        // built as SDKFunctionActivity, which in turn must start WidgetChooseActivity.
        launcher.getViewFor(slot).findViewById(R.id.parent_layout).performClick();
        Intent click = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SDKFunctionActivity function = Robolectric.buildActivity(SDKFunctionActivity.class, click).setup().get();
        assertEquals(WidgetChooseActivity.class.getName(), shadowOf(function).getNextStartedActivity().getComponent().getClassName());
    }

    private static String favorite(int widgetId) {
        // Each call makes a new serial id and saves an empty style for that widget type, returning
        // the id so a test can look the record up later.
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, widgetId, new JsonStore());
        return serialId;
    }

    private static MainActivity openFavourites() throws InterruptedException {
        // nav_menu_edit switches the main screen to the favourites tab; the idle lets the list
        // load its cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_menu_edit).performClick();
        Host.idle(10);
        return main;
    }

    /** The favourites tab's card of that widget type (each test favourites its own type). */
    private static View card(MainActivity main, int widgetId) {
        // Only laid-out children are searched, which is why the class asks for a tall screen; a
        // miss throws AssertionError so it reports as a test failure.
        String name = AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId).widgetName;
        RecyclerView list = main.findViewById(R.id.widget_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.widget_name);
            if (shown != null && name.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }
}

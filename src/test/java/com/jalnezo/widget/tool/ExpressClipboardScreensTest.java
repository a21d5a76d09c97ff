/*
 * Adds and edits entries in two widgets' dialogs. A parcel is added from a pinned widget's add
 * button and its number edited; a clipboard snippet is added and edited through dialogs launched
 * directly. Each dialog runs inside an SDKFunctionActivity built from the intent that was started.
 * Each check reads the entries back from the widget's style store.
 */
package com.jalnezo.widget.tool;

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

import androidx.appcompat.app.AlertDialog;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.tool.bean.ExpressItem;
import com.jalnezo.widget.tool.data.ClipboardItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AddClipboardItemFragment;
import unnamed.BaseDialogFragment;
import unnamed.ClipboardEditFragment;
import unnamed.ConfigProvider;
import unnamed.EditExpressDialog;
import unnamed.JsonStore;
import unnamed.StyleStore;

/** Parcels and clipboard snippets added and edited in their widgets' own dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class ExpressClipboardScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The widget centre keeps the launcher it first meets for the process: this test alone places one. */
    @Test
    public void aParcelAddedFromTheWidgetGetsItsNumberEdited() throws InterruptedException {
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // Pinned as the pin flow does it (the shared host helper will do this part).
        String serialId = ConfigProvider.newSerialId();
        // The serial id is saved with the same value, 39, later passed to createWidgetToDesktop.
        AppWidgetCenter.get().saveFavorite(serialId, 39, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 39, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        // The widget created through the shadow manager gives the id whose view is read below.
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        // Idles the main looper up to 100 times with 20 ms sleeps, about two seconds, so the
        // created widget's view is updated before the add button is read.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        manager.getViewFor(id).findViewById(R.id.express_item_add_btn).performClick();
        // The add tap starts one SDKFunctionActivity, which starts a second one that shows the add
        // dialog.
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(shadowOf(click).getNextStartedActivity());
        Dialog add = ShadowDialog.getLatestDialog();
        add.<EditText>findViewById(R.id.remark_et).setText("新书");
        add.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请填写单号", ShadowToast.getTextOfLatestToast());
        // A missing number is refused with a toast and nothing is stored.
        assertTrue(parcels(serialId).isEmpty());
        add.<EditText>findViewById(R.id.number_et).setText("SF1234567890");
        add.findViewById(R.id.confirm_btn).performClick();
        // The remark typed before the refusal is kept and saved with the number.
        assertEquals("新书", parcels(serialId).get(0).getRemark());

        // A row's edit button opens the editor with the parcel's id, as onItemClick does.
        launch(serialId, EditExpressDialog.class, parcels(serialId).get(0).getId());
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.<EditText>findViewById(R.id.number_et).setText("SF0987654321");
        edit.findViewById(R.id.confirm_btn).performClick();
        // Editing replaces the parcel's number in the store.
        assertEquals("SF0987654321", parcels(serialId).get(0).getNum());
    }

    @Test
    public void aSnippetIsAddedAndEdited() {
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 16, new JsonStore());
        // A null id opens the add screen with no existing entry.
        launch(serialId, AddClipboardItemFragment.class, null);
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty snippet is refused with a toast and nothing is stored.
        assertEquals("请填写输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(snippets(serialId).isEmpty());
        // The input is found by type by searching the decor view.
        editText(add.getWindow().getDecorView()).setText("收件地址：人民路1号");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("收件地址：人民路1号", snippets(serialId).get(0).getContent());

        launch(serialId, ClipboardEditFragment.class, snippets(serialId).get(0).getId());
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The edit dialog's text field has the color_code_et id.
        edit.<EditText>findViewById(R.id.color_code_et).setText("收件地址：人民路2号");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("收件地址：人民路2号", snippets(serialId).get(0).getContent());
    }

    /** Opens the widget's screen as its buttons and rows do, with the entry's id. */
    private void launch(String serialId, Class<? extends BaseDialogFragment> screen, String itemId) {
        CyIntent intent = new CyIntent();
        intent.setWidgetSerialId(serialId);
        // NEW_TASK is set because the launch starts from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", itemId);
        SDKFunctionActivity.Companion.launchDialogFragment(context, intent, screen);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // Depth-first search returning the first EditText in child order, or null if there is none. A
    // view that is not a ViewGroup fails the loop test at once, so leaves are never indexed.
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Returns the style store of the given widget; both readers below use it.
    private static StyleStore store(String serialId) {
        return AppWidgetCenter.get().getDataStore().getStyleStore(serialId);
    }

    private static List<ExpressItem> parcels(String serialId) {
        return ListExpressWidget.Companion.getData(store(serialId));
    }

    private static List<ClipboardItem> snippets(String serialId) {
        return ListClipboardWidget.StoreTool.getAllData(store(serialId));
    }

    // Builds and sets up the SDKFunctionActivity for the intent and returns it, dialog shown.
    private static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }
}

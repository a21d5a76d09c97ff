package com.jalnezo.widget.time.fragment;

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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.time.ListTimeBaseWidget;
import com.jalnezo.widget.time.bean.TimeListItem;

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

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** The countdown list's add button adds a timed entry, and a row's editor renames it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class TimeListFragmentsTest {

    @Test
    public void anEntryAddedFromTheWidgetIsRenamedInItsEditor() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // Pinned as the pin flow does it (the shared host helper will do this part).
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 40, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 40, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        idle(100);

        manager.getViewFor(id).findViewById(R.id.time_item_add_btn).performClick();
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SDKFunctionActivity add = open(shadowOf(click).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        assertTrue(data(serialId).isEmpty());

        content(dialog).<EditText>findViewById(R.id.txt_et).setText("考试");
        content(dialog).findViewById(R.id.pick_time_tv).performClick();
        Fragment fragment = add.getSupportFragmentManager().getFragments().get(0);
        fragment.getChildFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("TimeListPick");
        sheet.requireView().findViewById(R.id.wrap_input_appid).performClick();
        idle(1);
        dialog.findViewById(R.id.secondly_btn).performClick();
        TimeListItem added = data(serialId).get(0);
        assertEquals("考试", added.title);
        assertTrue(added.target > 0);

        // The row's tap opens the editor with the entry's id, as onItemClick does.
        CyIntent row = new CyIntent();
        row.setWidgetSerialId(serialId);
        row.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        row.putExtra("id", added.id);
        SDKFunctionActivity.Companion.launchDialogFragment(context, row, TimeListEditFragment.class);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog edit = ShadowDialog.getLatestDialog();
        content(edit).<EditText>findViewById(R.id.txt_et).setText("期末考试");
        edit.findViewById(R.id.secondly_btn).performClick();
        assertEquals("期末考试", data(serialId).get(0).title);
        assertEquals(added.target, data(serialId).get(0).target);
    }

    private static View content(Dialog dialog) {
        return dialog.findViewById(R.id.content_layout);
    }

    private static List<TimeListItem> data(String serialId) {
        return ListTimeBaseWidget.Companion.getData(AppWidgetCenter.get().getDataStore().getStyleStore(serialId));
    }

    private static SDKFunctionActivity open(Intent intent) {
        return Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

/*
 * Places the countdown list widget and taps its add button. The test confirms an empty entry and
 * then one titled and timed through the date sheet. It then opens the row editor directly with the
 * added entry's id and renames it. The entry list is reread from the widget's style store after
 * each confirm, so every assertion checks what was saved rather than what the dialog shows.
 */
package com.jalnezo.widget.time.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.ListTimeBaseWidget;
import com.jalnezo.widget.time.ListTimeStyle5Widget;
import com.jalnezo.widget.time.bean.TimeListItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** The countdown list's add button adds a timed entry, and a row's editor renames it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class TimeListFragmentsTest {

    @Test
    public void anEntryAddedFromTheWidgetIsRenamedInItsEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(ListTimeStyle5Widget.class, serialId, new JsonStore());

        // tapWidget returns the SDKFunctionActivity hosting the add dialog; its fragment manager
        // is used below to reach the date sheet.
        SDKFunctionActivity add = Host.tapWidget(widget, R.id.time_item_add_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        // A refused entry writes nothing, so the list stays empty.
        assertTrue(data(serialId).isEmpty());

        content(dialog).<EditText>findViewById(R.id.txt_et).setText("考试");
        content(dialog).findViewById(R.id.pick_time_tv).performClick();
        Fragment fragment = add.getSupportFragmentManager().getFragments().get(0);
        // The pick click only schedules the sheet; executing pending transactions makes it
        // findable by tag right away.
        fragment.getChildFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("TimeListPick");
        // The sheet is confirmed without changing its default, and the assertion below needs only
        // a positive target.
        sheet.requireView().findViewById(R.id.wrap_input_appid).performClick();
        // Idling lets the sheet's choice reach the dialog before it is confirmed.
        Host.idle(1);
        dialog.findViewById(R.id.secondly_btn).performClick();
        TimeListItem added = data(serialId).get(0);
        assertEquals("考试", added.title);
        assertTrue(added.target > 0);

        // The row's tap opens the editor with the entry's id, as onItemClick does.
        Host.openWidgetDialog(serialId, new Intent().putExtra("id", added.id), TimeListEditFragment.class);
        Dialog edit = ShadowDialog.getLatestDialog();
        content(edit).<EditText>findViewById(R.id.txt_et).setText("期末考试");
        edit.findViewById(R.id.secondly_btn).performClick();
        assertEquals("期末考试", data(serialId).get(0).title);
        // Renaming must keep the entry's target time unchanged.
        assertEquals(added.target, data(serialId).get(0).target);
    }

    // The title field is searched inside content_layout. The same lookup is used in both the add
    // and edit dialogs.
    private static View content(Dialog dialog) {
        return dialog.findViewById(R.id.content_layout);
    }

    // Reads the countdown list saved for the given widget, so callers see what was stored.
    private static List<TimeListItem> data(String serialId) {
        return ListTimeBaseWidget.Companion.getData(AppWidgetCenter.get().getDataStore().getStyleStore(serialId));
    }
}

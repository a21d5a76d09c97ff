/*
 * Starts the server, signs in and places a CheckInWidget. It then adds an item through the add
 * button's dialog and checks it in through the same launch a row uses. An empty submit must show
 * please_input_context, and a submit with text must create an item in CheckInDatabase. The check
 * is launched as a CheckInLoadFragment dialog carrying the widget serial id and the item's uid,
 * and it must write a log for that uid. The log is a comma-separated string split by month, where
 * each month's part is indexed by day of month and '1' marks a checked day.
 */
package com.jalnezo.widget.check.in;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CheckInLoadFragment;
import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** Against the server stand-in: a check-in added from the widget's add button, then checked from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class CheckInScreensTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, so the server does not outlive the test.
        Host.stopServer();
    }

    @Test
    public void aCheckInAddedFromTheWidgetIsCheckedFromItsRow() throws Exception {
        Host.startServer(0, null);
        Context context = RuntimeEnvironment.getApplication();
        Host.signInByWeChat("wx-code");

        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(CheckInWidget.class, serialId, new JsonStore());

        widget.findViewById(R.id.check_in_add_btn).performClick();
        Host.startNextActivity();
        // Two activity starts lie between the add button and the dialog, so both are run before
        // the dialog is fetched.
        Host.startNextActivity();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.secondly_btn).performClick();
        assertEquals(context.getString(R.string.please_input_context), ShadowToast.getTextOfLatestToast());
        add.<EditText>findViewById(R.id.txt_et).setText("早起");
        add.findViewById(R.id.secondly_btn).performClick();
        // The test polls until the list is non-empty before reading index 0.
        Host.waitUntil(() -> !CheckInDatabase.getInstance().checkInDao().allItems().isEmpty());
        // allItems elements need a cast; with one item added, index 0 is that item.
        CheckInItem item = (CheckInItem) CheckInDatabase.getInstance().checkInDao().allItems().get(0);
        assertEquals("早起", item.title);

        // The row's status icon opens the check with the item's id, as onItemClick does.
        CyIntent row = new CyIntent();
        row.setWidgetSerialId(serialId);
        // NEW_TASK is needed because the launch comes from the application context, not from an
        // activity.
        row.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        row.putExtra("check_in_uid", item.uid);
        // This only records the start; the next line runs it, and that run performs the check.
        SDKFunctionActivity.Companion.launchDialogFragment(context, row, CheckInLoadFragment.class);
        Host.startNextActivity();
        // The log is polled for, like the item, before it is read.
        Host.waitUntil(() -> !CheckInDatabase.getInstance().checkInDao().findLogs(item.uid).isEmpty());
        CheckInLog log = (CheckInLog) CheckInDatabase.getInstance().checkInDao().findLogs(item.uid).get(0);
        Calendar today = Calendar.getInstance();
        // Example: on 15 March, MONTH is 2, so the third comma-separated part is taken and its
        // character at index 15 must be '1'; day 1 maps to index 1.
        assertEquals('1', log.log.split(",")[today.get(Calendar.MONTH)].charAt(today.get(Calendar.DAY_OF_MONTH)));
    }
}

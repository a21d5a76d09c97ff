/*
 * Opens the countdown list's add dialog inside SDKFunctionActivity and picks a repeat in its child
 * date sheet. The test records the target text the dialog then shows and saves a titled countdown
 * into the widget's style store. addCountdown idles the main looper after every step that shows or
 * dismisses a dialog or sheet, because the next lookup needs its result. A second test checks that
 * recreating the host activity keeps a single add fragment.
 */
package com.jalnezo.widget.time.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.time.ListTimeBaseWidget;
import com.jalnezo.widget.time.bean.TimeListItem;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;

/**
 * A countdown added through the list widget's add dialog with a weekly or a monthly repeat picked
 * in the date sheet keeps that repeat, and the dialog shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeListAddFragmentTest {

    /** Opens the add dialog, picks the repeat in the sheet, confirms, and adds the countdown. */
    private String addCountdown(String serialId, String title, int repeatButton, int monthDay) {
        // The extras name the dialog fragment class for SDKFunctionActivity to host and the serial
        // id whose style store the added countdown goes to.
        Intent intent = new Intent(SDKFunctionActivity.ACTION_LAUNCH_DIALOG_FRAGMENT)
                .setClass(RuntimeEnvironment.getApplication(), SDKFunctionActivity.class)
                .putExtra("_class_name", TimeListAddFragment.class.getName())
                .putExtra("_widget_serial_id", serialId);
        FragmentActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // Idling lets the dialog fragment show, so getLatestDialog returns the add dialog and not
        // an older one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pick_time_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The add fragment is the activity's first fragment. The date sheet is its child fragment,
        // found by the "TimeListPick" tag after the idle above has committed it.
        Fragment add = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment sheet = add.getChildFragmentManager().findFragmentByTag("TimeListPick");
        sheet.requireView().findViewById(repeatButton).performClick();
        // A monthDay of 0 leaves the day picker alone. The weekly case relies on this and expects
        // its default day, shown as 每周一.
        if (monthDay > 0) {
            ((NumberPicker) sheet.requireView().findViewById(R.id.month_dp)).setValue(monthDay);
        }
        sheet.requireView().findViewById(R.id.wrap_input_appid).performClick();
        // Idling after the sheet's confirm lets the dialog's target text update before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The target text is read before the title is set and confirmed, so it reflects only the
        // sheet's choice.
        String shown = ((TextView) dialog.findViewById(R.id.target_time_tv)).getText().toString();
        ((EditText) dialog.findViewById(R.id.txt_et)).setText(title);
        dialog.findViewById(R.id.secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void weeklyAndMonthlyRepeatsAreStoredAndShown() {
        // Both countdowns use one serial id, so they land in the same list in the order they were
        // added.
        String serialId = ConfigProvider.newSerialId();
        assertEquals("目标时间：每周一", addCountdown(serialId, "周会", R.id.week_mode_mb, 0));
        assertEquals("目标时间：每月15日", addCountdown(serialId, "还款", R.id.month_mode_absolute, 15));

        List<TimeListItem> items = ListTimeBaseWidget.Companion.getData(
                AppWidgetCenter.get().getDataStore().getStyleStore(serialId));
        // Two items prove that the second add appended to the list rather than replacing the
        // first.
        assertEquals(2, items.size());
        assertEquals("周会", items.get(0).title);
        assertEquals("week", items.get(0).repeatType);
        // Week 1 is the stored form of the 每周一 text checked above.
        assertEquals(1, items.get(0).week);
        assertEquals("还款", items.get(1).title);
        assertEquals("month", items.get(1).repeatType);
        assertEquals(15, items.get(1).monthDay);
    }

    @Test
    public void aRotatedAddDialogIsShownOnce() {
        Intent intent = new Intent(SDKFunctionActivity.ACTION_LAUNCH_DIALOG_FRAGMENT)
                .setClass(RuntimeEnvironment.getApplication(), SDKFunctionActivity.class)
                .putExtra("_class_name", TimeListAddFragment.class.getName())
                .putExtra("_widget_serial_id", ConfigProvider.newSerialId());
        // setup runs the intent through create, start and resume before recreate rebuilds the
        // activity from saved state.
        ActivityController<SDKFunctionActivity> controller = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Only fragments in the fragment_layout container are counted. A count of 1 means the
        // recreated activity did not add the dialog fragment a second time on top of the restored
        // one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_layout).count());
    }
}

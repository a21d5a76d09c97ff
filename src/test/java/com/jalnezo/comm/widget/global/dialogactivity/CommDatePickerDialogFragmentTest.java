/*
 * Shows CommDatePickerDialogFragment on a bare AppCompatActivity, clicks its wrap_input_appid
 * view, and reads the bundle that a fragment result listener receives under REQUEST_KEY_DATE_PICK.
 * The first test passes only a target time. It expects the repeat type single and that same time
 * back. The second test passes a yearly solar date as a month and a day and expects both back
 * unchanged.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.chenying.huawei.dialogwidget.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A date picked in the date sheet comes back to the caller through the fragment result: a single
 * date in milliseconds, a yearly one as its month and day.
 */
@RunWith(RobolectricTestRunner.class)
public class CommDatePickerDialogFragmentTest {

    @Test
    public void pickedDateComesBackAsFragmentResult() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda store the bundle, since a captured local must be
        // effectively final.
        Bundle[] result = new Bundle[1];
        // The activity is the lifecycle owner and is resumed after setup(), so results are
        // delivered as soon as they are set.
        activity.getSupportFragmentManager().setFragmentResultListener(
                CommDatePickerDialogFragment.REQUEST_KEY_DATE_PICK, activity, (key, bundle) -> result[0] = bundle);

        Calendar picked = Calendar.getInstance();
        // set leaves the millisecond field at its current value; the assert compares against this
        // same getTimeInMillis, so the two still match.
        picked.set(2024, Calendar.FEBRUARY, 29, 9, 30, 0);
        Bundle args = new Bundle();
        args.putLong(CommDatePickerDialogFragment.EXTRA_TARGET, picked.getTimeInMillis());
        // newInstance is reached through Companion, which is how Java sees a Kotlin companion
        // object.
        CommDatePickerDialogFragment sheet = CommDatePickerDialogFragment.Companion.newInstance(args);
        sheet.show(activity.getSupportFragmentManager(), "pick");
        // Runs the show transaction now, so requireView below finds a view.
        activity.getSupportFragmentManager().executePendingTransactions();

        sheet.requireView().findViewById(R.id.wrap_input_appid).performClick();
        // Lets main-looper work from the click run before result[0] is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(result[0]);
        // No repeat type was passed in, and single is what comes back.
        assertEquals("single", result[0].getString(CommDatePickerDialogFragment.EXTRA_REPEAT_TYPE));
        assertEquals(picked.getTimeInMillis(), result[0].getLong(CommDatePickerDialogFragment.EXTRA_TARGET));
    }

    @Test
    public void yearlyDateOpensAndComesBackWithItsMonthAndDay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] result = new Bundle[1];
        activity.getSupportFragmentManager().setFragmentResultListener(
                CommDatePickerDialogFragment.REQUEST_KEY_DATE_PICK, activity, (key, bundle) -> result[0] = bundle);

        Bundle args = new Bundle();
        args.putString(CommDatePickerDialogFragment.EXTRA_REPEAT_TYPE, "year");
        args.putString(CommDatePickerDialogFragment.EXTRA_DATE_TYPE, "solar");
        // Month 3 and day 15 go in as ints and must come back as the same ints.
        args.putInt(CommDatePickerDialogFragment.EXTRA_MONTH, 3);
        args.putInt(CommDatePickerDialogFragment.EXTRA_DAY, 15);
        CommDatePickerDialogFragment sheet = CommDatePickerDialogFragment.Companion.newInstance(args);
        sheet.show(activity.getSupportFragmentManager(), "pick");
        activity.getSupportFragmentManager().executePendingTransactions();

        sheet.requireView().findViewById(R.id.wrap_input_appid).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(result[0]);
        assertEquals("year", result[0].getString(CommDatePickerDialogFragment.EXTRA_REPEAT_TYPE));
        assertEquals(3, result[0].getInt(CommDatePickerDialogFragment.EXTRA_MONTH));
        assertEquals(15, result[0].getInt(CommDatePickerDialogFragment.EXTRA_DAY));
    }
}

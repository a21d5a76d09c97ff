/*
 * Seeds one check-in item and opens its detail fragment in SDKFunctionActivity, then checks the
 * month grid's layout. The launch intent is captured from a plain caller activity and replayed to
 * build the function activity. The main looper is then pumped until the grid has cells, and the
 * cells for days 1 to 7 must sit at seven different left offsets.
 */
package com.jalnezo.widget.check.in.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A check-in's detail screen, opened as the manager's analytics button opens it, lays the month
 * out as a calendar: the first seven days fall in seven columns.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInDetailFragmentTest {

    @Test
    public void monthShowsAWeekPerRow() throws InterruptedException {
        CheckInItem item = new CheckInItem();
        item.uid = "read";
        item.title = "读书";
        item.createTime = System.currentTimeMillis();
        CheckInDatabase.getInstance().checkInDao().insertItems(Collections.singletonList(item));

        // The "ui" origin and the check_in_uid extra are the parameters the fragment receives, and
        // the uid must match the inserted item.
        CyIntent params = new CyIntent();
        params.setFrom("ui");
        params.putExtra("check_in_uid", item.uid);
        // launchFragment only starts an activity, so the started intent is read from the caller's
        // shadow and used to build the SDKFunctionActivity that hosts the fragment.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SDKFunctionActivity.Companion.launchFragment(caller, params, CheckInDetailFragment.class);
        Intent opened = shadowOf(caller).getNextStartedActivity();
        SDKFunctionActivity activity = Robolectric.buildActivity(SDKFunctionActivity.class, opened).setup().get();

        // The month is read on the io scheduler and handed to the grid on the main thread.
        GridView grid = activity.findViewById(R.id.calendar_list);
        // Polls up to 200 times with 20 ms sleeps, about four seconds, idling the main looper each
        // round. The loop stops as soon as the grid has any child.
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Set<Integer> columns = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            String day = ((TextView) cell.findViewById(R.id.calendar_day_tv)).getText().toString();
            // The pattern matches a single digit only, so days 10 to 17 are excluded. Seven
            // distinct left edges for days 1 to 7 mean one per column, whereas a single-column
            // layout would give just one left value.
            if (day.matches("[1-7]")) {
                columns.add(cell.getLeft());
            }
        }
        assertEquals(7, columns.size());
    }
}

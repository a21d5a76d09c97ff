package com.jalnezo.comm.widget.global.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The time zone list and the music app chooser show their rows; a tapped row and the dialog's
 * 确定 hand the pick back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooserScreensTest {

    /** The lists load on an io thread and arrive on the main looper. */
    private static RecyclerView waitForRows(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no rows shown", list.getChildCount() > 0);
        return list;
    }

    /** Taps the row holding the word, then 确定 in the dialog it opens. */
    private static void pick(Activity activity, String word) {
        Host.tap(activity.getWindow().getDecorView(), word);
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void timeZonePickReturnsItsId() throws InterruptedException {
        TimeZoneListActivity activity = Robolectric.buildActivity(TimeZoneListActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, R.id.recycler_view);
        TimeZoneData.TimeZoneItem first = ((TimeZoneAdapter) list.getAdapter()).data.items.get(0);
        pick(activity, first.name);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(first.id, shadowOf(activity).getResultIntent().getStringExtra("TIMEZONE_ID"));
    }

    @Test
    public void musicAppPickReturnsItsPackage() throws InterruptedException {
        MusicAppActivity activity = Robolectric.buildActivity(MusicAppActivity.class).setup().get();
        waitForRows(activity, R.id.app_list_view);
        pick(activity, activity.getString(R.string.app_name));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getPackageName(), shadowOf(activity).getResultIntent().getStringExtra("pkg"));
    }
}

/*
 * Opens the launch type picker on a bare activity, then its custom scheme list. It adds a named
 * scheme and taps the new row, checking that the picker's listener receives a bundle with the
 * wrapped scheme and the name. The listener is set before the fragment is shown, so a pick made in
 * the nested list lands in the test's array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A URL scheme the user added in the launch picker's scheme list is picked by a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class CustomSchemeDialogTest {

    @Test
    public void aTapOnAnAddedSchemePicksIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle[] picked = new Bundle[1];
        CommLaunchTypeDialogFragment launchType = new CommLaunchTypeDialogFragment();
        // Keeps only the result bundle; the dialog and type arguments are ignored.
        launchType.mListener = (dialog, type, result) -> picked[0] = result;
        launchType.show(activity.getSupportFragmentManager(), "launch");
        activity.getSupportFragmentManager().executePendingTransactions();
        launchType.requireView().findViewById(R.id.custom_schema).performClick();
        // The scheme list is added through the picker's child fragment manager, whose pending
        // transaction must run before it can be found by its tag.
        launchType.getChildFragmentManager().executePendingTransactions();
        CustomSchemeDialog schemes = (CustomSchemeDialog) launchType.getChildFragmentManager().findFragmentByTag("CustomSchemeDialogFragment");

        schemes.binding.wrapInputAppid.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.name_et)).setText("我的笔记");
        ((EditText) add.findViewById(R.id.scheme_et)).setText("mynotes://open");
        add.findViewById(R.id.secondly_btn).performClick();
        // Saving adds the scheme, and idling lets the list update before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the '@' title of the saved schemes, row 1 the scheme added above.
        RecyclerView list = schemes.binding.recyclerView;
        // Robolectric does not lay the list out on its own. Scrolling to row 1 and forcing a 480
        // by 800 layout binds that row so its view holder exists.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The bundle holds the scheme as LaunchUtils wraps it, not the raw text typed in.
        assertEquals(LaunchUtils.wrapCustomScheme("mynotes://open").toString(), picked[0].getString("scheme"));
        assertEquals("我的笔记", picked[0].getString("name"));
    }
}

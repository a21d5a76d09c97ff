/*
 * Takes the float ball feature from the tab's switch to the service's overlay windows. The switch
 * is tried first without the overlay permission and then with it; the second try must turn the
 * setting on and start FloatBallService, and its start intent is kept. A cell of the tab's panel
 * grid is set to the flip clock through the launch-type dialog. The service is then built from the
 * kept intent, and its windows are found by overlay type. A tap on the ball must add the panel,
 * whose first cell must start FlipClockActivity.
 */
package com.example.raccoon.dialogwidget.app.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The float ball tab: switched on with the overlay permission it starts the service, whose ball
 * opens the panel on a tap, and a panel cell picked in the tab runs its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatBallTest {

    @Test
    public void ballSwitchedOnOpensThePanelWhosePickedCellRunsItsCommand() {
        // Presets the value that CommDialogsTest sees the privacy dialog store on 确定, so
        // MainActivity starts as it does after consent.
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_menu_float_ball).performClick();
        // Lets main-looper work from the click run before the tab fragment is looked up by the tag
        // tab2.
        idle();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("tab2");
        CompoundButton ballSwitch = activity.findViewById(R.id.float_ball_switch);

        // Without the overlay permission the switch explains why it asks; refusing keeps it off.
        ShadowSettings.setCanDrawOverlays(false);
        ballSwitch.performClick();
        // first_btn of the explanation dialog is the refusal that the next two asserts rely on.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertFalse(ballSwitch.isChecked());
        assertFalse(FloatBallSettings.isFloatBallEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        ballSwitch.performClick();
        assertTrue(FloatBallSettings.isFloatBallEnabled());
        // The intent is kept and used again to build the service, so the service receives exactly
        // what the switch sent.
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(FloatBallService.class.getName(), start.getComponent().getClassName());

        // A tap on the ball opens the panel; its first cell opens the flip clock.
        activity.findViewById(R.id.click_mode_panel).performClick();
        RecyclerView cells = activity.findViewById(R.id.panel_grid_rv);
        // A RecyclerView binds no rows before measure and layout, so without this call
        // findViewHolderForAdapterPosition(0) returns null.
        layOut(cells);
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Commits the dialog fragment that the cell click added, so that it can be found by its
        // tag.
        tab.getChildFragmentManager().executePendingTransactions();
        tab.getChildFragmentManager().findFragmentByTag("CommLaunchTypeDialogFragment").requireView()
                .findViewById(R.id.flip_clock).performClick();
        idle();

        // startCommand(0, 1) passes no flags and a start id of 1.
        Robolectric.buildService(FloatBallService.class, start).create().startCommand(0, 1);
        // Only overlay windows are counted, and at this point the single one is taken as the ball.
        List<View> windows = windows();
        assertEquals(1, windows.size());
        View ball = windows.get(0);
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time and the point (10, 10) and are 50 ms apart, so the pair
        // is a tap with no movement.
        ball.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Moves the main looper's clock forward one second so that delayed work from the tap runs
        // before the windows are counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(2, windows().size());
        // Index 1 is taken as the panel, the overlay that appeared after the ball.
        RecyclerView panel = windows().get(1).findViewById(R.id.panel_grid_rv);
        layOut(panel);
        // The first cell must run the flip clock command chosen in the tab, so the service's panel
        // uses the tab's assignment.
        panel.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlipClockActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * Keeps only WindowManager views of type TYPE_APPLICATION_OVERLAY, so activity and dialog
     * windows never enter the counts.
     */
    private static List<View> windows() {
        WindowManager manager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    private static void layOut(RecyclerView list) {
        // Exact specs of 480 by 800 give the list a fixed size to bind its rows into.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

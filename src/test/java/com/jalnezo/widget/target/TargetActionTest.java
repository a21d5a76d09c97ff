/*
 * Tests the goal widget's action dialogs. The first test places the widget and adds a goal of 30
 * through the add dialogs. It then opens the goal's action fragment with the goal as JSON. An
 * empty progress entry must be refused, and logging 3 must raise currentNum to 3 and store one
 * log. The second test opens the action fragment for an unsaved goal and holds its io work on a
 * TestScheduler. It destroys the screen first, then releases the work and checks that Rx's error
 * handler caught nothing. RxJavaPlugins is reset in finally so the replaced scheduler and handler
 * do not carry over to later tests.
 */
package com.jalnezo.widget.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.TargetActionFragment;

/** A goal added from the target widget's add button, then progress logged from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class TargetActionTest {

    @Test
    public void progressLoggedOnAGoalMovesItsCurrentAmount() throws Exception {
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(TargetWidget.class, serialId, new JsonStore());

        // The widget's add button opens a dialog whose own add_btn opens the goal form. Host.idle
        // lets each dialog appear before it is read.
        Host.tapWidget(widget, R.id.add_btn_layout);
        Host.idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        // The latest dialog is now the goal form, not the first dialog.
        Dialog add = ShadowDialog.getLatestDialog();
        add.<EditText>findViewById(R.id.target_title_et).setText("读书");
        add.<EditText>findViewById(R.id.target_num_et).setText("30");
        add.<EditText>findViewById(R.id.target_unit_et).setText("本");
        add.<EditText>findViewById(R.id.encourage_et).setText("加油");
        add.findViewById(R.id.add_btn).performClick();
        // The goal is saved under the widget's serial id, with targetNum 30 taken from the number
        // field.
        TargetItem goal = TargetWidgetDatabase.getInstance().targetItemDao().findByWidgetId(serialId).get(0);
        assertEquals(30, goal.targetNum);

        // A row's tap opens the goal's actions with the goal as JSON, as the row's click carries it.
        Host.openWidgetDialog(serialId, new Intent().putExtra("data", new Gson().toJson(goal)), TargetActionFragment.class);
        Host.idle(5);
        // add_log_btn opens the progress dialog, which becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_log_btn).performClick();
        Dialog log = ShadowDialog.getLatestDialog();
        // Saving with no amount shows the 请输入进度 toast and stores no log row.
        log.findViewById(R.id.add_btn).performClick();
        assertEquals("请输入进度", ShadowToast.getTextOfLatestToast());
        assertTrue(TargetWidgetDatabase.getInstance().targetItemLogDao().getLogsByTargetId(goal.id).isEmpty());
        log.<EditText>findViewById(R.id.target_num_et).setText("3");
        // Logging 3 on a goal at 0 gives currentNum 3 and one log with addNum 3.
        log.findViewById(R.id.add_btn).performClick();

        assertEquals(3, TargetWidgetDatabase.getInstance().targetItemDao().findByWidgetId(serialId).get(0).currentNum);
        assertEquals(3, TargetWidgetDatabase.getInstance().targetItemLogDao().getLogsByTargetId(goal.id).get(0).addNum);
    }

    @Test
    public void leavingBeforeTheGoalLoadsDoesNotCrash() throws Exception {
        TargetItem goal = new TargetItem();
        goal.title = "读书";
        goal.targetNum = 30;
        goal.unit = "本";
        // The goal's load on the io threads finishes only when the test lets it: after the user has left.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // What a callback throws on the main thread reaches Rx's error handler; on a phone it ends the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The goal has no stored row; only the timing of its load matters here.
            CyIntent click = new CyIntent(new Intent().putExtra("data", new Gson().toJson(goal)));
            click.setWidgetSerialId(ConfigProvider.newSerialId());
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            click.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SDKFunctionActivity.Companion.launchDialogFragment(RuntimeEnvironment.getApplication(), click, TargetActionFragment.class);
            // launchDialogFragment only records a started activity. The test builds the screen
            // from that intent.
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<SDKFunctionActivity> screen = Robolectric.buildActivity(SDKFunctionActivity.class, open).setup();
            // The screen is paused, stopped and destroyed while the goal's load is still held on
            // the test scheduler.
            screen.pause().stop().destroy();

            // triggerActions runs the held io work only now, after destroy. Idling then delivers
            // its result on the main thread to the destroyed screen.
            io.triggerActions();
            Host.idle(5);
            // An empty list means no callback threw while handling the late result.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}

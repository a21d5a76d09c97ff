package com.jalnezo.widget.target;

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
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.utils.FloatBallSettings;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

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
import unnamed.TargetActionFragment;

/** A goal added from the target widget's add button, then progress logged from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class TargetActionTest {

    @Test
    public void progressLoggedOnAGoalMovesItsCurrentAmount() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        FloatBallSettings.prefs.putInt("privacy_policy", 3);
        // Pinned as the pin flow does it (the shared host helper will do this part).
        String serialId = ConfigProvider.newSerialId();
        AppWidgetCenter.get().saveFavorite(serialId, 24, new JsonStore());
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(context, AppWidget4x2Provider.class), 24, serialId, new JsonStore(), new Bundle());
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = manager.createWidget(AppWidget4x2Provider.class, R.layout.appwidget_init_layout);
        idle(100);

        manager.getViewFor(id).findViewById(R.id.add_btn_layout).performClick();
        SDKFunctionActivity click = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        open(shadowOf(click).getNextStartedActivity());
        idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.<EditText>findViewById(R.id.target_title_et).setText("读书");
        add.<EditText>findViewById(R.id.target_num_et).setText("30");
        add.<EditText>findViewById(R.id.target_unit_et).setText("本");
        add.<EditText>findViewById(R.id.encourage_et).setText("加油");
        add.findViewById(R.id.add_btn).performClick();
        TargetItem goal = TargetWidgetDatabase.getInstance().targetItemDao().findByWidgetId(serialId).get(0);
        assertEquals(30, goal.targetNum);

        // A row's tap opens the goal's actions with the goal as JSON, as the row's click carries it.
        CyIntent row = new CyIntent();
        row.setWidgetSerialId(serialId);
        row.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        row.putExtra("data", new Gson().toJson(goal));
        SDKFunctionActivity.Companion.launchDialogFragment(context, row, TargetActionFragment.class);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(5);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_log_btn).performClick();
        Dialog log = ShadowDialog.getLatestDialog();
        log.findViewById(R.id.add_btn).performClick();
        assertEquals("请输入进度", ShadowToast.getTextOfLatestToast());
        assertTrue(TargetWidgetDatabase.getInstance().targetItemLogDao().getLogsByTargetId(goal.id).isEmpty());
        log.<EditText>findViewById(R.id.target_num_et).setText("3");
        log.findViewById(R.id.add_btn).performClick();

        assertEquals(3, TargetWidgetDatabase.getInstance().targetItemDao().findByWidgetId(serialId).get(0).currentNum);
        assertEquals(3, TargetWidgetDatabase.getInstance().targetItemLogDao().getLogsByTargetId(goal.id).get(0).addNum);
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

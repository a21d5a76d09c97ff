package com.jalnezo.widget.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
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
    public void progressLoggedOnAGoalMovesItsCurrentAmount() throws Exception {
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(TargetWidget.class, serialId, new JsonStore());

        Host.tapWidget(widget, R.id.add_btn_layout);
        Host.idle(5);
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
        Host.openWidgetDialog(serialId, new Intent().putExtra("data", new Gson().toJson(goal)), TargetActionFragment.class);
        Host.idle(5);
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
}

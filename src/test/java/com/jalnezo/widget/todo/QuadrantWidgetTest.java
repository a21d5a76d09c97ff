/*
 * Places the four-quadrant widget with a custom area order and taps its left-top area. The test
 * confirms the add dialog empty and then with a title. It then checks both the database row in the
 * quadrant mapped to that area and the area's list on the widget.
 */
package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ConfigProvider;
import unnamed.JsonStore;

/** A to-do added by tapping an area of the four-quadrant widget. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class QuadrantWidgetTest {

    @Test
    public void tappedAreaGetsTheToDo() throws Exception {
        String serialId = ConfigProvider.newSerialId();
        // The style is filled before placing, so the widget reads the order on its first draw.
        JsonStore style = new JsonStore();
        // Reordered: the left-top area (slot 1) shows quadrant 0.
        style.put("sort", new int[]{2, 0, 1, 3});
        View widget = Host.placeWidget(QuadrantWidget.class, serialId, style);

        Host.tapWidget(widget, R.id.wrap_left_top);
        Dialog add = ShadowDialog.getLatestDialog();
        // The confirm button is found by its 确定 label within the dialog's decor view.
        Host.tap(add.getWindow().getDecorView(), "确定");
        // An empty title keeps the dialog open, so the same dialog takes the real entry.
        assertTrue(add.isShowing());
        add.findViewById(R.id.content_layout).<EditText>findViewById(R.id.txt_et).setText("写周报");
        Host.tap(add.getWindow().getDecorView(), "确定");

        // The row is looked up in quadrant 0, the value at index 1 of the order, scoped to this
        // widget's serial id.
        assertEquals("写周报", WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().getItemsByQuadrant(0, serialId).get(0).title);
        // The launcher asks the area's list again: the to-do shows where it was tapped.
        Host.waitUntil(() -> Host.find(widget.findViewById(R.id.left_top_list), "写周报") != null);
    }
}

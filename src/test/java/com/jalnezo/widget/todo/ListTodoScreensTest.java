/*
 * Places the to-do list widget and adds two to-dos from its add button, checking that an empty
 * entry is refused. The test renames one through the row editor opened with its id. It then saves
 * a VIP account so the design screen's sort button works, drags the newest to-do below the other
 * on the sort screen, and saves. Each assertion reads the to-dos back from the widget's style
 * store.
 */
package com.jalnezo.widget.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.Host;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.todo.activity.ToDoSortActivity;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.SortListAdapter;
import unnamed.SortTouchCallback;
import unnamed.TodoEditDialogFragment;

/** To-dos added from the list widget's add button, edited from a row and reordered on the design screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.LauncherAppWidgetManager.class, Host.LauncherRemoteViewsAdapter.class})
public class ListTodoScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toDosAreAddedEditedAndSorted() throws Exception {
        String serialId = ConfigProvider.newSerialId();
        View widget = Host.placeWidget(ListTodoWidget.class, serialId, new JsonStore());

        // Each add opens a fresh dialog from the widget's add button, so the second to-do gets a
        // new dialog.
        Dialog add = addDialog(widget);
        add.findViewById(R.id.secondly_btn).performClick();
        assertEquals("请输入待办内容", ShadowToast.getTextOfLatestToast());
        // The refused entry stores nothing.
        assertTrue(todos(serialId).isEmpty());
        add.<EditText>findViewById(R.id.txt_et).setText("买菜");
        add.findViewById(R.id.secondly_btn).performClick();
        add = addDialog(widget);
        add.<EditText>findViewById(R.id.txt_et).setText("洗衣服");
        add.findViewById(R.id.secondly_btn).performClick();
        // Two to-dos prove that each confirm appended one.
        assertEquals(2, todos(serialId).size());
        // The launcher asks the list for its rows again: both show in the slot.
        Host.waitUntil(() -> Host.find(widget, "洗衣服") != null);
        assertNotNull(Host.find(widget, "买菜"));
        // The header's refresh stays while rows are listed.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.todo_item_refresh_btn).getVisibility());

        // A row's tap opens the editor with the to-do's id, as onItemClick does.
        Host.openWidgetDialog(serialId, new Intent().putExtra("id", todos(serialId).get(0).getId()), TodoEditDialogFragment.class);
        Dialog edit = ShadowDialog.getLatestDialog();
        // The editor's title field is searched inside content_layout.
        edit.findViewById(R.id.content_layout).<EditText>findViewById(R.id.txt_et).setText("买菜和水果");
        edit.findViewById(R.id.secondly_btn).performClick();
        assertEquals("买菜和水果", todos(serialId).get(0).getTitle());

        // Sorting is for VIP members: a test alone may set that.
        RaccoonComm.init(context);
        // The saved account carries the forever-VIP flag, which is what opens the sort screen.
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrUserId("10001").setBoolVipForever(true).build().toByteArray());
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent().putExtra("_widget_serial_id", serialId)).setup().get();
        // Idling lets the design screen load the widget's data before the sort button is pressed.
        Host.idle(20);
        design.findViewById(R.id.sort_btn).performClick();
        // The sort screen is built from the intent the design screen started, so it gets the
        // widget's serial id.
        ToDoSortActivity sort = Robolectric.buildActivity(ToDoSortActivity.class, shadowOf(design).getNextStartedActivity()).setup().get();
        RecyclerView list = sort.findViewById(R.id.sort_recycler_view);
        list.measure(0, 0);
        // Measure and layout make the RecyclerView bind rows, which
        // findViewHolderForAdapterPosition needs in order to return holders instead of null.
        list.layout(0, 0, 1000, 1000);
        // The screen lists the newest first; the drag's steps (ItemTouchHelper hands each to the
        // screen's callback) move it below the other.
        SortTouchCallback callback = new SortTouchCallback(sort, (SortListAdapter) list.getAdapter());
        // Moving position 0 onto 1 puts the newest to-do, 洗衣服, below 买菜和水果.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The toolbar's save action is invoked directly by its menu item id.
        sort.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.save_btn, 0);
        design.findViewById(R.id.wrap_menu_action_btn).performClick();
        // Idling lets the saved order reach the style store before it is read back.
        Host.idle(5);

        for (ToDoItemBean todo : todos(serialId)) {
            // After the move, 买菜和水果 must have sort 1 and 洗衣服 sort 2. The title is the failure
            // message, so a mismatch names the to-do.
            assertEquals(todo.getTitle(), todo.getTitle().equals("买菜和水果") ? 1 : 2, todo.getSort());
        }
    }

    // Taps the add button and returns the dialog it opened.
    private static Dialog addDialog(View widget) throws ClassNotFoundException {
        Host.tapWidget(widget, R.id.todo_item_add_btn);
        return ShadowDialog.getLatestDialog();
    }

    // Reads every to-do saved for the given widget.
    private static List<ToDoItemBean> todos(String serialId) {
        return ListTodoWidget.TodoStoreTool.getAllData(AppWidgetCenter.get().getDataStore().getStyleStore(serialId));
    }
}

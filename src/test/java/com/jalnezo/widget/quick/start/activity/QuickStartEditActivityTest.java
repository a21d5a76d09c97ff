/*
 * Tests the quick-start shortcut editor in two ways. The first test reaches the editor from the
 * design screen's sort item. It takes one shortcut out of the used grid, puts one back from the
 * full grid, saves, and hands the result back to the design screen. It then checks the stored
 * quick_ids order. The second test builds the editor with two ids, drags the first shortcut onto
 * the second cell and taps the cell at position 1. The dragged shortcut must be the one removed.
 * The child helper lays out a grid so that its cells exist to be clicked.
 */
package com.jalnezo.widget.quick.start.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigProvider;
import unnamed.JsonStore;
import unnamed.MiniAppCache;

/** The quick-start list's shortcuts, taken out and put back on its edit screen, are kept in their new order. */
@RunWith(RobolectricTestRunner.class)
public class QuickStartEditActivityTest {

    @Test
    public void aShortcutTakenOutAndPutBackMovesToTheEnd() {
        Context context = RuntimeEnvironment.getApplication();
        String serialId = ConfigProvider.newSerialId();
        // Saving style 10 as a favorite under the new serial id gives the design screen a widget
        // to open.
        AppWidgetCenter.get().saveFavorite(serialId, 10, new JsonStore());
        WidgetDesignActivity design = Robolectric.buildActivity(WidgetDesignActivity.class, new Intent()
                .putExtra("_widget_serial_id", serialId).putExtra("check_tab_name", context.getString(R.string.design_feat))).setup().get();
        // The design page selects the asked tab after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sort item starts the editor for a result. Its recorded intent is reused to build the
        // editor, so the editor gets what the design screen passed.
        design.findViewById(R.id.item_sort_layout).performClick();
        Intent edit = shadowOf(design).getNextStartedActivityForResult().intent;
        QuickStartEditActivity activity = Robolectric.buildActivity(QuickStartEditActivity.class, edit).setup().get();

        // Tapping the first used cell takes that shortcut out. Tapping the first cell of the full
        // list puts one back at the end of the used list.
        child(activity, R.id.quick_use_recycler_view).performClick();
        child(activity, R.id.quick_all_recycler_view).performClick();
        // The save menu action must finish with RESULT_OK and carry the new order in its result
        // intent.
        activity.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.save_edit, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The editor's result is passed back to the design screen by hand. wrap_menu_action_btn is
        // then clicked so that the design screen stores the style.
        shadowOf(design).receiveResult(edit, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        design.findViewById(R.id.wrap_menu_action_btn).performClick();

        List<String> ids = new ArrayList<>();
        // Expected order: the keys of MiniAppCache.itemMap in iteration order, with the first
        // moved to the end. For keys a, b, c that gives b, c, a.
        for (Object id : MiniAppCache.itemMap.keySet()) {
            ids.add((String) id);
        }
        ids.add(ids.remove(0));
        // quick_ids is stored as the ids joined by commas, read from the style under the serial
        // id.
        assertEquals(String.join(",", ids), AppWidgetCenter.get().getWidgetStyle(serialId).getTyped(null, String.class, "quick_ids"));
    }

    @Test
    public void aShortcutDraggedAndThenTappedIsTheOneTakenOut() {
        // Only the first two ids from itemMap are passed, so the used grid starts with two cells.
        List<String> ids = new ArrayList<>();
        for (Object id : MiniAppCache.itemMap.keySet()) {
            ids.add((String) id);
        }
        QuickStartEditActivity activity = Robolectric.buildActivity(QuickStartEditActivity.class,
                new Intent().putExtra("ids", ids.get(0) + "," + ids.get(1))).setup().get();
        RecyclerView used = activity.findViewById(R.id.quick_use_recycler_view);
        // The shortcut at position 0 is kept so the test can check afterwards that it is the one
        // gone.
        Object first = activity.useItems.get(0);
        // Laid out so that both view holders exist before the drag starts.
        child(activity, R.id.quick_use_recycler_view);

        // The first shortcut is dragged onto the second cell, and the finger lifts.
        QuickStartEditActivity.ItemMoveCallback drag = activity.new ItemMoveCallback();
        // onMove moves the holder at position 0 onto position 1. clearView then ends the drag, as
        // a lifted finger would.
        RecyclerView.ViewHolder held = used.findViewHolderForAdapterPosition(0);
        drag.onMove(used, held, used.findViewHolderForAdapterPosition(1));
        drag.clearView(used, held);
        // Laid out again so that the holders match the moved items.
        child(activity, R.id.quick_use_recycler_view);
        // Position 1 now holds the dragged shortcut, so tapping it must remove that one and leave
        // a single item.
        used.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, activity.useItems.size());
        assertFalse(activity.useItems.contains(first));
    }

    /** The first cell of the grid, laid out. */
    private static View child(Activity activity, int grid) {
        RecyclerView list = activity.findViewById(grid);
        // A RecyclerView creates no cells until it is measured and laid out. The exact 1000 by
        // 2000 pass fills the cells, so getChildAt(0) returns the first one instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }
}

package com.jalnezo.widget.check.in.activity;

import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CheckInDao;
import unnamed.ItemListAdapter;

/**
 * Reorders the open check-ins. The new order is written to each item's sort field, 1 first, which
 * the check-in widgets list by.
 */
public class CheckSortActivity extends ListSortActivity {

    @Override
    public final ArrayList<ItemListAdapter.ItemData> loadSortItems() {
        List<CheckInItem> open = new ArrayList<>();
        for (Object o : CheckInDatabase.getInstance().checkInDao().getAllItems()) {
            CheckInItem item = (CheckInItem) o;
            // Finished check-ins are not listed by the widgets, so they are not sorted here.
            if (item.status == 0) {
                open.add(item);
            }
        }
        // Current order: lowest sort first, newest first within the same sort.
        Collections.sort(open, (a, b) -> a.sort != b.sort ? Integer.compare(a.sort, b.sort) : Long.compare(b.createTime, a.createTime));
        ArrayList<ItemListAdapter.ItemData> items = new ArrayList<>(open.size());
        for (CheckInItem item : open) {
            ItemListAdapter.ItemData data = new ItemListAdapter.ItemData();
            data.title = item.title;
            // The uid is kept as the value, so applySortItems reads each item back fresh.
            data.value = item.uid;
            items.add(data);
        }
        return items;
    }

    @Override
    public final void applySortItems(List<ItemListAdapter.ItemData> items) {
        CheckInDao dao = CheckInDatabase.getInstance().checkInDao();
        for (int i = 0; i < items.size(); i++) {
            CheckInItem item = dao.getItemById((String) items.get(i).value);
            // An item deleted meanwhile is skipped.
            if (item != null) {
                item.sort = i + 1;
                dao.insert(item);
            }
        }
        // The caller's result callback redraws the widget.
        finishAndRemoveTask();
    }
}

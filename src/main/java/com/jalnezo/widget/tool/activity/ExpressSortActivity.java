/*
 * Reads the express items stored for one widget instance and offers them to the inherited
 * list-sorting screen as titled entries. When the user finishes, it writes them back to the same
 * store in the new order and closes. loadSortItems sets widgetSerialId from the launching intent,
 * and applySortItems reuses that field to pick the store, so it depends on loadSortItems having
 * run first on this instance.
 */
package com.jalnezo.widget.tool.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.tool.ListExpressWidget;
import com.jalnezo.widget.tool.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.Logger;

public class ExpressSortActivity extends ListSortActivity {

    /**
     * Holds -1 when the intent has no "_system_widget_id" extra; here it is only logged.
     */
    public int widgetId;
    public String widgetSerialId;

    @Override
    public final ArrayList<ItemListAdapter.ItemData> loadSortItems() {
        widgetId = this.getIntent().getIntExtra("_system_widget_id", -1);
        widgetSerialId = this.getIntent().getStringExtra("_widget_serial_id");
        Logger.log("syswidgetid=" + widgetId);
        List<ExpressItem> data = ListExpressWidget.getData(AppWidgetCenter.get().getDataStore().getStyleStore(widgetSerialId));
        Logger.log("da" + new Gson().toJson(data));
        // Each entry is titled by the item's remark and keeps the ExpressItem itself as its value,
        // so applySortItems can cast it straight back. An empty store gives an empty list.
        ArrayList<ItemListAdapter.ItemData> items = new ArrayList<>(data.size());
        for (ExpressItem item : data) {
            ItemListAdapter.ItemData itemData = new ItemListAdapter.ItemData();
            itemData.title = item.getRemark();
            itemData.value = item;
            items.add(itemData);
        }
        return items;
    }

    @Override
    public final void applySortItems(List<ItemListAdapter.ItemData> items) {
        List<ExpressItem> expressItems = new ArrayList<>(items.size());
        for (ItemListAdapter.ItemData item : items) {
            // The cast holds because every value was set in loadSortItems; list position after
            // sorting becomes the saved order.
            expressItems.add((ExpressItem) item.value);
        }
        ListExpressWidget.saveData(AppWidgetCenter.get().getDataStore().getStyleStore(this.widgetSerialId), expressItems);
        this.finishAndRemoveTask();
    }
}

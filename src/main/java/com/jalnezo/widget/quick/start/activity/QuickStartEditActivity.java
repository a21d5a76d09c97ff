/*
 * Lets the user choose and order quick-start shortcuts. The launching intent supplies a
 * comma-separated "ids" extra. That extra becomes a used list, from MiniAppCache.getByIds, and an
 * available list, holding every cached shortcut whose id is not among the ids; each list is shown
 * in its own four-column grid. Clicking a cell moves its shortcut to the other list through
 * AddItemClickListener or RemoveItemClickListener, which reach back into the public lists and
 * adapters. Dragging in the used grid reorders useItems in place. Saving returns the used ids,
 * joined in order, as the "ids" result; an empty used list is refused.
 */
package com.jalnezo.widget.quick.start.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.widget.quick.start.databinding.AppwidgetQuickStartActivityEditBinding;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppShortcut;
import unnamed.DeviceUtils;
import unnamed.MiniAppCache;

public class QuickStartEditActivity extends BaseAppActivity<AppwidgetQuickStartActivityEditBinding> implements Toolbar.OnMenuItemClickListener {

    /**
     * The raw comma-separated ids from the intent; null or empty ends the activity in onCreate.
     */
    public String ids;
    /**
     * Shortcuts not chosen yet; the AllItemsAdapter constructor replaces this list, and the click
     * listeners change it.
     */
    public ArrayList allItems = new ArrayList<>();
    /**
     * Chosen shortcuts in display and save order; the UsedItemsAdapter constructor replaces this
     * list, and clicks and drags change it.
     */
    public ArrayList useItems = new ArrayList<>();
    public AllItemsAdapter allAdapter;
    public UsedItemsAdapter useAdapter;

    /**
     * Shows allItems in quickAllRecyclerView; clicking a cell sends its shortcut to useItems.
     */
    public final class AllItemsAdapter extends RecyclerView.Adapter {

        /**
         * The outer activity, exposed so the click listeners in other classes can reach its lists
         * and adapters.
         */
        final QuickStartEditActivity activity = QuickStartEditActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell is inflated with no parent, so the layout params on the cell's root come
            // from no parent.
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.appwidget_auick_start_activity_edit_item, null));
        }

        public AllItemsAdapter(String ids) {
            String[] splits = ids.split(",");
            LinkedHashMap itemMap = MiniAppCache.itemMap;
            List idList = Arrays.asList(splits);
            ArrayList items = new ArrayList<>();
            // Keep only the items that are not already in use
            for (Object o : MiniAppCache.getAllItems()) {
                AppShortcut shortcut = (AppShortcut) o;
                // Ids are matched as strings, so each shortcut id is turned into text first; for
                // example, ids "3,7" drops shortcuts 3 and 7 and keeps the rest in cache order.
                if (!idList.contains("" + shortcut.id)) {
                    items.add(shortcut);
                }
            }
            // This replaces the activity's list instead of filling it, so the adapter must be
            // built before allItems is read.
            allItems = items;
        }

        @Override
        public int getItemCount() {
            return allItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            holder1.icon.setImageResource(((AppShortcut) allItems.get(position)).iconRes);
            holder1.name.setText(((AppShortcut) allItems.get(position)).label);
            // The listener keeps the index at bind time, so every change to allItems must be
            // followed by a rebind, which both listeners do with notifyDataSetChanged.
            holder1.root.setOnClickListener(new AddItemClickListener(this, position));
        }
    }

    /**
     * Shows useItems in quickUseRecyclerView; clicking a cell sends its shortcut back to allItems.
     */
    public final class UsedItemsAdapter extends RecyclerView.Adapter {

        final QuickStartEditActivity activity = QuickStartEditActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.appwidget_auick_start_activity_edit_item, null));
        }

        public UsedItemsAdapter(String ids) {
            String[] splits = ids.split(",");
            // useItems becomes whatever getByIds returns for the split ids, replacing the earlier
            // list.
            useItems = MiniAppCache.getByIds(splits);
        }

        @Override
        public int getItemCount() {
            return useItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder holder1 = (ItemViewHolder) holder;
            holder1.icon.setImageResource(((AppShortcut) useItems.get(position)).iconRes);
            holder1.name.setText(((AppShortcut) useItems.get(position)).label);
            holder1.root.setOnClickListener(new RemoveItemClickListener(this, position));
        }
    }

    /**
     * Drag-only support for the used grid; it reorders useItems and notifies useAdapter directly.
     */
    public final class ItemMoveCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Swap elements in the data list.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(useItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(useItems, i, i - 1);
                }
            }
            // Notify adapter of the item move.
            useAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drags may go in all four directions because the grid has several columns; the swipe
            // flags are 0.
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Swiping is disabled.
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebind once the drag ends so each holder's click listener gets its new index.
            useAdapter.notifyDataSetChanged();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取保存列表
        ids = getIntent().getStringExtra("ids");
        vb.quickAllRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        vb.quickUseRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        vb.quickUseRecyclerView.setNestedScrollingEnabled(false);
        vb.quickUseRecyclerView.setItemAnimator(new DefaultItemAnimator());

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);

        if (TextUtils.isEmpty(ids)) {
            //没有给到最初的数据，则是有问题直接关闭
            finishAndRemoveTask();
            // Returning here leaves both adapters null, and neither grid gets an adapter.
            return;
        }

        // Each adapter's constructor fills its list on the activity, so both adapters exist before
        // the touch helper can start a drag.
        allAdapter = new AllItemsAdapter(ids);
        vb.quickAllRecyclerView.setAdapter(allAdapter);
        useAdapter = new UsedItemsAdapter(ids);
        vb.quickUseRecyclerView.setAdapter(useAdapter);

        // Set up drag-and-drop functionality.
        ItemMoveCallback itemMoveCallback = new ItemMoveCallback();
        new ItemTouchHelper(itemMoveCallback).attachToRecyclerView(vb.quickUseRecyclerView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quick_start_edit_menu, menu);
        menu.findItem(R.id.save_edit).setIconTintList(ColorStateList.valueOf(Color.BLACK));
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.save_edit) {
            // An empty used list is never saved; the toast asks the user to keep at least one
            // item.
            if (!useItems.isEmpty()) {
                List strings = new ArrayList<>();
                for (Object item1 : useItems) {
                    strings.add(((AppShortcut) item1).id + "");
                }
                // The ids keep the current order of useItems, so a drag reorder reaches the
                // caller.
                String idsVal =  DeviceUtils.joinWithComma(strings);
                Intent intent = new Intent();
                intent.putExtra("ids",idsVal);
                setResult(RESULT_OK, intent);
                // 移除任务栈
                finishAndRemoveTask();
            } else {
                ToastUtils.show("至少保留一个功能项");
            }
        }
        // Returns true for every menu item, so each click counts as handled.
        return true;
    }

    /**
     * Holds the cell root, which gets the click listener, and the icon and label views, which are
     * looked up once per holder.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final ImageView icon;
        public final TextView name;
        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            icon = itemView.findViewById(R.id.quick_start_item_icon_img);
            name = itemView.findViewById(R.id.quick_start_item_name_tv);
        }
    }
}

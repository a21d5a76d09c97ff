/*
 * Base screen for reordering a list by drag. onCreate asks the subclass for the items through
 * loadSortItems, keeps them in sortItems, and gives them to a SortListAdapter whose
 * SortTouchCallback is attached to the RecyclerView through an ItemTouchHelper. Any toolbar menu
 * click hands sortItems to the subclass's applySortItems.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityListSortBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.SortListAdapter;
import unnamed.SortTouchCallback;
import unnamed.ViewClickHandler;

public abstract class ListSortActivity extends BaseSortActivity<ActivityListSortBinding> implements Toolbar.OnMenuItemClickListener {
    public final static int DEFAULT_SORT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);
        vb.toolbar.setNavigationOnClickListener(new ViewClickHandler((byte) 3, this));
        // The raw ArrayList from the subclass is stored unchecked as a list of ItemData; the same
        // reference goes to the adapter below.
        sortItems = loadSortItems();
        vb.sortRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        SortListAdapter adapter = new SortListAdapter(sortItems);
        SortTouchCallback itemTouchHelperCallback = new SortTouchCallback(this, adapter);
        RecyclerView recyclerView = vb.sortRecyclerView;
        // Attaching the drag helper before setting the adapter works because the helper only hooks
        // touch handling on the RecyclerView.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        vb.sortRecyclerView.setAdapter(adapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.widget_item_sort, menu);
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The item id is not checked, so every item in the toolbar menu applies the current order.
        applySortItems(sortItems);
        return true;
    }

    public abstract ArrayList loadSortItems();

    public abstract void applySortItems(List<ItemListAdapter.ItemData> sortItems);
}

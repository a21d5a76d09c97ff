/*
 * Clicking a cell in the all-items grid moves that shortcut from the activity's allItems list to
 * the end of its useItems list, then refreshes both adapters so every cell is rebound.
 */
package com.jalnezo.widget.quick.start.activity;

import android.view.View;

import unnamed.AppShortcut;

public final class AddItemClickListener implements View.OnClickListener {
    /**
     * The cell's index in allItems when it was last bound.
     */
    public final int position;
    public final QuickStartEditActivity.AllItemsAdapter allAdapter;

    public AddItemClickListener(QuickStartEditActivity.AllItemsAdapter allAdapter, int position) {
        this.position = position;
        this.allAdapter = allAdapter;
    }

    public void onClick(View view) {
        QuickStartEditActivity activity = this.allAdapter.activity;
        activity.useItems.add((AppShortcut) activity.allItems.get(this.position));
        QuickStartEditActivity activity2 = this.allAdapter.activity;
        // The get above must come before this remove, because removing shifts every later item
        // down by one index.
        activity2.allItems.remove(this.position);
        activity2.allAdapter.notifyDataSetChanged();
        activity2.useAdapter.notifyDataSetChanged();
    }
}

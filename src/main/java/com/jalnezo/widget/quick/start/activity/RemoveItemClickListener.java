/*
 * Clicking a cell in the used grid moves that shortcut from the activity's useItems list to the
 * end of its allItems list, then refreshes both adapters so every cell gets a listener with its
 * new index.
 */
package com.jalnezo.widget.quick.start.activity;

import android.view.View;

import unnamed.AppShortcut;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int position;
    public final QuickStartEditActivity.UsedItemsAdapter useAdapter;

    public RemoveItemClickListener(QuickStartEditActivity.UsedItemsAdapter usedItemsAdapter, int position) {
        this.position = position;
        this.useAdapter = usedItemsAdapter;
    }

    public void onClick(View view) {
        QuickStartEditActivity activity = this.useAdapter.activity;
        activity.allItems.add((AppShortcut) activity.useItems.get(this.position));
        // The index comes from bind time; the get above must run before this remove, which shifts
        // later items down.
        activity.useItems.remove(this.position);
        activity.allAdapter.notifyDataSetChanged();
        activity.useAdapter.notifyDataSetChanged();
    }
}

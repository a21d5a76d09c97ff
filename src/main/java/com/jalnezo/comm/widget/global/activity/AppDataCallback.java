/*
 * Supplies the sort screen's AsyncListUtil with rows read straight from the activity's items list:
 * refreshData reports the list's size, and fillData copies itemCount entries, starting at
 * startPosition, into the tile array.
 */
package com.jalnezo.comm.widget.global.activity;

import androidx.recyclerview.widget.AsyncListUtil;


public final class AppDataCallback extends AsyncListUtil.DataCallback<SortMultipleAppActivity.AppItem> {

    public final SortMultipleAppActivity activity;

    public AppDataCallback(SortMultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fillData(SortMultipleAppActivity.AppItem[] data, int startPosition, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            data[i] = activity.items.get(i + startPosition);
        }
    }

    @Override
    public final int refreshData() {
        return activity.items.size();
    }

}

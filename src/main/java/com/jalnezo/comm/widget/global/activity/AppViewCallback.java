/*
 * Links the async loader back to the sort screen: it reads the visible range from the grid layout
 * manager, redraws the whole adapter after a data refresh and updates a single row when its tile
 * item arrives.
 */
package com.jalnezo.comm.widget.global.activity;

import androidx.recyclerview.widget.AsyncListUtil;


public final class AppViewCallback extends AsyncListUtil.ViewCallback {

    public final SortMultipleAppActivity activity;

    public AppViewCallback(SortMultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getItemRangeInto(int[] outRange) {
        outRange[0] = activity.layoutManager.findFirstVisibleItemPosition();
        outRange[1] = activity.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public final void onDataRefresh() {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemLoaded(int position) {
        activity.adapter.notifyItemChanged(position);
    }

}

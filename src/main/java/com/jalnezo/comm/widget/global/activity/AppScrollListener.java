/*
 * Tells the app list loader after every scroll that the visible range may have moved, so it loads
 * tiles for the rows that have just come on screen.
 */
package com.jalnezo.comm.widget.global.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AppScrollListener extends RecyclerView.OnScrollListener {

    public final SortMultipleAppActivity.AppAsyncList loader;

    public AppScrollListener(SortMultipleAppActivity.AppAsyncList loader) {
        this.loader = loader;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        loader.onRangeChanged();
    }

}

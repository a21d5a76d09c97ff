/*
 * Bare RecyclerView holder for a section header row; it keeps only the item view.
 */
package com.jalnezo.comm.widget.global.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppListGroupHolder extends RecyclerView.ViewHolder {
    public AppListGroupHolder(View view) {
        super(view);
    }
}

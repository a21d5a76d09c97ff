/*
 * Bare RecyclerView holder for an app row; it keeps only the item view.
 */
package com.jalnezo.comm.widget.global.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppListChildHolder extends RecyclerView.ViewHolder {
    public AppListChildHolder(View view) {
        super(view);
    }
}

/*
 * Plain holder for an app row; onBindChildViewHolder fills its icon, texts and click handler by id
 * lookup.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

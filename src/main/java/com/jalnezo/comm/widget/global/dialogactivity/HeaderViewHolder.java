/*
 * Plain holder for a section header row; onBindGroupViewHolder fills its text by looking up views
 * by id.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

/*
 * Wraps a RecyclerView item view in a holder and tags the view with that holder, so code that only
 * has the view can reach it.
 */
package com.dalsatec.core.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BaseHolder extends RecyclerView.ViewHolder {

    SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
        // Storing the holder as the view's tag lets getTag() on the item view return this holder.
        itemView.setTag(this);
    }

    public enum MARK {
        NORMAL, DELETE
    }
}

/*
 * Adapter for the title-edit screen's list: assign is the per-row hook and fills only the title
 * text of each QuadrantTodoItem into a sort-row layout.
 */
package com.jalnezo.widget.todo.activity;

import android.content.Context;

import com.jalnezo.comm.widget.global.databinding.ItemItemSortLayoutBinding;

import unnamed.ItemBindingAdapter;
import unnamed.QuadrantTodoItem;
import unnamed.ViewBinding;

public final class QuadrantTitleEditActivityAdapter extends ItemBindingAdapter<QuadrantTodoItem, ItemItemSortLayoutBinding> {
    @Override
    public final void assign(int position, ItemItemSortLayoutBinding viewBinding, QuadrantTodoItem item) {
        ItemItemSortLayoutBinding binding = viewBinding;
        QuadrantTodoItem info = item;
        binding.title.setText(info.title);
    }

    public QuadrantTitleEditActivityAdapter(Context context) {
        super(context);
    }
}

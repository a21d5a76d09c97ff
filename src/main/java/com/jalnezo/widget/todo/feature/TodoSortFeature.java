/*
 * Attaches a ViewClickHandler to the sort button, and this class reads no style values.
 */
package com.jalnezo.widget.todo.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoFeatureViewFeatureListSortBinding;

import unnamed.JsonStore;
import unnamed.ViewClickHandler;

public class TodoSortFeature extends AbsVBFeature<AppwidgetTodoFeatureViewFeatureListSortBinding> {
    @Override
    public final void onInit(JsonStore style) {
        vb.sortBtn.setOnClickListener(new ViewClickHandler((byte) 29, this));
    }
}

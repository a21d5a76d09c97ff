/*
 * Adds to the binding-typed base activity a public list of item data that subclasses fill and
 * later read back.
 */
package com.jalnezo.comm.widget.global.activity;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.ViewBinding;

public abstract class BaseSortActivity<VB extends ViewBinding> extends BaseAppActivity<VB> {
    public List<ItemListAdapter.ItemData> sortItems;
}

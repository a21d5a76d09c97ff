/*
 * Collects the list, side bar and input wrapper views of a layout rooted in a LinearLayout into
 * one immutable holder. The static inflate methods create the view tree and call bind. bind
 * fetches each child by ID, casts it to the field's type and constructs the holder only when all
 * three are found; otherwise it logs which ID was missing and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class DialogAlipayMiniAppBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SideBar sideBar;

    public final LinearLayout wrapInputAppid;

    private DialogAlipayMiniAppBinding(LinearLayout rootView, RecyclerView recyclerView,
            SideBar sideBar, LinearLayout wrapInputAppid) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.wrapInputAppid = wrapInputAppid;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAlipayMiniAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAlipayMiniAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout parameters; the view is attached to parent solely
        // through the addView call when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_alipay_mini_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAlipayMiniAppBinding bind(View rootView) {
        int id;
        // Break target for failed lookups; control reaches the logging code below only through a
        // break, because the success path returns inside the block.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.side_bar;
            SideBar sideBar = (SideBar) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.wrap_input_appid;
            // If a view with this ID is not a LinearLayout, the cast throws ClassCastException
            // instead of taking the null path.
            LinearLayout wrapInputAppid = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wrapInputAppid == null) {
                break missingId;
            }

            return new DialogAlipayMiniAppBinding((LinearLayout) rootView, recyclerView, sideBar,
                    wrapInputAppid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Binds the name and url text views of the item_open_source_layout layout under a RelativeLayout
 * root. The inflate overloads create the tree and call bind, which returns null after logging when
 * either id is not found.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemOpenSourceLayoutBinding implements ViewBinding {
    public final TextView nameTv;
    /**
     * The root given to bind, returned by getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView urlTv;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemOpenSourceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemOpenSourceLayoutBinding(RelativeLayout rootView, TextView nameTv, TextView urlTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.urlTv = urlTv;
    }

    /**
     * Looks up name_tv and then url_tv. If name_tv is missing, url_tv is not searched and the log
     * names name_tv. A root that is not a RelativeLayout throws ClassCastException.
     */
    public static ItemOpenSourceLayoutBinding bind(View rootView) {
        int i = R.id.name_tv;
        TextView nameTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (nameTv != null) {
            i = R.id.url_tv;
            TextView urlTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (urlTv != null) {
                return new ItemOpenSourceLayoutBinding((RelativeLayout) rootView, nameTv, urlTv);
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemOpenSourceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only lends layout params. attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.item_open_source_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

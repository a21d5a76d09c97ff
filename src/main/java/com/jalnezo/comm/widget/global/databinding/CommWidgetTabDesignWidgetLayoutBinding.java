/*
 * Holds typed references to the icon and title views under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up each child in order; if one is absent it logs the missing
 * ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommWidgetTabDesignWidgetLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    private CommWidgetTabDesignWidgetLayoutBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommWidgetTabDesignWidgetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommWidgetTabDesignWidgetLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout parameters, and attaching happens
        // below only on request, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.comm_widget_tab_design_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommWidgetTabDesignWidgetLayoutBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it naming the child that failed;
        // for example, it holds R.id.title if only the title is missing.
        missingId: {
            id = R.id.icon;
            ImageView icon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
            if (title == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if rootView is not a LinearLayout.
            return new CommWidgetTabDesignWidgetLayoutBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

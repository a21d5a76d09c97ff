/*
 * Binds one grid cell to its layout: a LinearLayout root with an icon and a name view under it.
 * Both inflate overloads inflate the cell and pass it to bind. bind checks that both child views
 * exist and returns a binding holding typed references. If a child view is missing, bind reports
 * it through DebugLog.fail and returns null.
 */
package com.jalnezo.widget.quick.start.databinding;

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

public final class AppwidgetAuickStartActivityEditItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout quickItemLayout;
    public final ImageView quickStartItemIconImg;
    public final TextView quickStartItemNameTv;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetAuickStartActivityEditItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is never attached during inflation. When attachToParent is true, viewGroup must be non-null,
     * because it is added by hand.
     */
    public static AppwidgetAuickStartActivityEditItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so its layout params apply to the root
        // while any adding is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.appwidget_auick_start_activity_edit_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view must be a LinearLayout or the cast throws. The icon is looked up before the name,
     * and missingId keeps the id of the first view not found.
     */
    public static AppwidgetAuickStartActivityEditItemBinding bind(View view) {
        int missingId;
        // The cast runs before any lookup, so a root of the wrong type throws even if both
        // children are present.
        LinearLayout quickItemLayout = (LinearLayout) view;
        ImageView quickStartItemIconImg = (ImageView) DeviceUtils.findViewByIdRecursive( R.id.quick_start_item_icon_img, view);
        if (quickStartItemIconImg == null) {
            missingId = R.id.quick_start_item_icon_img;
        } else {
            TextView quickStartItemNameTv = (TextView) DeviceUtils.findViewByIdRecursive( R.id.quick_start_item_name_tv, view);
            if (quickStartItemNameTv != null) {
                // The root fills both the rootView and the quickItemLayout slots.
                return new AppwidgetAuickStartActivityEditItemBinding(quickItemLayout, quickItemLayout, quickStartItemIconImg, quickStartItemNameTv);
            }
            missingId = R.id.quick_start_item_name_tv;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        DebugLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    private AppwidgetAuickStartActivityEditItemBinding(LinearLayout rootView, LinearLayout quickItemLayout, ImageView quickStartItemIconImg, TextView quickStartItemNameTv) {
        this.rootView = rootView;
        this.quickItemLayout = quickItemLayout;
        this.quickStartItemIconImg = quickStartItemIconImg;
        this.quickStartItemNameTv = quickStartItemNameTv;
    }
}

/*
 * Binds a two-text list row whose root is a LinearLayout. inflate inflates the row and hands it to
 * bind, which casts the root and looks up num_tv, then title_tv, returning null after reporting
 * the first id that is missing.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsCardNew60sItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemLayout;

    public final TextView numTv;

    public final TextView titleTv;

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetNewsCardNew60sItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetNewsCardNew60sItemBinding(LinearLayout rootView, LinearLayout itemLayout, TextView numTv, TextView titleTv) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.numTv = numTv;
        this.titleTv = titleTv;
    }

    public static AppwidgetNewsCardNew60sItemBinding bind(View view) {
        // Cast before the lookups, so a root of another type throws ClassCastException. The root
        // serves as both rootView and itemLayout.
        LinearLayout itemLayout = (LinearLayout) view;
        // If num_tv is missing, id stays R.id.num_tv and title_tv is never looked up.
        int id = R.id.num_tv;
        TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_tv, view);
        if (numTv != null) {
            id = R.id.title_tv;
            TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, view);
            if (titleTv != null) {
                return new AppwidgetNewsCardNew60sItemBinding(itemLayout, itemLayout, numTv, titleTv);
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static AppwidgetNewsCardNew60sItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here. attachToParent true with a null viewGroup
        // throws NullPointerException at addView, and the row remains attached even if bind
        // returns null.
        View view = layoutInflater.inflate(R.layout.appwidget_news_card_new60s_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

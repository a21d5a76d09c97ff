/*
 * Binds a row layout with a number text and a title text. inflate inflates the row, optionally
 * attaches it, and passes it to bind, which needs num_tv and title_tv and reports the first one
 * missing before returning null.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetNewsCardSspaiHotItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView numTv;

    public final RelativeLayout sspaiItemParentLayout;

    public final TextView titleTv;

    @Override // unnamed.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AppwidgetNewsCardSspaiHotItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetNewsCardSspaiHotItemBinding(RelativeLayout rootView, TextView numTv, RelativeLayout sspaiItemParentLayout, TextView titleTv) {
        this.rootView = rootView;
        this.numTv = numTv;
        this.sspaiItemParentLayout = sspaiItemParentLayout;
        this.titleTv = titleTv;
    }

    /**
     * id starts at num_tv and is changed to title_tv only after that lookup fails, so the message
     * still names the first missing view. A row lacking only title_tv reports title_tv, and one
     * lacking num_tv reports num_tv without looking further.
     */
    public static AppwidgetNewsCardSspaiHotItemBinding bind(View view) {
        int id = R.id.num_tv;
        TextView numTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.num_tv, view);
        if (numTv != null) {
            // Cast only after num_tv is found, so a non-RelativeLayout root then throws
            // ClassCastException. The root fills both rootView and the item parent layout field.
            RelativeLayout parentLayout = (RelativeLayout) view;
            TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, view);
            if (titleTv != null) {
                return new AppwidgetNewsCardSspaiHotItemBinding(parentLayout, numTv, parentLayout, titleTv);
            }
            id = R.id.title_tv;
        }
        DebugLog.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static AppwidgetNewsCardSspaiHotItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView.
        View view = layoutInflater.inflate(R.layout.appwidget_news_card_sspai_hot_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

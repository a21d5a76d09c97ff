/*
 * Binds the views of a widget card layout to typed fields. The three-argument inflate inflates the
 * card detached, adds it to viewGroup when attachToParent is true, and passes the root to bind.
 * bind walks twelve child ids in a fixed order, stopping at the first null, and only a full set of
 * views yields a binding. The root itself stands in for both rootView and parentLayout. On
 * failure, bind reports the missing id's resource name through DebugLog.logError and returns null,
 * so every caller must null-check the result.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Only bind creates instances, so every public field of a binding it returns holds a found view.
 */
public final class AppwidgetNewsCardSspaiHotBinding implements ViewBinding {
    /**
     * Shares its object with parentLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout actionLayout;

    public final FrameLayout bgLayout;

    public final FrameLayout dividingLine;

    public final LinearLayout emptyLayout;

    public final TextView emptyTv;

    public final ImageView iconImg;

    public final ListView list;

    /**
     * Filled with the root view by bind, not looked up by id.
     */
    public final RelativeLayout parentLayout;

    public final ImageButton refreshDataBtn;

    public final ImageView square;

    public final TextView titleTv;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    @Override // unnamed.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflate(layoutInflater, null, false).
     */
    public static AppwidgetNewsCardSspaiHotBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetNewsCardSspaiHotBinding(RelativeLayout rootView, RelativeLayout actionLayout, FrameLayout bgLayout, FrameLayout dividingLine, LinearLayout emptyLayout, TextView emptyTv, ImageView iconImg, ListView list, RelativeLayout parentLayout, ImageButton refreshDataBtn, ImageView square, TextView titleTv, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.bgLayout = bgLayout;
        this.dividingLine = dividingLine;
        this.emptyLayout = emptyLayout;
        this.emptyTv = emptyTv;
        this.iconImg = iconImg;
        this.list = list;
        this.parentLayout = parentLayout;
        this.refreshDataBtn = refreshDataBtn;
        this.square = square;
        this.titleTv = titleTv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * id is reassigned just before every lookup, and each lookup is nested inside the previous
     * success, so when control falls out of the nest, id holds the first id not found. For
     * example, with all views present except wgt_view_layout, eleven lookups and the root cast
     * succeed, id ends as R.id.wgt_view_layout, and that is the name reported.
     */
    public static AppwidgetNewsCardSspaiHotBinding bind(View view) {
        int id = R.id.action_layout;
        RelativeLayout actionLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.action_layout, view);
        if (actionLayout != null) {
            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, view);
            if (bgLayout != null) {
                id = R.id.dividing_line;
                FrameLayout dividingLine = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.dividing_line, view);
                if (dividingLine != null) {
                    id = R.id.empty_layout;
                    LinearLayout emptyLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.empty_layout, view);
                    if (emptyLayout != null) {
                        id = R.id.empty_tv;
                        TextView emptyTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.empty_tv, view);
                        if (emptyTv != null) {
                            id = R.id.icon_img;
                            ImageView iconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.icon_img, view);
                            if (iconImg != null) {
                                id = R.id.list;
                                ListView list = (ListView) DeviceUtils.findViewByIdRecursive(R.id.list, view);
                                if (list != null) {
                                    // Runs only once action_layout through list are found; a root
                                    // that is not a RelativeLayout throws ClassCastException here
                                    // rather than taking the reported null path.
                                    RelativeLayout parentLayout = (RelativeLayout) view;
                                    id = R.id.refresh_data_btn;
                                    ImageButton refreshDataBtn = (ImageButton) DeviceUtils.findViewByIdRecursive(R.id.refresh_data_btn, view);
                                    if (refreshDataBtn != null) {
                                        id = R.id.square;
                                        ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, view);
                                        if (square != null) {
                                            id = R.id.title_tv;
                                            TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title_tv, view);
                                            if (titleTv != null) {
                                                id = R.id.wgt_top_layout;
                                                FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, view);
                                                if (wgtTopLayout != null) {
                                                    id = R.id.wgt_view_layout;
                                                    RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, view);
                                                    if (wgtViewLayout != null) {
                                                        // The same root goes in as rootView and as
                                                        // parentLayout.
                                                        return new AppwidgetNewsCardSspaiHotBinding(parentLayout, actionLayout, bgLayout, dividingLine, emptyLayout, emptyTv, iconImg, list, parentLayout, refreshDataBtn, square, titleTv, wgtTopLayout, wgtViewLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; getResourceName turns id into a package:type/entry string
        // for the message.
        DebugLog.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The inflater is told not to attach, so viewGroup, if present, only provides layout params. A
     * null viewGroup with attachToParent true throws NullPointerException at addView.
     */
    public static AppwidgetNewsCardSspaiHotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.appwidget_news_card_sspai_hot, viewGroup, false);
        if (attachToParent) {
            // The view is attached before binding, so it stays in viewGroup even if bind returns
            // null.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

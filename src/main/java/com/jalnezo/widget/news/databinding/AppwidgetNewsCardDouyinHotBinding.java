/*
 * Binds the views of one widget card layout to typed fields. inflate inflates the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up twelve
 * child ids in turn and builds the binding only when all of them are found. The root view fills
 * both rootView and parentLayout, so getRoot and parentLayout return the same object. When a
 * lookup fails, bind reports the first missing id through DebugLog.logError and returns null
 * rather than throwing, so callers of either entry point must check for null.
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
 * Instances come only from bind through the private constructor, so each public field of a
 * returned binding is non-null.
 */
public final class AppwidgetNewsCardDouyinHotBinding implements ViewBinding {
    /**
     * Same object as parentLayout; bind passes the root view for both.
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
     * Not found by id: bind fills it with the root view itself.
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
     * Same as inflate(layoutInflater, null, false): no parent supplies layout params and nothing
     * is attached.
     */
    public static AppwidgetNewsCardDouyinHotBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetNewsCardDouyinHotBinding(RelativeLayout rootView, RelativeLayout actionLayout, FrameLayout bgLayout, FrameLayout dividingLine, LinearLayout emptyLayout, TextView emptyTv, ImageView iconImg, ListView list, RelativeLayout parentLayout, ImageButton refreshDataBtn, ImageView square, TextView titleTv, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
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
     * Each lookup sets id to the resource it is about to search for. So when a lookup returns null
     * and control drops out of the nested checks, id names exactly the first missing view. For
     * example, if action_layout and bg_layout are found but dividing_line is not, the message
     * names dividing_line and no later lookup runs.
     */
    public static AppwidgetNewsCardDouyinHotBinding bind(View view) {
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
                                    // The cast runs only after the first seven lookups succeed; a
                                    // root that is not a RelativeLayout throws ClassCastException
                                    // here instead of returning null.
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
                                                        return new AppwidgetNewsCardDouyinHotBinding(parentLayout, actionLayout, bgLayout, dividingLine, emptyLayout, emptyTv, iconImg, list, parentLayout, refreshDataBtn, square, titleTv, wgtTopLayout, wgtViewLayout);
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
        // Reached only when a lookup returned null; getResourceName turns id into its
        // package:type/entry name for the message.
        DebugLog.logError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * attachToRoot is always false, so viewGroup, when given, only supplies layout params;
     * attaching is done by addView. A null viewGroup with attachToParent true throws
     * NullPointerException at addView.
     */
    public static AppwidgetNewsCardDouyinHotBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.appwidget_news_card_douyin_hot, viewGroup, false);
        if (attachToParent) {
            // Added before bind runs, so the view stays in viewGroup even when bind returns null.
            viewGroup.addView(view);
        }
        return bind(view);
    }
}

/*
 * Collects the ten named views of the layout_app_union_list_sheet layout under a LinearLayout
 * root. These are header text layout, intro text, items container, loading bar, NestedScrollView,
 * logo frame and image, refresh text, subtitle and title. inflate creates the tree, attaches it
 * only on request, and delegates to bind. bind resolves every id from the root in alphabetical
 * order of the id names, which matches the constructor's argument order. It succeeds only when all
 * ten are found and otherwise logs the first missing id and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class LayoutAppUnionListSheetBinding implements ViewBinding {
    public final LinearLayout appUnionHeaderTextLayout;
    public final TextView appUnionIntroTv;
    public final LinearLayout appUnionItemsContainer;
    public final ProgressBar appUnionListLoading;
    public final NestedScrollView appUnionListScroll;
    public final FrameLayout appUnionLogoFrame;
    public final ImageView appUnionLogoImg;
    public final TextView appUnionRefreshTv;
    public final TextView appUnionSubtitleTv;
    public final TextView appUnionTitleTv;
    /**
     * Private root, returned by getRoot and identical to the view given to bind.
     */
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root carries no parent-derived layout
     * params.
     */
    public static LayoutAppUnionListSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Stores each argument unchanged. It is private, so instances only come from bind.
     */
    private LayoutAppUnionListSheetBinding(LinearLayout rootView, LinearLayout appUnionHeaderTextLayout, TextView appUnionIntroTv, LinearLayout appUnionItemsContainer, ProgressBar appUnionListLoading, NestedScrollView appUnionListScroll, FrameLayout appUnionLogoFrame, ImageView appUnionLogoImg, TextView appUnionRefreshTv, TextView appUnionSubtitleTv, TextView appUnionTitleTv) {
        this.rootView = rootView;
        this.appUnionHeaderTextLayout = appUnionHeaderTextLayout;
        this.appUnionIntroTv = appUnionIntroTv;
        this.appUnionItemsContainer = appUnionItemsContainer;
        this.appUnionListLoading = appUnionListLoading;
        this.appUnionListScroll = appUnionListScroll;
        this.appUnionLogoFrame = appUnionLogoFrame;
        this.appUnionLogoImg = appUnionLogoImg;
        this.appUnionRefreshTv = appUnionRefreshTv;
        this.appUnionSubtitleTv = appUnionSubtitleTv;
        this.appUnionTitleTv = appUnionTitleTv;
    }

    /**
     * Returns null rather than throwing when any child id is missing, so callers must check the
     * result. A view found under an id but of another class throws ClassCastException, and so does
     * a root that is not a LinearLayout. This applies, for example, to a scroll view that is not a
     * NestedScrollView.
     */
    public static LayoutAppUnionListSheetBinding bind(View rootView) {
        // i is overwritten before every lookup and the chain stops at the first null. For example,
        // if app_union_logo_img is missing, the refresh, subtitle and title ids are never searched
        // and the log names app_union_logo_img. With all ten present, no log is written.
        int i = R.id.app_union_header_text_layout;
        LinearLayout appUnionHeaderTextLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (appUnionHeaderTextLayout != null) {
            i = R.id.app_union_intro_tv;
            TextView appUnionIntroTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (appUnionIntroTv != null) {
                i = R.id.app_union_items_container;
                LinearLayout appUnionItemsContainer = (LinearLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (appUnionItemsContainer != null) {
                    i = R.id.app_union_list_loading;
                    ProgressBar appUnionListLoading = (ProgressBar) DeviceUtils.findViewByIdRecursive(i, rootView);
                    if (appUnionListLoading != null) {
                        i = R.id.app_union_list_scroll;
                        NestedScrollView appUnionListScroll = (NestedScrollView) DeviceUtils.findViewByIdRecursive(i, rootView);
                        if (appUnionListScroll != null) {
                            i = R.id.app_union_logo_frame;
                            FrameLayout appUnionLogoFrame = (FrameLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
                            if (appUnionLogoFrame != null) {
                                i = R.id.app_union_logo_img;
                                ImageView appUnionLogoImg = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
                                if (appUnionLogoImg != null) {
                                    i = R.id.app_union_refresh_tv;
                                    TextView appUnionRefreshTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                                    if (appUnionRefreshTv != null) {
                                        i = R.id.app_union_subtitle_tv;
                                        TextView appUnionSubtitleTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                                        if (appUnionSubtitleTv != null) {
                                            i = R.id.app_union_title_tv;
                                            TextView appUnionTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                                            if (appUnionTitleTv != null) {
                                                return new LayoutAppUnionListSheetBinding((LinearLayout) rootView, appUnionHeaderTextLayout, appUnionIntroTv, appUnionItemsContainer, appUnionListLoading, appUnionListScroll, appUnionLogoFrame, appUnionLogoImg, appUnionRefreshTv, appUnionSubtitleTv, appUnionTitleTv);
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
        // Builds the message from the resource name of i. getResourceName throws
        // Resources.NotFoundException if i is not a known resource id.
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static LayoutAppUnionListSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the sheet root instead of the parent. The
        // parent, if present, still supplies layout params for it.
        View root = inflater.inflate(R.layout.layout_app_union_list_sheet, parent, false);
        // Attaching is manual. A null parent with attachToParent true throws NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

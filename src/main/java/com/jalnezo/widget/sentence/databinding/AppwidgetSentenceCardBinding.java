/*
 * Gives typed access to the views of the appwidget_sentence_card layout, which carries author and
 * content TextViews in left, center and right variants. inflate builds the layout and passes its
 * root to bind. bind looks up ten views by ID in a fixed order and returns a holder of them plus
 * the root only when every lookup is non-null. On the first null it logs that view's ID and
 * returns null, so callers of either entry point must handle a null binding.
 */
package com.jalnezo.widget.sentence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetSentenceCardBinding implements ViewBinding {
    /**
     * Root view; it is the same object as the public parentLayout field.
     */
    private final RelativeLayout rootView;

    /**
     * These fields are final and public, and they are set once by the private constructor, which
     * only bind calls.
     */
    public final TextView authorCenterTv;
    public final TextView authorLeftTv;
    public final TextView authorRightTv;
    public final FrameLayout bgLayout;
    public final TextView contentCenterTv;
    public final TextView contentLeftTv;
    public final TextView contentRightTv;
    public final RelativeLayout parentLayout;
    public final ImageView square;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so the root is neither attached nor given parent layout
     * params.
     */
    public static AppwidgetSentenceCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private AppwidgetSentenceCardBinding(RelativeLayout rootView, TextView authorCenterTv, TextView authorLeftTv, TextView authorRightTv, FrameLayout bgLayout, TextView contentCenterTv, TextView contentLeftTv, TextView contentRightTv, RelativeLayout parentLayout, ImageView square, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.authorCenterTv = authorCenterTv;
        this.authorLeftTv = authorLeftTv;
        this.authorRightTv = authorRightTv;
        this.bgLayout = bgLayout;
        this.contentCenterTv = contentCenterTv;
        this.contentLeftTv = contentLeftTv;
        this.contentRightTv = contentRightTv;
        this.parentLayout = parentLayout;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    /**
     * The nesting makes each lookup depend on all earlier ones succeeding, so only the first
     * missing view is reported. Casts assume each found view has the declared type; a mismatch
     * throws ClassCastException.
     */
    public static AppwidgetSentenceCardBinding bind(View view) {
        // ID of the first required view that could not be found
        int missingId;

        TextView authorCenterTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.author_center_tv, view);
        if (authorCenterTv != null) {
            TextView authorLeftTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.author_left_tv, view);
            if (authorLeftTv != null) {
                TextView authorRightTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.author_right_tv, view);
                if (authorRightTv != null) {
                    FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, view);
                    if (bgLayout != null) {
                        TextView contentCenterTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_center_tv, view);
                        if (contentCenterTv != null) {
                            TextView contentLeftTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_left_tv, view);
                            if (contentLeftTv != null) {
                                TextView contentRightTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.content_right_tv, view);
                                if (contentRightTv != null) {
                                    // The root is cast only after the first seven lookups succeed.
                                    // If an earlier view is missing, a non-RelativeLayout root is
                                    // logged and returns null instead of throwing.
                                    RelativeLayout parentLayout = (RelativeLayout) view;
                                    ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, view);
                                    if (square != null) {
                                        FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, view);
                                        if (wgtTopLayout != null) {
                                            RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, view);
                                            if (wgtViewLayout != null) {
                                                // parentLayout is passed both as the root and as the
                                                // parentLayout field.
                                                return new AppwidgetSentenceCardBinding(parentLayout, authorCenterTv, authorLeftTv, authorRightTv, bgLayout, contentCenterTv, contentLeftTv, contentRightTv, parentLayout, square, wgtTopLayout, wgtViewLayout);
                                            }
                                            missingId = R.id.wgt_view_layout;
                                        } else {
                                            missingId = R.id.wgt_top_layout;
                                        }
                                    } else {
                                        missingId = R.id.square;
                                    }
                                } else {
                                    missingId = R.id.content_right_tv;
                                }
                            } else {
                                missingId = R.id.content_left_tv;
                            }
                        } else {
                            missingId = R.id.content_center_tv;
                        }
                    } else {
                        missingId = R.id.bg_layout;
                    }
                } else {
                    missingId = R.id.author_right_tv;
                }
            } else {
                missingId = R.id.author_left_tv;
            }
        } else {
            missingId = R.id.author_center_tv;
        }
        // Example: all three author views found but bg_layout null sets missingId to bg_layout,
        // skips the six later lookups, and logs the full resource name of bg_layout.
        DebugLog.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static AppwidgetSentenceCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, while a non-null
        // viewGroup still shapes its layout params. This keeps bind working on the inflated view.
        View inflate = layoutInflater.inflate(R.layout.appwidget_sentence_card, viewGroup, false);
        if (attachToParent) {
            // The view is added before binding, so it remains attached even if bind then returns
            // null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

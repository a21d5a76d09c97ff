/*
 * Holds the count-block layout: a RelativeLayout root with an ImageView, two TextViews, a
 * FrameLayout and a nested RelativeLayout, exposed as final fields. inflate inflates the layout
 * and passes the root to bind. bind collects the children by ID and builds the binding only when
 * every looked-up view exists. Otherwise it logs the first missing ID's resource name and returns
 * null. The root is stored twice, as rootView and as parentLayout.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolCountBlockBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView blockBgImg;

    public final TextView countNumTv;

    /**
     * Same object as rootView: bind casts the passed view instead of looking this up by ID.
     */
    public final RelativeLayout parentLayout;

    public final TextView titleTv;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolCountBlockBinding inflate(LayoutInflater inflater) {
        // A null parent with no attachment yields a detached root without container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolCountBlockBinding(
            RelativeLayout rootView,

            ImageView block_bg_img,

            TextView count_num_tv,

            RelativeLayout parent_layout,

            TextView title_tv,

            FrameLayout wgt_top_layout,

            RelativeLayout wgt_view_layout
    ) {
        this.rootView = rootView;

        this.blockBgImg = block_bg_img;

        this.countNumTv = count_num_tv;

        this.parentLayout = parent_layout;

        this.titleTv = title_tv;

        this.wgtTopLayout = wgt_top_layout;

        this.wgtViewLayout = wgt_view_layout;
    }

    public static AppwidgetToolCountBlockBinding bind(View view) {
        int missingId;
        // Lookups run in field order and stop at the first null. missingId is updated before each
        // lookup so the log after the block names the ID that failed. For example, a layout
        // lacking wgt_top_layout passes the first three lookups, sets missingId to
        // R.id.wgt_top_layout, and skips wgt_view_layout entirely.
        missingIdAppwidgetToolCountBlock:
        {
        missingId =
                R.id.block_bg_img;
        ImageView block_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.block_bg_img, view);
        if (block_bg_imgView == null) {
            break missingIdAppwidgetToolCountBlock;
        
        }

        
        missingId =
                R.id.count_num_tv;
        TextView count_num_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.count_num_tv, view);
        if (count_num_tvView == null) {
            break missingIdAppwidgetToolCountBlock;
        
        }

        
        // parent_layout is the root itself, so it needs no lookup and can never be the missing
        // view. missingId is not changed at this step.
        RelativeLayout parent_layoutView = (RelativeLayout) view;

        
        missingId =
                R.id.title_tv;
        TextView title_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.title_tv, view);
        if (title_tvView == null) {
            break missingIdAppwidgetToolCountBlock;
        
        }

        
        missingId =
                R.id.wgt_top_layout;
        FrameLayout wgt_top_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_top_layout, view);
        if (wgt_top_layoutView == null) {
            break missingIdAppwidgetToolCountBlock;
        
        }

        
        missingId =
                R.id.wgt_view_layout;
        RelativeLayout wgt_view_layoutView =
                (RelativeLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_view_layout, view);
        if (wgt_view_layoutView == null) {
            break missingIdAppwidgetToolCountBlock;
        
        }

        
        // Only reached after all five lookups succeed. The root is cast to RelativeLayout here and
        // again for parentLayout, so a root of another type throws ClassCastException.
        return new AppwidgetToolCountBlockBinding(
            (RelativeLayout) view,
            
            block_bg_imgView,
            
            count_num_tvView,
            
            parent_layoutView,
            
            title_tvView,
            
            wgt_top_layoutView,
            
            wgt_view_layoutView
        );
        
        }
        // Turns the numeric ID into its resource name for the log, then returns null instead of
        // throwing.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolCountBlockBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching so it picks up parent's layout
        // params; attachment happens only through addView. That step needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_tool_count_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the count-card layout, whose RelativeLayout root contains eleven child views (layouts,
 * text views and image views) that become public final fields. inflate creates the view tree from
 * the layout resource and defers to bind. bind resolves each child by ID, one after another, and
 * returns either a binding with every field set or null. The root view fills both rootView and
 * parentLayout.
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

public final class AppwidgetToolCountCardBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout bgLayout;

    public final TextView countNumTv;

    /**
     * Refers to the root view itself, not to a child found by ID, so it is always identical to
     * getRoot().
     */
    public final RelativeLayout parentLayout;

    public final ImageView refreshBgImg;

    public final ImageView refreshImg;

    public final ImageView removeBgImg;

    public final ImageView removeImg;

    public final ImageView square;

    public final TextView titleTv;

    public final ImageView touchIconImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolCountCardBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attachment, so the root has no parent
        // and no container-derived layout params.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolCountCardBinding(
            RelativeLayout rootView,

            FrameLayout bg_layout,

            TextView count_num_tv,

            RelativeLayout parent_layout,

            ImageView refresh_bg_img,

            ImageView refresh_img,

            ImageView remove_bg_img,

            ImageView remove_img,

            ImageView square,

            TextView title_tv,

            ImageView touch_icon_img,

            FrameLayout wgt_top_layout,

            RelativeLayout wgt_view_layout
    ) {
        this.rootView = rootView;

        this.bgLayout = bg_layout;

        this.countNumTv = count_num_tv;

        this.parentLayout = parent_layout;

        this.refreshBgImg = refresh_bg_img;

        this.refreshImg = refresh_img;

        this.removeBgImg = remove_bg_img;

        this.removeImg = remove_img;

        this.square = square;

        this.titleTv = title_tv;

        this.touchIconImg = touch_icon_img;

        this.wgtTopLayout = wgt_top_layout;

        this.wgtViewLayout = wgt_view_layout;
    }

    /**
     * The passed view must be this layout's root, or an equivalent tree. Child views are searched
     * from it, and it is cast to RelativeLayout.
     */
    public static AppwidgetToolCountCardBinding bind(View view) {
        int missingId;
        // Ten lookups share this labeled block; any null result breaks out to the logging code
        // below. Because missingId is assigned before each lookup, it always names the failing ID.
        // Tracing an absent refresh_img: bg_layout and count_num_tv are found, the root becomes
        // parent_layout, refresh_bg_img is found, then missingId becomes R.id.refresh_img and the
        // block ends. The remaining six lookups never run.
        missingIdAppwidgetToolCountCard:
        {
        missingId =
                R.id.bg_layout;
        FrameLayout bg_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.bg_layout, view);
        if (bg_layoutView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.count_num_tv;
        TextView count_num_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.count_num_tv, view);
        if (count_num_tvView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        // Taken from the root rather than searched for, so this step cannot fail and leaves
        // missingId unchanged.
        RelativeLayout parent_layoutView = (RelativeLayout) view;

        
        missingId =
                R.id.refresh_bg_img;
        ImageView refresh_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.refresh_bg_img, view);
        if (refresh_bg_imgView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.refresh_img;
        ImageView refresh_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.refresh_img, view);
        if (refresh_imgView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.remove_bg_img;
        ImageView remove_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.remove_bg_img, view);
        if (remove_bg_imgView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.remove_img;
        ImageView remove_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.remove_img, view);
        if (remove_imgView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.square;
        ImageView squareView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.square, view);
        if (squareView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.title_tv;
        TextView title_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.title_tv, view);
        if (title_tvView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.touch_icon_img;
        ImageView touch_icon_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.touch_icon_img, view);
        if (touch_icon_imgView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.wgt_top_layout;
        FrameLayout wgt_top_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_top_layout, view);
        if (wgt_top_layoutView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        missingId =
                R.id.wgt_view_layout;
        RelativeLayout wgt_view_layoutView =
                (RelativeLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_view_layout, view);
        if (wgt_view_layoutView == null) {
            break missingIdAppwidgetToolCountCard;
        
        }

        
        // Every child was found by this point. The argument order must match the private
        // constructor's parameter list, since several parameters share a type (seven ImageViews)
        // and a swap would still compile.
        return new AppwidgetToolCountCardBinding(
            (RelativeLayout) view,
            
            bg_layoutView,
            
            count_num_tvView,
            
            parent_layoutView,
            
            refresh_bg_imgView,
            
            refresh_imgView,
            
            remove_bg_imgView,
            
            remove_imgView,
            
            squareView,
            
            title_tvView,
            
            touch_icon_imgView,
            
            wgt_top_layoutView,
            
            wgt_view_layoutView
        );
        
        }
        // Logs the resource name for the ID that was not found and returns null, so a missing view
        // surfaces as a null binding instead of an exception.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolCountCardBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so that parent's layout params are applied.
        // addView attaches only when asked, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.appwidget_tool_count_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

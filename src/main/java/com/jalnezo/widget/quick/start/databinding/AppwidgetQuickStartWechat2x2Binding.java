/*
 * Wraps an inflated 2x2 quick-start layout and exposes its views as final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads lead into bind, which finds each
 * required view by id under the root and builds the holder only when all of them are found. On the
 * first missing id, bind logs that id's resource name and returns null instead of throwing, so
 * every caller must check the result. The root view must be a RelativeLayout; it is stored both as
 * the root and as parentLayout.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartWechat2x2Binding implements ViewBinding {
    
    /**
     * Same object as parentLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;
    
    public final FrameLayout bgLayout;
    
    public final LinearLayout boxQrcode;
    
    public final LinearLayout boxScan;
    
    public final RelativeLayout parentLayout;
    
    public final ImageView square;
    
    public final FrameLayout wgtTopLayout;
    
    public final RelativeLayout wgtViewLayout;
    
    private AppwidgetQuickStartWechat2x2Binding(RelativeLayout rootView, FrameLayout bgLayout,
            LinearLayout boxQrcode, LinearLayout boxScan, RelativeLayout parentLayout,
            ImageView square, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.boxQrcode = boxQrcode;
        this.boxScan = boxScan;
        this.parentLayout = parentLayout;
        this.square = square;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static AppwidgetQuickStartWechat2x2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static AppwidgetQuickStartWechat2x2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent, and the adding happens in the next step instead. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.appwidget_quick_start_wechat_2x2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Looks up views in a fixed order and stops at the first one that is absent. For example, if
     * box_scan is missing, bg_layout and box_qrcode are found first, the block is left with id
     * still set to box_scan, and that name is logged.
     */
    public static AppwidgetQuickStartWechat2x2Binding bind(View rootView) {
        
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgLayout == null) {
                break missingId;
            }
            
            id = R.id.box_qrcode;
            LinearLayout boxQrcode = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (boxQrcode == null) {
                break missingId;
            }
            
            id = R.id.box_scan;
            LinearLayout boxScan = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (boxScan == null) {
                break missingId;
            }
            
            // The root itself serves as parentLayout, so it needs no lookup and can never be
            // missing. The cast throws if the root is not a RelativeLayout.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            
            id = R.id.square;
            ImageView square = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (square == null) {
                break missingId;
            }
            
            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }
            
            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }
            
            return new AppwidgetQuickStartWechat2x2Binding((RelativeLayout) rootView, bgLayout, boxQrcode,
                    boxScan, parentLayout, square, wgtTopLayout, wgtViewLayout);
        }
        // This is reached only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
    
}

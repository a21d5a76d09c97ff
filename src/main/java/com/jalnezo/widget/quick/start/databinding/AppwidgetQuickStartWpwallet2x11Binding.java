/*
 * Holds the views of the 2x1 wallet quick-start layout as final fields. Both inflate overloads end
 * in bind, which checks for each required view under the root and gives up at the first one
 * absent. In that case it logs the missing resource name and returns null, so callers must handle
 * a null binding. The root must be a RelativeLayout and doubles as parentLayout.
 */
package com.jalnezo.widget.quick.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetQuickStartWpwallet2x11Binding implements ViewBinding {
    
    private final RelativeLayout rootView;
    
    public final ImageView bgImg;
    
    public final ImageView imgHand;
    
    public final RelativeLayout parentLayout;
    
    public final FrameLayout wgtTopLayout;
    
    public final RelativeLayout wgtViewLayout;
    
    private AppwidgetQuickStartWpwallet2x11Binding(RelativeLayout rootView, ImageView bgImg,
            ImageView imgHand, RelativeLayout parentLayout, FrameLayout wgtTopLayout,
            RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.imgHand = imgHand;
        this.parentLayout = parentLayout;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent and does not attach, so the caller adds the root wherever it is
     * needed.
     */
    public static AppwidgetQuickStartWpwallet2x11Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static AppwidgetQuickStartWpwallet2x11Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only to create matching layout params. Attaching is done by
        // hand afterwards, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_quick_start_wpwallet_2x1_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Checks bg_img, img_hand, wgt_top_layout and wgt_view_layout in that order. If img_hand is
     * missing, id still holds img_hand when the block is left, and that is the name reported.
     */
    public static AppwidgetQuickStartWpwallet2x11Binding bind(View rootView) {
        
        // id holds the last looked-up view id so a missing one can be reported
        int id;
        missingId: {
            id = R.id.bg_img;
            ImageView bgImg = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (bgImg == null) {
                break missingId;
            }
            
            id = R.id.img_hand;
            ImageView imgHand = DeviceUtils.findViewByIdRecursive(id, rootView);
            if (imgHand == null) {
                break missingId;
            }
            
            // parentLayout is the root itself, so it is never looked up and never reported
            // missing. A root of any other type makes this cast throw.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            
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
            
            return new AppwidgetQuickStartWpwallet2x11Binding((RelativeLayout) rootView, bgImg,
                    imgHand, parentLayout, wgtTopLayout, wgtViewLayout);
        }
        // Only reached by a break, so id is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        DebugLog.error("Missing required view with ID: ".concat(missingId));
        return null;
    }
    
}

/*
 * Wraps the bottom count-chip layout: a RelativeLayout root holding an ImageView, a TextView,
 * three ImageButtons, a FrameLayout and an inner RelativeLayout. These are exposed as final
 * fields, and the root also serves as parentLayout. inflate produces the view tree and passes it
 * to bind. bind locates each child by ID and returns null, after logging the first ID it could not
 * find.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolCountChipBottomBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView chipBgImg;

    public final TextView contentTv;

    public final ImageButton downBtn;

    public final ImageButton headImg;

    public final RelativeLayout parentLayout;

    public final ImageButton upBtn;

    public final FrameLayout wgtTopLayout;

    /**
     * The two ImageButtons named up and down and the head ImageButton are all looked up, so each
     * is non-null in any binding bind returns.
     */
    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolCountChipBottomBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment; the caller places the detached root itself.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolCountChipBottomBinding(
            RelativeLayout rootView,

            ImageView chip_bg_img,

            TextView content_tv,

            ImageButton down_btn,

            ImageButton head_img,

            RelativeLayout parent_layout,

            ImageButton up_btn,

            FrameLayout wgt_top_layout,

            RelativeLayout wgt_view_layout
    ) {
        this.rootView = rootView;

        this.chipBgImg = chip_bg_img;

        this.contentTv = content_tv;

        this.downBtn = down_btn;

        this.headImg = head_img;

        this.parentLayout = parent_layout;

        this.upBtn = up_btn;

        this.wgtTopLayout = wgt_top_layout;

        this.wgtViewLayout = wgt_view_layout;
    }

    /**
     * Returns a binding or null; the passed view is also cast to RelativeLayout for the root and
     * parentLayout.
     */
    public static AppwidgetToolCountChipBottomBinding bind(View view) {
        int missingId;
        // Lookup order is chip_bg_img, content_tv, down_btn, head_img, up_btn, wgt_top_layout,
        // wgt_view_layout, and the first null ends the block. missingId is always set before the
        // matching lookup, so after a break it names the absent view. For example, if head_img is
        // missing, the log names head_img and up_btn is never searched for.
        missingIdAppwidgetToolCountChipBottom:
        {
        missingId =
                R.id.chip_bg_img;
        ImageView chip_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.chip_bg_img, view);
        if (chip_bg_imgView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        missingId =
                R.id.content_tv;
        TextView content_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.content_tv, view);
        if (content_tvView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        missingId =
                R.id.down_btn;
        ImageButton down_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.down_btn, view);
        if (down_btnView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        missingId =
                R.id.head_img;
        ImageButton head_imgView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.head_img, view);
        if (head_imgView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        // The root doubles as parent_layout without any lookup, so this entry can never be
        // reported missing.
        RelativeLayout parent_layoutView = (RelativeLayout) view;

        
        missingId =
                R.id.up_btn;
        ImageButton up_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.up_btn, view);
        if (up_btnView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        missingId =
                R.id.wgt_top_layout;
        FrameLayout wgt_top_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_top_layout, view);
        if (wgt_top_layoutView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        missingId =
                R.id.wgt_view_layout;
        RelativeLayout wgt_view_layoutView =
                (RelativeLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_view_layout, view);
        if (wgt_view_layoutView == null) {
            break missingIdAppwidgetToolCountChipBottom;
        
        }

        
        // Only reached with every lookup non-null; the seven found views and the root go to the
        // constructor in parameter order.
        return new AppwidgetToolCountChipBottomBinding(
            (RelativeLayout) view,
            
            chip_bg_imgView,
            
            content_tvView,
            
            down_btnView,
            
            head_imgView,
            
            parent_layoutView,
            
            up_btnView,
            
            wgt_top_layoutView,
            
            wgt_view_layoutView
        );
        
        }
        // Resolves the ID to a resource name for the log and returns null, so callers must handle
        // a null binding.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolCountChipBottomBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so parent's layout params apply, then attaches
        // through addView only on request. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.appwidget_tool_count_chip_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

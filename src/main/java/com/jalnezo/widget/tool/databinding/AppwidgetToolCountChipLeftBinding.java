/*
 * Binds the left count-chip layout, whose RelativeLayout root holds a background ImageView, a
 * TextView, three ImageButtons, a FrameLayout and an inner RelativeLayout, all exposed as final
 * fields. Instances come from inflate, which inflates the layout and calls bind, or from bind on
 * an existing root. bind resolves children by ID in a fixed sequence and returns null, logging the
 * ID, when any is absent. parentLayout is the root itself.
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

public final class AppwidgetToolCountChipLeftBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView chipBgImg;

    public final TextView contentTv;

    public final ImageButton downBtn;

    public final ImageButton headImg;

    /**
     * Holds the same object as rootView, since bind assigns the cast root rather than a found
     * child.
     */
    public final RelativeLayout parentLayout;

    public final ImageButton upBtn;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolCountChipLeftBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, leaving the
        // root detached.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolCountChipLeftBinding(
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
     * The argument must be a RelativeLayout root; a different root type throws ClassCastException
     * when cast for parent_layout or the constructor.
     */
    public static AppwidgetToolCountChipLeftBinding bind(View view) {
        int missingId;
        // The labeled block gives a single exit for all failed lookups. missingId is reassigned
        // before each lookup, so when one returns null the value left behind is that lookup's ID.
        // For example, with only wgt_view_layout absent, six lookups pass, missingId is
        // R.id.wgt_view_layout, and that name is logged.
        missingIdAppwidgetToolCountChipLeft:
        {
        missingId =
                R.id.chip_bg_img;
        ImageView chip_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.chip_bg_img, view);
        if (chip_bg_imgView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        missingId =
                R.id.content_tv;
        TextView content_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.content_tv, view);
        if (content_tvView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        missingId =
                R.id.down_btn;
        ImageButton down_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.down_btn, view);
        if (down_btnView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        missingId =
                R.id.head_img;
        ImageButton head_imgView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.head_img, view);
        if (head_imgView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        // No lookup here; the root fills this slot, so missingId still holds R.id.head_img from
        // the preceding successful step.
        RelativeLayout parent_layoutView = (RelativeLayout) view;

        
        missingId =
                R.id.up_btn;
        ImageButton up_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.up_btn, view);
        if (up_btnView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        missingId =
                R.id.wgt_top_layout;
        FrameLayout wgt_top_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_top_layout, view);
        if (wgt_top_layoutView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        missingId =
                R.id.wgt_view_layout;
        RelativeLayout wgt_view_layoutView =
                (RelativeLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.wgt_view_layout, view);
        if (wgt_view_layoutView == null) {
            break missingIdAppwidgetToolCountChipLeft;
        
        }

        
        // Built only when all seven searched views exist, so no field of a returned binding is
        // null.
        return new AppwidgetToolCountChipLeftBinding(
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
        // Reports the missing view's resource name and returns null in place of a binding.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolCountChipLeftBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for layout params but without attaching, then attaches through
        // addView only when asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.appwidget_tool_count_chip_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

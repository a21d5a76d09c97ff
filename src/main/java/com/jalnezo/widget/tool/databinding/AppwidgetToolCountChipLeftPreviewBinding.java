/*
 * Binds the preview variant of the left count chip: a RelativeLayout root with a background
 * ImageView, a TextView and three ImageButtons, exposed as final fields. Unlike the full left-chip
 * binding, it has no parentLayout or wgt layout fields, so bind performs only five lookups.
 * inflate inflates the preview layout and passes the root to bind. bind returns a complete
 * binding, or null after logging the first ID it could not find.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolCountChipLeftPreviewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView chipBgImg;

    public final TextView contentTv;

    public final ImageButton downBtn;

    public final ImageButton headImg;

    public final ImageButton upBtn;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolCountChipLeftPreviewBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the result is a detached root.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolCountChipLeftPreviewBinding(
            RelativeLayout rootView,

            ImageView chip_bg_img,

            TextView content_tv,

            ImageButton down_btn,

            ImageButton head_img,

            ImageButton up_btn
    ) {
        this.rootView = rootView;

        this.chipBgImg = chip_bg_img;

        this.contentTv = content_tv;

        this.downBtn = down_btn;

        this.headImg = head_img;

        this.upBtn = up_btn;
    }

    /**
     * The passed view is searched for children and cast to RelativeLayout as the root; it is not
     * stored under any other field.
     */
    public static AppwidgetToolCountChipLeftPreviewBinding bind(View view) {
        int missingId;
        // Each lookup sets missingId first, then breaks out on null, so the log below names the
        // first absent view. For example, if down_btn is missing, chip_bg_img and content_tv are
        // found, missingId becomes R.id.down_btn, and head_img and up_btn are never searched.
        missingIdAppwidgetToolCountChipLeftPreview:
        {
        missingId =
                R.id.chip_bg_img;
        ImageView chip_bg_imgView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.chip_bg_img, view);
        if (chip_bg_imgView == null) {
            break missingIdAppwidgetToolCountChipLeftPreview;
        
        }

        
        missingId =
                R.id.content_tv;
        TextView content_tvView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.content_tv, view);
        if (content_tvView == null) {
            break missingIdAppwidgetToolCountChipLeftPreview;
        
        }

        
        missingId =
                R.id.down_btn;
        ImageButton down_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.down_btn, view);
        if (down_btnView == null) {
            break missingIdAppwidgetToolCountChipLeftPreview;
        
        }

        
        missingId =
                R.id.head_img;
        ImageButton head_imgView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.head_img, view);
        if (head_imgView == null) {
            break missingIdAppwidgetToolCountChipLeftPreview;
        
        }

        
        missingId =
                R.id.up_btn;
        ImageButton up_btnView =
                (ImageButton) DeviceUtils.findViewByIdRecursive(
                        R.id.up_btn, view);
        if (up_btnView == null) {
            break missingIdAppwidgetToolCountChipLeftPreview;
        
        }

        
        // Reached only when all five views were found; they go to the constructor in parameter
        // order.
        return new AppwidgetToolCountChipLeftPreviewBinding(
            (RelativeLayout) view,
            
            chip_bg_imgView,
            
            content_tvView,
            
            down_btnView,
            
            head_imgView,
            
            up_btnView
        );
        
        }
        // Logs the unresolved ID by resource name and returns null rather than throwing.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolCountChipLeftPreviewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so parent's layout params apply; addView
        // attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_tool_count_chip_left_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

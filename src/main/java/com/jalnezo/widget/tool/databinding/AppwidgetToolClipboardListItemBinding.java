/*
 * Wraps the clipboard list-item layout: a LinearLayout root holding a FrameLayout, an ImageView
 * and a TextView, each exposed as a final field. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on an existing view. bind
 * looks up the three children by ID in a fixed order. If one is not found, it logs that ID's
 * resource name and returns null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolClipboardListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout clipboardContentLayout;

    public final ImageView clipboardItemStatusIcon;

    public final TextView clipboardItemTitle;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetToolClipboardListItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and attachToParent false, so the returned root is detached and gets
        // no layout params from a container.
        return inflate(inflater, null, false);
    }

    private AppwidgetToolClipboardListItemBinding(
            LinearLayout rootView,

            FrameLayout clipboard_content_layout,

            ImageView clipboard_item_status_icon,

            TextView clipboard_item_title
    ) {
        this.rootView = rootView;

        this.clipboardContentLayout = clipboard_content_layout;

        this.clipboardItemStatusIcon = clipboard_item_status_icon;

        this.clipboardItemTitle = clipboard_item_title;
    }

    public static AppwidgetToolClipboardListItemBinding bind(View view) {
        int missingId;
        // Each failed lookup breaks out of this labeled block straight to the logging code.
        // missingId is set just before each lookup, so after a break it holds the absent ID. For
        // example, with the title absent, the first two lookups succeed, missingId ends as
        // R.id.clipboard_item_title, and that name is logged.
        missingIdAppwidgetToolClipboardListItem:
        {
        missingId =
                R.id.clipboard_content_layout;
        FrameLayout clipboard_content_layoutView =
                (FrameLayout) DeviceUtils.findViewByIdRecursive(
                        R.id.clipboard_content_layout, view);
        if (clipboard_content_layoutView == null) {
            break missingIdAppwidgetToolClipboardListItem;
        
        }

        
        missingId =
                R.id.clipboard_item_status_icon;
        ImageView clipboard_item_status_iconView =
                (ImageView) DeviceUtils.findViewByIdRecursive(
                        R.id.clipboard_item_status_icon, view);
        if (clipboard_item_status_iconView == null) {
            break missingIdAppwidgetToolClipboardListItem;
        
        }

        
        missingId =
                R.id.clipboard_item_title;
        TextView clipboard_item_titleView =
                (TextView) DeviceUtils.findViewByIdRecursive(
                        R.id.clipboard_item_title, view);
        if (clipboard_item_titleView == null) {
            break missingIdAppwidgetToolClipboardListItem;
        
        }

        
        // Reached only when all three lookups returned a view. Casting the passed view itself to
        // LinearLayout throws ClassCastException if the root is some other type.
        return new AppwidgetToolClipboardListItemBinding(
            (LinearLayout) view,
            
            clipboard_content_layoutView,
            
            clipboard_item_status_iconView,
            
            clipboard_item_titleView
        );
        
        }
        // Returns null rather than throwing, so callers of bind and inflate must check the result.
        DebugLog.log("Missing required view with ID: "
                .concat(view.getResources().getResourceName(
                    missingId
                
                )));
        return null;
    }

    public static AppwidgetToolClipboardListItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent supply layout params, while
        // addView below does any attaching. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.appwidget_tool_clipboard_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds typed fields for the seven views of the item_search_widget_layout layout under a
 * LinearLayout root. These are a click button, a text view for the mini_sdk_unsupport id, a new
 * mark image, a shape image, a title bar, the widget name and a DiscoverWidgetViewer. inflate
 * builds and optionally attaches the tree before delegating to bind. bind searches the ids in
 * alphabetical order of their names and returns null after logging if any is absent.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemSearchWidgetLayoutBinding implements ViewBinding {
    public final Button clickLayout;
    public final TextView miniSdkUnsupport;
    public final ImageView newMark;
    public final ImageView shape;
    public final RelativeLayout titleLayout;
    public final TextView widgetName;
    public final DiscoverWidgetViewer widgetViewer;
    /**
     * Private root, the same object passed to bind.
     */
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and without attachment, so no parent layout params apply.
     */
    public static ItemSearchWidgetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemSearchWidgetLayoutBinding(LinearLayout rootView, Button clickLayout, TextView miniSdkUnsupport, ImageView newMark, ImageView shape, RelativeLayout titleLayout, TextView widgetName, DiscoverWidgetViewer widgetViewer) {
        this.rootView = rootView;
        this.clickLayout = clickLayout;
        this.miniSdkUnsupport = miniSdkUnsupport;
        this.newMark = newMark;
        this.shape = shape;
        this.titleLayout = titleLayout;
        this.widgetName = widgetName;
        this.widgetViewer = widgetViewer;
    }

    /**
     * Callers must handle a null result, which means some child id was not found. Views found but
     * of the wrong class throw ClassCastException instead. For example, a widget_viewer that is
     * not a DiscoverWidgetViewer throws rather than returning null.
     */
    public static ItemSearchWidgetLayoutBinding bind(View rootView) {
        // i always holds the id of the most recent lookup. If new_mark is missing, the chain stops
        // there, the four later ids are not searched, and the log names new_mark.
        int i = R.id.click_layout;
        Button clickLayout = (Button) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (clickLayout != null) {
            i = R.id.mini_sdk_unsupport;
            TextView miniSdkUnsupport = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (miniSdkUnsupport != null) {
                i = R.id.new_mark;
                ImageView newMark = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (newMark != null) {
                    i = R.id.shape;
                    ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
                    if (shape != null) {
                        i = R.id.title_layout;
                        RelativeLayout titleLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(i, rootView);
                        if (titleLayout != null) {
                            i = R.id.widget_name;
                            TextView widgetName = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                            if (widgetName != null) {
                                i = R.id.widget_viewer;
                                DiscoverWidgetViewer widgetViewer = (DiscoverWidgetViewer) DeviceUtils.findViewByIdRecursive(i, rootView);
                                if (widgetViewer != null) {
                                    // The root must be a LinearLayout, otherwise this cast throws
                                    // ClassCastException.
                                    return new ItemSearchWidgetLayoutBinding((LinearLayout) rootView, clickLayout, miniSdkUnsupport, newMark, shape, titleLayout, widgetName, widgetViewer);
                                }
                            }
                        }
                    }
                }
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemSearchWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than the parent. That root
        // is what bind needs, and attaching happens below only when requested.
        View root = inflater.inflate(R.layout.item_search_widget_layout, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

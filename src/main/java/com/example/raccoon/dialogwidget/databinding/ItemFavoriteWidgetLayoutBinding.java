/*
 * Binds the seven named views of the item_favorite_widget_layout layout (a card, a click button,
 * install text, a shape image, a title bar, the widget name and an AddedWidgetViewer) to final
 * fields under a LinearLayout root. The inflate overloads create the tree, optionally add it to a
 * parent, and delegate to bind. bind resolves every id from the root in alphabetical order of the
 * id names, which is also the constructor's argument order. It succeeds only if all seven are
 * present and returns null after a log line otherwise.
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
import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemFavoriteWidgetLayoutBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final Button clickLayout;
    public final TextView installTv;
    public final ImageView shape;
    public final RelativeLayout titleLayout;
    public final TextView widgetName;
    public final AddedWidgetViewer widgetViewer;
    /**
     * Only reachable through getRoot. It is the same object bind received.
     */
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflating with no parent and no attachment. The resulting root has no
     * parent-derived layout params.
     */
    public static ItemFavoriteWidgetLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemFavoriteWidgetLayoutBinding(LinearLayout rootView, MaterialCardView cardView, Button clickLayout, TextView installTv, ImageView shape, RelativeLayout titleLayout, TextView widgetName, AddedWidgetViewer widgetViewer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clickLayout = clickLayout;
        this.installTv = installTv;
        this.shape = shape;
        this.titleLayout = titleLayout;
        this.widgetName = widgetName;
        this.widgetViewer = widgetViewer;
    }

    /**
     * The result is null when any of the seven ids is not found, so callers must guard it. A found
     * view of the wrong class, such as a widget_viewer that is not an AddedWidgetViewer, throws
     * ClassCastException rather than returning null.
     */
    public static ItemFavoriteWidgetLayoutBinding bind(View rootView) {
        // Each step overwrites i before its lookup and stops at the first null, leaving i set to
        // the missing id. For example, if install_tv is absent, shape, title_layout, widget_name
        // and widget_viewer are never searched, and the logged name is the install_tv resource.
        // getResourceName throws Resources.NotFoundException if that id is not a known resource.
        int i = R.id.card_view;
        MaterialCardView cardView = (MaterialCardView) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (cardView != null) {
            i = R.id.click_layout;
            Button clickLayout = (Button) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (clickLayout != null) {
                i = R.id.install_tv;
                TextView installTv = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (installTv != null) {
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
                                AddedWidgetViewer widgetViewer = (AddedWidgetViewer) DeviceUtils.findViewByIdRecursive(i, rootView);
                                if (widgetViewer != null) {
                                    // Casting the root to LinearLayout throws ClassCastException
                                    // if bind is handed a different root type.
                                    return new ItemFavoriteWidgetLayoutBinding((LinearLayout) rootView, cardView, clickLayout, installTv, shape, titleLayout, widgetName, widgetViewer);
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

    public static ItemFavoriteWidgetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root itself and not the parent.
        // The parent, if any, still supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_favorite_widget_layout, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds typed references to the action text, icon, name and tagline views of the
 * item_app_union_recommend layout, whose root is a LinearLayout. Both inflate overloads build the
 * tree, attach it to the parent only when asked, and then pass the root to bind. bind looks up the
 * four child ids in a fixed order and returns either a filled binding or null after logging. Once
 * built, an instance only hands out the same view references and never changes them.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemAppUnionRecommendBinding implements ViewBinding {
    public final TextView appUnionItemAction;
    public final ImageView appUnionItemIcon;
    public final TextView appUnionItemName;
    public final TextView appUnionItemTagline;
    /**
     * Private and exposed through getRoot. It is the exact view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and attachToParent false, so the tree is inflated without a parent's
     * layout params and stays detached.
     */
    public static ItemAppUnionRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    private ItemAppUnionRecommendBinding(LinearLayout rootView, TextView appUnionItemAction, ImageView appUnionItemIcon, TextView appUnionItemName, TextView appUnionItemTagline) {
        this.rootView = rootView;
        this.appUnionItemAction = appUnionItemAction;
        this.appUnionItemIcon = appUnionItemIcon;
        this.appUnionItemName = appUnionItemName;
        this.appUnionItemTagline = appUnionItemTagline;
    }

    /**
     * Returns null rather than throwing when a child id is not found, so every caller has to check
     * the result. A root that is not a LinearLayout, or a view found under an id but of another
     * class, fails with ClassCastException instead.
     */
    public static ItemAppUnionRecommendBinding bind(View rootView) {
        // i is reassigned before each lookup, so at the log it holds the first id that came back
        // null. For example, if the icon is missing, the name and tagline are never searched and
        // the message names the icon's id.
        int i = R.id.app_union_item_action;
        TextView appUnionItemAction = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
        if (appUnionItemAction != null) {
            i = R.id.app_union_item_icon;
            ImageView appUnionItemIcon = (ImageView) DeviceUtils.findViewByIdRecursive(i, rootView);
            if (appUnionItemIcon != null) {
                i = R.id.app_union_item_name;
                TextView appUnionItemName = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                if (appUnionItemName != null) {
                    i = R.id.app_union_item_tagline;
                    TextView appUnionItemTagline = (TextView) DeviceUtils.findViewByIdRecursive(i, rootView);
                    if (appUnionItemTagline != null) {
                        return new ItemAppUnionRecommendBinding((LinearLayout) rootView, appUnionItemAction, appUnionItemIcon, appUnionItemName, appUnionItemTagline);
                    }
                }
            }
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    public static ItemAppUnionRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent then only supplies layout
        // params, and inflate returns the new root rather than the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.item_app_union_recommend, parent, false);
        // Passing true with a null parent throws NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the activity_login layout, whose root is a LinearLayout, to five typed child references.
 * inflate creates the view tree and hands it to bind. bind looks up the children in a fixed order;
 * unless all five are found, it logs the first missing ID and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Child view whose ID is root. It is a separate field from rootView, the layout's top-level
     * LinearLayout returned by getRoot.
     */
    public final FrameLayout root;
    public final TextView tipTv;
    public final Toolbar toolbar;
    public final LinearLayout topWrap;
    public final TextView welcomeTv;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivityLoginBinding(LinearLayout rootView, FrameLayout root, TextView tipTv,
            Toolbar toolbar, LinearLayout topWrap, TextView welcomeTv) {
        this.rootView = rootView;
        this.root = root;
        this.tipTv = tipTv;
        this.toolbar = toolbar;
        this.topWrap = topWrap;
        this.welcomeTv = welcomeTv;
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // Lookup order decides which ID is logged: if both tip_tv and welcome_tv are missing, only
        // tip_tv is reported.
        missingId: {
            id = R.id.root;
            FrameLayout root = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.root, rootView);
            if (root == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.tip_tv, rootView);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The cast is to the AndroidX Toolbar, so a view of another Toolbar class under this
            // ID would fail with ClassCastException.
            Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_wrap;
            LinearLayout topWrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.top_wrap, rootView);
            if (topWrap == null) {
                break missingId;
            }

            id = R.id.welcome_tv;
            TextView welcomeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.welcome_tv, rootView);
            if (welcomeTv == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, root, tipTv, toolbar, topWrap,
                    welcomeTv);
        }
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, and the parent, if any, only supplies
        // LayoutParams. The root is added below when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

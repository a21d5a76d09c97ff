/*
 * Gives typed access to the activity_main layout: a RelativeLayout root with a content
 * FrameLayout, a divider, a second RelativeLayout and a menu bar with four navigation entries. The
 * inflate overloads create the tree and delegate to bind, which resolves each of the eight
 * children by ID in declaration order. A binding exists only when all eight resolve. Otherwise
 * bind logs the resource name of the first missing ID and returns null, and inflate returns that
 * null as well.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Top-level RelativeLayout returned by getRoot. It is a separate field from fullContainer,
     * which bind finds by ID rather than taking from the root argument.
     */
    private final RelativeLayout rootView;

    public final FrameLayout container;
    /**
     * Typed as plain View, so bind stores it without a cast.
     */
    public final View divider;
    public final RelativeLayout fullContainer;
    public final LinearLayout menuBar;
    public final LinearLayout navMenuDiscover;
    public final LinearLayout navMenuEdit;
    public final LinearLayout navMenuFloatBall;
    public final LinearLayout navMenuMy;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): nothing is attached and no parent supplies
     * LayoutParams.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivityMainBinding(RelativeLayout rootView, FrameLayout container, View divider,
            RelativeLayout fullContainer, LinearLayout menuBar, LinearLayout navMenuDiscover,
            LinearLayout navMenuEdit, LinearLayout navMenuFloatBall, LinearLayout navMenuMy) {
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.fullContainer = fullContainer;
        this.menuBar = menuBar;
        this.navMenuDiscover = navMenuDiscover;
        this.navMenuEdit = navMenuEdit;
        this.navMenuFloatBall = navMenuFloatBall;
        this.navMenuMy = navMenuMy;
    }

    /**
     * Returns null instead of throwing when an ID is absent. A view present under an ID but of
     * another class fails with ClassCastException at its cast.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that after a break it still holds the ID that
            // failed.
            id = R.id.container;
            FrameLayout container = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.container, rootView);
            if (container == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = DeviceUtils.findViewByIdRecursive(R.id.divider, rootView);
            if (divider == null) {
                break missingId;
            }

            id = R.id.full_container;
            RelativeLayout fullContainer = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.full_container, rootView);
            if (fullContainer == null) {
                break missingId;
            }

            id = R.id.menu_bar;
            LinearLayout menuBar = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.menu_bar, rootView);
            if (menuBar == null) {
                break missingId;
            }

            id = R.id.nav_menu_discover;
            LinearLayout navMenuDiscover = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.nav_menu_discover, rootView);
            if (navMenuDiscover == null) {
                break missingId;
            }

            id = R.id.nav_menu_edit;
            LinearLayout navMenuEdit = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.nav_menu_edit, rootView);
            if (navMenuEdit == null) {
                break missingId;
            }

            id = R.id.nav_menu_float_ball;
            LinearLayout navMenuFloatBall = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.nav_menu_float_ball, rootView);
            if (navMenuFloatBall == null) {
                break missingId;
            }

            id = R.id.nav_menu_my;
            LinearLayout navMenuMy = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.nav_menu_my, rootView);
            if (navMenuMy == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new ActivityMainBinding((RelativeLayout) rootView, container, divider, fullContainer,
                    menuBar, navMenuDiscover, navMenuEdit, navMenuFloatBall, navMenuMy);
        }
        // getResourceName gives the full package:type/entry name. It throws
        // Resources.NotFoundException if the ID is not in the root's resources.
        DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens by hand below, before bind
        // runs. On a null result the root has therefore already been added to the parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

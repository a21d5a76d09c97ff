/*
 * Inflates a LinearLayout-rooted screen holding a RecyclerView, a SideBar and an input wrapper,
 * and keeps references to them in final fields. inflate creates the view tree and hands it to
 * bind, which looks up the three views in a fixed order. If any lookup fails, bind logs the
 * resource name of the first missing view and returns null instead of a binding.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartFragmentAlipayMiniAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final LinearLayout wrapInputAppid;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    private ActivityQuickStartFragmentAlipayMiniAppBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SideBar sideBar,
            @NonNull LinearLayout wrapInputAppid) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.wrapInputAppid = wrapInputAppid;
    }

    @NonNull
    public static ActivityQuickStartFragmentAlipayMiniAppBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that when the chain fails it holds the ID that
        // failed. For example, if recycler_view and side_bar are found but wrap_input_appid is
        // not, the log reports wrap_input_appid.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
            if (recyclerView != null) {
                id = R.id.side_bar;
                SideBar sideBar = DeviceUtils.findViewByIdRecursive(R.id.side_bar, rootView);
                if (sideBar != null) {
                    id = R.id.wrap_input_appid;
                    LinearLayout wrapInputAppid = DeviceUtils.findViewByIdRecursive(R.id.wrap_input_appid, rootView);
                    if (wrapInputAppid != null) {
                        // Reaching this line means all three lookups succeeded; the root cast
                        // throws ClassCastException if the tree is not rooted in a LinearLayout.
                        return new ActivityQuickStartFragmentAlipayMiniAppBinding((LinearLayout) rootView, recyclerView, sideBar, wrapInputAppid);
                    }
                }
            }
            break missingId;
        }
        DebugLog.e("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityQuickStartFragmentAlipayMiniAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that adding to the parent happens only through the
        // explicit branch below.
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

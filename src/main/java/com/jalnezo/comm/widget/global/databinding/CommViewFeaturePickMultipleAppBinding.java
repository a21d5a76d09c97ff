/*
 * Binds the comm_view_feature_pick_multiple_app tree: normal and vip title TextViews and a
 * pick_apps_layout FrameLayout under a LinearLayout root. The inflate overloads produce the tree
 * and hand it to bind. bind checks the three children in order and builds the binding or returns
 * null after logging the first absent id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeaturePickMultipleAppBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView normalTitleTv;

  /**
   * A FrameLayout container from the layout; the binding only holds the reference and adds nothing
   * to it.
   */
  public final FrameLayout pickAppsLayout;

  public final TextView vipTitleTv;

  private CommViewFeaturePickMultipleAppBinding(LinearLayout rootView, TextView normalTitleTv, FrameLayout pickAppsLayout, TextView vipTitleTv) {
    this.rootView = rootView;
    this.normalTitleTv = normalTitleTv;
    this.pickAppsLayout = pickAppsLayout;
    this.vipTitleTv = vipTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeaturePickMultipleAppBinding inflate(LayoutInflater inflater) {
    // Detached inflate, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  public static CommViewFeaturePickMultipleAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root itself; attaching is
    // then done by hand on request.
    View root = inflater.inflate(R.layout.comm_view_feature_pick_multiple_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeaturePickMultipleAppBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView normalTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.normal_title_tv, rootView);
      if (normalTitleTv == null) {
        id = R.id.normal_title_tv;
        break missingId;
      }

      FrameLayout pickAppsLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.pick_apps_layout, rootView);
      if (pickAppsLayout == null) {
        id = R.id.pick_apps_layout;
        break missingId;
      }

      // Last check, so vip_title_tv is reported only when both earlier children exist.
      TextView vipTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_title_tv, rootView);
      if (vipTitleTv == null) {
        id = R.id.vip_title_tv;
        break missingId;
      }

      // Casting the root needs it to be a LinearLayout; a different root type throws here even
      // after every child was found.
      return new CommViewFeaturePickMultipleAppBinding((LinearLayout) rootView, normalTitleTv, pickAppsLayout, vipTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

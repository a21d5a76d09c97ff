/*
 * Binds a layout whose LinearLayout root holds a FrameLayout and two TextViews. inflate creates
 * the tree and passes the root to bind. bind resolves the three children in field order and either
 * builds the binding or logs the first missing id and returns null.
 */
package com.jalnezo.widget.mihoyo.databinding;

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

public final class AppwidgetMihoyoViewFeatureGameRoleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout chooseLayout;

  public final TextView detailTv;

  public final TextView featureTitleTv;

  private AppwidgetMihoyoViewFeatureGameRoleBinding(LinearLayout rootView, FrameLayout chooseLayout, TextView detailTv, TextView featureTitleTv) {
    this.rootView = rootView;
    this.chooseLayout = chooseLayout;
    this.detailTv = detailTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMihoyoViewFeatureGameRoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetMihoyoViewFeatureGameRoleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes layout params. The addView below attaches
    // the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_view_feature_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetMihoyoViewFeatureGameRoleBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Here the title view is looked up last. With both choose_layout and feature_title_tv
      // missing, only choose_layout is reported and feature_title_tv is never searched.
      FrameLayout chooseLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_layout, rootView);
      if (chooseLayout == null) {
        id = R.id.choose_layout;
        break missingId;
      }

      TextView detailTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.detail_tv, rootView);
      if (detailTv == null) {
        id = R.id.detail_tv;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AppwidgetMihoyoViewFeatureGameRoleBinding((LinearLayout) rootView, chooseLayout, detailTv, featureTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

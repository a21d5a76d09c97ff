/*
 * Binds a layout whose LinearLayout root holds two TextViews, a FrameLayout, an ImageView and a
 * nested LinearLayout. inflate builds the tree and passes the root to bind, which resolves the
 * five children in field order. The first null lookup stops the search, is logged by resource
 * name, and makes bind return null.
 */
package com.jalnezo.widget.mihoyo.databinding;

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

public final class AppwidgetMihoyoViewFeatureLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView apkLabel;

  public final FrameLayout chooseLayout;

  /**
   * Typed as ImageView, so a view of another type with this id fails its cast in bind rather than
   * counting as missing.
   */
  public final ImageView clear;

  public final TextView featureTitleTv;

  public final LinearLayout wrapApk;

  private AppwidgetMihoyoViewFeatureLoginBinding(LinearLayout rootView, TextView apkLabel, FrameLayout chooseLayout, ImageView clear, TextView featureTitleTv, LinearLayout wrapApk) {
    this.rootView = rootView;
    this.apkLabel = apkLabel;
    this.chooseLayout = chooseLayout;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
    this.wrapApk = wrapApk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetMihoyoViewFeatureLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetMihoyoViewFeatureLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; the explicit addView below attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_view_feature_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetMihoyoViewFeatureLoginBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView apkLabel = (TextView) DeviceUtils.findViewByIdRecursive(R.id.apk_label, rootView);
      if (apkLabel == null) {
        id = R.id.apk_label;
        break missingId;
      }

      FrameLayout chooseLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_layout, rootView);
      if (chooseLayout == null) {
        id = R.id.choose_layout;
        break missingId;
      }

      // Example: with clear and wrap_apk both missing, apk_label and choose_layout are found and
      // id becomes R.id.clear. The last two lookups never run, so wrap_apk goes unreported.
      ImageView clear = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.clear, rootView);
      if (clear == null) {
        id = R.id.clear;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      LinearLayout wrapApk = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.wrap_apk, rootView);
      if (wrapApk == null) {
        id = R.id.wrap_apk;
        break missingId;
      }

      // All five children are non-null here; the root cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new AppwidgetMihoyoViewFeatureLoginBinding((LinearLayout) rootView, apkLabel, chooseLayout, clear, featureTitleTv, wrapApk);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

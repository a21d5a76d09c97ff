/*
 * Binds a LinearLayout-rooted row holding an ImageView and TextView for an app's icon and label, a
 * FrameLayout named appListBtnLayout, a clear ImageView and a title TextView. Either inflate
 * overload inflates the layout detached and adds it to the parent only on request, then hands the
 * root to bind. bind resolves the five children in declaration order and builds the binding only
 * when all exist. Otherwise it logs the first missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureLaunchAppBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView apkIcon;

  public final TextView apkLabel;

  public final FrameLayout appListBtnLayout;

  public final ImageView clear;

  public final TextView featureTitleTv;

  private CommViewFeatureLaunchAppBinding(LinearLayout rootView, ImageView apkIcon,
      TextView apkLabel, FrameLayout appListBtnLayout, ImageView clear,
      TextView featureTitleTv) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.appListBtnLayout = appListBtnLayout;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureLaunchAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureLaunchAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.comm_view_feature_launch_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureLaunchAppBinding bind(View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves it on the missing view. If apk_label is
      // absent, for example, the lookups for app_list_btn_layout, clear and feature_title_tv never
      // run.
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.app_list_btn_layout;
      // A null result breaks out, while a view of another type with this ID throws
      // ClassCastException at the cast.
      FrameLayout appListBtnLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (appListBtnLayout == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clear == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a LinearLayout.
      return new CommViewFeatureLaunchAppBinding((LinearLayout) rootView, apkIcon, apkLabel,
          appListBtnLayout, clear, featureTitleTv);
    }
    // getResourceName makes the logged message readable and throws Resources.NotFoundException for
    // an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

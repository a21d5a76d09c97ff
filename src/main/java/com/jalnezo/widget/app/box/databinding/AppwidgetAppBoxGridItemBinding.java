/*
 * Binds one grid cell layout, appwidget_app_box_grid_item, to typed fields. The fields hold an
 * icon, two text views, a background image and the FrameLayout root. inflate inflates the layout
 * and hands the root to bind. bind looks up the five child views in order and returns an instance
 * only when all are present; on the first miss it logs the ID's resource name and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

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

public final class AppwidgetAppBoxGridItemBinding implements ViewBinding {
  /**
   * Same object as parentLayout; it is kept separately so that getRoot can return it.
   */
  private final FrameLayout rootView;

  public final ImageView appIconImg;

  public final LinearLayout appIconLayout;

  public final TextView appNameTv;

  public final TextView appUsageTv;

  public final ImageView bgImg;

  public final FrameLayout parentLayout;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private AppwidgetAppBoxGridItemBinding(FrameLayout rootView, ImageView appIconImg,
      LinearLayout appIconLayout, TextView appNameTv, TextView appUsageTv, ImageView bgImg,
      FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appIconLayout = appIconLayout;
    this.appNameTv = appNameTv;
    this.appUsageTv = appUsageTv;
    this.bgImg = bgImg;
    this.parentLayout = parentLayout;
  }

  public static AppwidgetAppBoxGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static AppwidgetAppBoxGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View view = inflater.inflate(R.layout.appwidget_app_box_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }


  public static AppwidgetAppBoxGridItemBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so breaking out leaves id at the first
    // child that could not be found, for example R.id.app_name_tv if the name text view is absent.
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = DeviceUtils.findViewByIdRecursive(R.id.app_icon_img, rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_icon_layout;
      LinearLayout appIconLayout = DeviceUtils.findViewByIdRecursive(R.id.app_icon_layout, rootView);
      if (appIconLayout == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = DeviceUtils.findViewByIdRecursive(R.id.app_name_tv, rootView);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_usage_tv;
      TextView appUsageTv = DeviceUtils.findViewByIdRecursive(R.id.app_usage_tv, rootView);
      if (appUsageTv == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = DeviceUtils.findViewByIdRecursive(R.id.bg_img, rootView);
      if (bgImg == null) {
        break missingId;
      }

      // Unlike the container layouts, the root cast comes after all lookups; it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new AppwidgetAppBoxGridItemBinding((FrameLayout) rootView, appIconImg, appIconLayout,
          appNameTv, appUsageTv, bgImg, parentLayout);
    }
    // The failed ID is turned into its resource name for the log, and the method then returns
    // null, so callers must null-check.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the sortable app list item, a frame root with an app icon image and an app title text,
 * with the root exposed a second time as parentLayout. Icon and title are required and checked in
 * that order; the first absent one ends the lookup, and bind returns null after logging its
 * resource name. Both inflate overloads inflate without attaching, optionally add the root to the
 * given parent, and finish through bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemSortMultipleAppListLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView appIconImg;

  public final TextView appTitleTv;

  public final FrameLayout parentLayout;

  public static ItemSortMultipleAppListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ItemSortMultipleAppListLayoutBinding(FrameLayout rootView, ImageView appIconImg,
      TextView appTitleTv, FrameLayout parentLayout) {
    this.rootView = rootView;
    this.appIconImg = appIconImg;
    this.appTitleTv = appTitleTv;
    this.parentLayout = parentLayout;
  }

  public static ItemSortMultipleAppListLayoutBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.app_icon_img;
      ImageView appIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (appIconImg == null) {
        break missingId;
      }

      id = R.id.app_title_tv;
      TextView appTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (appTitleTv == null) {
        break missingId;
      }

      // The root view doubles as the parent layout.
      @SuppressWarnings("UnnecessaryLocalVariable")
      FrameLayout parentLayout = (FrameLayout) rootView;

      return new ItemSortMultipleAppListLayoutBinding((FrameLayout) rootView, appIconImg, appTitleTv,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ItemSortMultipleAppListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_multiple_app_list_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the one-argument inflate passes false and so never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}

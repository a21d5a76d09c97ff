/*
 * Gives typed access to a frame-rooted item layout holding two image views, img and imgCheck. Both
 * inflate overloads end in bind, which looks up each child by ID and builds an instance only when
 * every one is found. Otherwise it logs the first missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureHeadPictureItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView img;

  public final ImageView imgCheck;

  private CommViewFeatureHeadPictureItemBinding(FrameLayout rootView, ImageView img,
      ImageView imgCheck) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeadPictureItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHeadPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_head_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHeadPictureItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. For example, if img exists but img_check does not, the log reports img_check.
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgCheck == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the given root is not a FrameLayout.
      return new CommViewFeatureHeadPictureItemBinding((FrameLayout) rootView, img, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

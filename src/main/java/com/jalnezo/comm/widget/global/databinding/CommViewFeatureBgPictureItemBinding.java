/*
 * Wraps the comm_view_feature_bg_picture_item layout: a FrameLayout root with three ImageViews
 * named add, img and imgCheck. inflate creates the tree and delegates to bind. bind resolves the
 * ids in order (add, img, img_check) and yields null after logging the first missing one.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgPictureItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView add;

  public final ImageView img;

  public final ImageView imgCheck;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root with no parent: no layout params from a container and no attachment.
   */
  public static CommViewFeatureBgPictureItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgPictureItemBinding(FrameLayout rootView, ImageView add, ImageView img,
      ImageView imgCheck) {
    this.rootView = rootView;
    this.add = add;
    this.img = img;
    this.imgCheck = imgCheck;
  }

  public static CommViewFeatureBgPictureItemBinding bind(View view) {
    int id;
    // id is updated before each of the three lookups. If img is missing, for example, add has
    // already been found but is dropped, img is logged, and img_check is not searched.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.add, view);
      if (add == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img, view);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img_check, view);
      if (imgCheck == null) {
        break missingId;
      }

      // Reached only with all three ImageViews non-null. The root must be a FrameLayout for the
      // cast.
      return new CommViewFeatureBgPictureItemBinding((FrameLayout) view, add, img, imgCheck);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgPictureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Can return null, and in that case the root may already sit inside the parent.
    return bind(root);
  }
}

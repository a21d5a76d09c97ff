/*
 * Binds the comm_view_feature_bg_picture_more_bottomsheet_item layout, whose root is a
 * RelativeLayout holding three ImageViews. inflate inflates the layout, attaches it to a parent
 * only when requested, and passes the root to bind. bind resolves img, shape and vip_flag_img in
 * that order, returning a filled instance or, on the first miss, logging the id's resource name
 * and returning null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgPictureMoreBottomsheetItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView img;

  public final ImageView shape;

  public final ImageView vipFlagImg;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is standalone.
   */
  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgPictureMoreBottomsheetItemBinding(RelativeLayout rootView, ImageView img,
      ImageView shape, ImageView vipFlagImg) {
    this.rootView = rootView;
    this.img = img;
    this.shape = shape;
    this.vipFlagImg = vipFlagImg;
  }

  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding bind(View view) {
    int id;
    // id holds whichever lookup is in progress. If shape is missing, for example, img has been
    // found but is discarded, shape is logged, and vip_flag_img is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img, view);
      if (img == null) {
        break missingId;
      }

      id = R.id.shape;
      ImageView shape = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.shape, view);
      if (shape == null) {
        break missingId;
      }

      id = R.id.vip_flag_img;
      ImageView vipFlagImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.vip_flag_img, view);
      if (vipFlagImg == null) {
        break missingId;
      }

      // Requires the view given to bind to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new CommViewFeatureBgPictureMoreBottomsheetItemBinding((RelativeLayout) view, img,
          shape, vipFlagImg);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgPictureMoreBottomsheetItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_more_bottomsheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null result from bind is returned unchanged to the caller.
    return bind(root);
  }
}

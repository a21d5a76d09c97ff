/*
 * Provides typed access to the views of the appwidget_picture_image_default layout: a choose_pic
 * text, the icon and background images, square, and the two widget layouts. inflate creates the
 * tree, and bind resolves six views by id in a fixed order while reusing the root as parentLayout.
 * Construction happens only when every lookup succeeds; otherwise bind logs the first missing id's
 * resource name and returns null.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureImageDefaultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView choosePic;

  public final ImageView iconImg;

  /**
   * Not a separate view: bind stores the cast root here, so it equals rootView.
   */
  public final RelativeLayout parentLayout;

  public final ImageView picBgImg;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetPictureImageDefaultBinding(RelativeLayout rootView,
      TextView choosePic, ImageView iconImg, RelativeLayout parentLayout,
      ImageView picBgImg, ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.choosePic = choosePic;
    this.iconImg = iconImg;
    this.parentLayout = parentLayout;
    this.picBgImg = picBgImg;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureImageDefaultBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not applied to any container
    // yet.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureImageDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_image_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureImageDefaultBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id always tracks the lookup in progress, so a break after it reports the right name; if
      // pic_bg_img were missing, choose_pic and icon_img are discarded and pic_bg_img is logged.
      id = R.id.choose_pic;
      TextView choosePic = (TextView) DeviceUtils.findViewByIdRecursive(R.id.choose_pic, rootView);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.icon_img, rootView);
      if (iconImg == null) {
        break missingId;
      }

      // The root is cast directly and no id is set; a root that is not a RelativeLayout throws
      // here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.pic_bg_img;
      ImageView picBgImg = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.pic_bg_img, rootView);
      if (picBgImg == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.square, rootView);
      if (square == null) {
        break missingId;
      }

      id = R.id.wgt_top_layout;
      FrameLayout wgtTopLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_top_layout, rootView);
      if (wgtTopLayout == null) {
        break missingId;
      }

      id = R.id.wgt_view_layout;
      RelativeLayout wgtViewLayout = (RelativeLayout) DeviceUtils.findViewByIdRecursive(R.id.wgt_view_layout, rootView);
      if (wgtViewLayout == null) {
        break missingId;
      }

      return new AppwidgetPictureImageDefaultBinding((RelativeLayout) rootView, choosePic, iconImg,
          parentLayout, picBgImg, square, wgtTopLayout, wgtViewLayout);
    }
    // getResourceName gives the package:type/entry form of id, making the log identify which view
    // was absent.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

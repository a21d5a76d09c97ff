/*
 * Maps the appwidget_picture_new_image layout onto typed fields, including two separate click
 * frames. inflate builds the tree and passes the root to bind, which finds six views by id in
 * order and uses the root itself as parentLayout. If any lookup returns null, bind stops, logs
 * that view's resource name and returns null instead of a binding.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureNewImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  public final FrameLayout clickLayout;

  /**
   * Holds the same view as rootView, assigned from the cast root in bind.
   */
  public final RelativeLayout parentLayout;

  public final FrameLayout randomClickLayout;

  public final ImageView square;

  public final FrameLayout wgtTopLayout;

  public final RelativeLayout wgtViewLayout;

  private AppwidgetPictureNewImageBinding(RelativeLayout rootView,
      FrameLayout bgLayout, FrameLayout clickLayout,
      RelativeLayout parentLayout, FrameLayout randomClickLayout,
      ImageView square, FrameLayout wgtTopLayout,
      RelativeLayout wgtViewLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickLayout = clickLayout;
    this.parentLayout = parentLayout;
    this.randomClickLayout = randomClickLayout;
    this.square = square;
    this.wgtTopLayout = wgtTopLayout;
    this.wgtViewLayout = wgtViewLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetPictureNewImageBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, yielding a detached root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view hierarchy from the given parent.
   *
   * @param parent the parent into which this view should be inflated.
   * @param attachToParent {@code true} if the inflated view hierarchy should be attached to the
   *     {@code parent}.
   */
  public static AppwidgetPictureNewImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below is the sole attach step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_picture_new_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetPictureNewImageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the log accurate; with random_click_layout missing,
      // id is R.id.random_click_layout and the frames found before it are discarded.
      id = R.id.bg_layout;
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      FrameLayout clickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.click_layout, rootView);
      if (clickLayout == null) {
        break missingId;
      }

      // Root cast, not looked up; a root of any other type raises ClassCastException instead of
      // the logged null.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.random_click_layout;
      FrameLayout randomClickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.random_click_layout, rootView);
      if (randomClickLayout == null) {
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

      return new AppwidgetPictureNewImageBinding((RelativeLayout) rootView, bgLayout, clickLayout,
          parentLayout, randomClickLayout, square, wgtTopLayout, wgtViewLayout);
    }
    // Reached only on a break, so id names exactly the first view that could not be found.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

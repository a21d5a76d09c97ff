/*
 * Binds the comm_view_feature_picture tree. It holds a choose_pic FrameLayout, a preview_image
 * ImageView, a preview_image_layout FrameLayout and a title TextView, all under a LinearLayout
 * root. inflate creates the tree, attaches it when asked and delegates to bind. bind finds all
 * four children once, in field order, and returns either a holder with every field set or null.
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
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeaturePictureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout choosePic;

  /**
   * previewImage and previewImageLayout are separate ids and separate lookups; finding one does
   * not imply the other.
   */
  public final ImageView previewImage;

  public final FrameLayout previewImageLayout;

  public final TextView title;

  private CommViewFeaturePictureBinding(LinearLayout rootView, FrameLayout choosePic, ImageView previewImage, FrameLayout previewImageLayout, TextView title) {
    this.rootView = rootView;
    this.choosePic = choosePic;
    this.previewImage = previewImage;
    this.previewImageLayout = previewImageLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeaturePictureBinding inflate(LayoutInflater inflater) {
    // No parent: the root comes back unattached without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static CommViewFeaturePictureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater returning the layout root itself; with true it would return the
    // parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.comm_view_feature_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeaturePictureBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      FrameLayout choosePic = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_pic, rootView);
      if (choosePic == null) {
        id = R.id.choose_pic;
        break missingId;
      }

      ImageView previewImage = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.preview_image, rootView);
      if (previewImage == null) {
        id = R.id.preview_image;
        break missingId;
      }

      // Looked up after preview_image, so if both preview views are missing only preview_image is
      // logged.
      FrameLayout previewImageLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.preview_image_layout, rootView);
      if (previewImageLayout == null) {
        id = R.id.preview_image_layout;
        break missingId;
      }

      // The id title is generic; the search is limited to this rootView, and the found view must
      // be a TextView or the cast throws.
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // All four children exist here, so a returned binding has no null fields.
      return new CommViewFeaturePictureBinding((LinearLayout) rootView, choosePic, previewImage, previewImageLayout, title);
    }
    // Example: a tree with choose_pic but no preview_image logs a name of the form
    // package:id/preview_image and returns null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

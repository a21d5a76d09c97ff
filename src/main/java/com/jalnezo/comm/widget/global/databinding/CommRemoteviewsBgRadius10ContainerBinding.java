/*
 * Wraps the comm_remoteviews_bg_radius_10_container layout so that its two ImageViews can be used
 * as fields, with the FrameLayout root reached through getRoot. Both inflate overloads defer to
 * bind, which checks img_center_crop and then img_fit_center. bind returns null after logging when
 * either is absent, so callers must test the result.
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

public final class CommRemoteviewsBgRadius10ContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received.
   */
  private final FrameLayout rootView;

  public final ImageView imgCenterCrop;

  public final ImageView imgFitCenter;

  private CommRemoteviewsBgRadius10ContainerBinding(FrameLayout rootView,
      ImageView imgCenterCrop, ImageView imgFitCenter) {
    this.rootView = rootView;
    this.imgCenterCrop = imgCenterCrop;
    this.imgFitCenter = imgFitCenter;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsBgRadius10ContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation and receives the root through addView
   * only when attachToParent is true, which then needs parent to be non-null.
   */
  public static CommRemoteviewsBgRadius10ContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_bg_radius_10_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast of rootView happens only on the success path, so a wrong root type is
   * noticed only when both images exist.
   */
  public static CommRemoteviewsBgRadius10ContainerBinding bind(View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      id = R.id.img_center_crop;
      ImageView imgCenterCrop = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgCenterCrop == null) {
        break missingId;
      }

      id = R.id.img_fit_center;
      ImageView imgFitCenter = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (imgFitCenter == null) {
        break missingId;
      }

      return new CommRemoteviewsBgRadius10ContainerBinding((FrameLayout) rootView, imgCenterCrop,
          imgFitCenter);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // Reports the resource name for whichever of the two ids failed first; the second id is never
    // checked once the first one fails.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

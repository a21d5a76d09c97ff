/*
 * Binds the comm_remoteviews_bg_container layout, whose FrameLayout root holds two ImageViews, one
 * for each scale mode named by the fields. The root is exposed twice, through getRoot and as
 * bgContainer. Both inflate overloads end in bind, which looks up the two images by id and returns
 * null after logging the first one that is missing.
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

public final class CommRemoteviewsBgContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Not searched for: bind assigns the root itself here, so this is the same FrameLayout that
   * getRoot returns.
   */
  public final FrameLayout bgContainer;

  public final ImageView imgCenterCrop;

  public final ImageView imgFitCenter;

  private CommRemoteviewsBgContainerBinding(FrameLayout rootView,
      FrameLayout bgContainer, ImageView imgCenterCrop,
      ImageView imgFitCenter) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.imgCenterCrop = imgCenterCrop;
    this.imgFitCenter = imgFitCenter;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CommRemoteviewsBgContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is inflated with attach false
   * and added afterwards.
   */
  public static CommRemoteviewsBgContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_remoteviews_bg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsBgContainerBinding bind(View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException even
      // if both images exist; this step never takes the error path and leaves id unset.
      FrameLayout bgContainer = (FrameLayout) rootView;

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

      // Reached only when both images were found; the root is passed once as rootView and once as
      // bgContainer.
      return new CommRemoteviewsBgContainerBinding((FrameLayout) rootView, bgContainer,
          imgCenterCrop, imgFitCenter);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // id was assigned before each possible break, so it holds img_center_crop or img_fit_center,
    // whichever lookup failed first.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

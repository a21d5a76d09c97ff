/*
 * Binding for the comm_remoteviews_imageview_center_crop layout, whose root is a single ImageView.
 * That one view is returned by getRoot and also exposed as img, and there are no child lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommRemoteviewsImageviewCenterCropBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView img;

  private CommRemoteviewsImageviewCenterCropBinding(ImageView rootView,
      ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static CommRemoteviewsImageviewCenterCropBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsImageviewCenterCropBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_remoteviews_imageview_center_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsImageviewCenterCropBinding bind(View rootView) {
    // A null root is logged and yields null instead of a binding, so callers must check the
    // result.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // This cast has no type check: a root that is not an ImageView throws ClassCastException.
    ImageView img = (ImageView) rootView;
    return new CommRemoteviewsImageviewCenterCropBinding(img, img);
  }
}

/*
 * Holds the comm_remoteviews_imageview_fit_center layout, which is a lone ImageView. The same view
 * is both the root and the img field, and bind does no id lookups.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class CommRemoteviewsImageviewFitCenterBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView img;

  private CommRemoteviewsImageviewFitCenterBinding(ImageView rootView,
      ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static CommRemoteviewsImageviewFitCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommRemoteviewsImageviewFitCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The addView below does any attaching,
    // so a null parent must be paired with attachToParent false.
    View root = inflater.inflate(R.layout.comm_remoteviews_imageview_fit_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommRemoteviewsImageviewFitCenterBinding bind(View rootView) {
    // Null input is logged with the bare text "rootView" and returns null.
    if (rootView == null) {
        DebugLog.logError("rootView");
        return null;
    }

    // The root is the image itself, and a different view type fails this cast with
    // ClassCastException.
    ImageView img = (ImageView) rootView;
    return new CommRemoteviewsImageviewFitCenterBinding(img, img);
  }
}

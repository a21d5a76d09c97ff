/*
 * Wraps an inflated picture-chooser layout whose root is a LinearLayout and exposes its choose_pic
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind, which looks up the
 * child by id. bind returns either a finished binding or null after logging the missing id's
 * resource name.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetPictureViewFeatureImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout choosePic;

  private AppwidgetPictureViewFeatureImgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout choosePic) {
    this.rootView = rootView;
    this.choosePic = choosePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureViewFeatureImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a failed lookup: a null result records its id and
    // breaks out to the logging code, while success returns from inside the block.
    missingId: {
      FrameLayout choosePic = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_pic, rootView);
      if (choosePic == null) {
        id = R.id.choose_pic;
        break missingId;
      }

      return new AppwidgetPictureViewFeatureImgBinding((LinearLayout) rootView, choosePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

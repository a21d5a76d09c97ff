/*
 * Wraps an inflated picture-source layout with a LinearLayout root and exposes two FrameLayout
 * children, choose_dir and choose_pic. inflate builds the view tree and passes it to bind, which
 * resolves choose_dir first and then choose_pic. If either lookup returns null, its resource name
 * is logged and bind returns null instead of a binding.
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

public final class AppwidgetPictureViewFeatureNewImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chooseDir;

  @NonNull
  public final FrameLayout choosePic;

  private AppwidgetPictureViewFeatureNewImgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chooseDir, @NonNull FrameLayout choosePic) {
    this.rootView = rootView;
    this.chooseDir = chooseDir;
    this.choosePic = choosePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetPictureViewFeatureNewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; a true attachToParent then adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetPictureViewFeatureNewImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout chooseDir = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_dir, rootView);
      if (chooseDir == null) {
        id = R.id.choose_dir;
        break missingId;
      }

      // Reached only when choose_dir was found. A found view whose type is not FrameLayout throws
      // ClassCastException at the cast instead of taking the null path.
      FrameLayout choosePic = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.choose_pic, rootView);
      if (choosePic == null) {
        id = R.id.choose_pic;
        break missingId;
      }

      return new AppwidgetPictureViewFeatureNewImgBinding((LinearLayout) rootView, chooseDir,
          choosePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

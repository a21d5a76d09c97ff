/*
 * Gives typed access to the one ImageView, img, in the appwidget_interesting_rps_single_img
 * layout. inflate inflates that layout and hands the root to bind. bind looks up img and builds
 * the instance only when it exists; otherwise it logs the missing id and returns null.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingRpsSingleImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  private AppwidgetInterestingRpsSingleImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingRpsSingleImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingRpsSingleImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_rps_single_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingRpsSingleImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so a break leaves it naming the missing view for the error
      // path.
      id = R.id.img;
      ImageView img = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.img, rootView);
      if (img == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout root has
      // another type.
      return new AppwidgetInterestingRpsSingleImgBinding((FrameLayout) rootView, img);
    }
    // Runs only when img is not found, so the log always names R.id.img, and null goes back
    // through inflate to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

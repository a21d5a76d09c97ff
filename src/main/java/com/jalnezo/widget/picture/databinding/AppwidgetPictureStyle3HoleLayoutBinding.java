/*
 * Binds the appwidget_picture_style_3_hole_layout, whose FrameLayout root has no children bound by
 * id, so the binding only wraps the root that getRoot returns. inflate builds the view from the
 * layout resource and bind wraps it.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetPictureStyle3HoleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetPictureStyle3HoleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private AppwidgetPictureStyle3HoleLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AppwidgetPictureStyle3HoleLayoutBinding bind(@NonNull View rootView) {
    // This null check is the only validation. A null root is logged and yields null, and a
    // non-null root that is not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }

    return new AppwidgetPictureStyle3HoleLayoutBinding((FrameLayout) rootView);
  }

  @NonNull
  public static AppwidgetPictureStyle3HoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params here; the view is added to root below only when
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.appwidget_picture_style_3_hole_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}

/*
 * Wraps the view_float_ball layout, whose root is itself the ImageView. inflate builds the layout
 * and passes its root to bind, which casts it and stores it as both the root and floatBallView. No
 * child lookup happens, so the two fields hold the same object.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class ViewFloatBallBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView floatBallView;

  private ViewFloatBallBinding(@NonNull ImageView rootView, @NonNull ImageView floatBallView) {
    this.rootView = rootView;
    this.floatBallView = floatBallView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ImageView itself; it joins parent below
    // only when asked.
    View root = inflater.inflate(R.layout.view_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewFloatBallBinding bind(@NonNull View rootView) {
    // A null root is logged and yields null rather than a binding.
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }

    ImageView floatBallView = (ImageView) rootView;

    return new ViewFloatBallBinding((ImageView) rootView, floatBallView);
  }
}

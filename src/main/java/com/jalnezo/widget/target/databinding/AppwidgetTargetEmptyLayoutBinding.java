/*
 * Binds a layout whose root is a FrameLayout and exposes that one view twice, as getRoot() and as
 * parentLayout. inflate inflates the resource and delegates to bind, which does no child lookups,
 * only a null check and a cast.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class AppwidgetTargetEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  private AppwidgetTargetEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTargetEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTargetEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.appwidget_target_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTargetEmptyLayoutBinding bind(View rootView) {
    // A null root is reported to DebugLog with the text rootView, and the method returns null.
    if (rootView == null) {
      DebugLog.reportError("rootView");
      return null;
    }

    FrameLayout parentLayout = (FrameLayout) rootView;

    // Both fields refer to the same view object, so anything set through parentLayout is also seen
    // through getRoot().
    return new AppwidgetTargetEmptyLayoutBinding(parentLayout, parentLayout);
  }
}

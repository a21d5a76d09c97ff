/*
 * Binds the view_widget_preview_failed layout, which exposes no child views. inflate builds the
 * layout and bind wraps its LinearLayout root, so getRoot is all a caller gets from it.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class ViewWidgetPreviewFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewWidgetPreviewFailedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetPreviewFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewWidgetPreviewFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.view_widget_preview_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewWidgetPreviewFailedBinding bind(@NonNull View rootView) {
    // A null root logs and returns null; any other root must be a LinearLayout for the cast below.
    if (rootView == null) {
      DebugLog.logError("rootView");
      return null;
    }

    return new ViewWidgetPreviewFailedBinding((LinearLayout) rootView);
  }
}

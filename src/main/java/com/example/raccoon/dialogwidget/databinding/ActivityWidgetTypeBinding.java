/*
 * Wraps the activity_widget_type layout, whose ConstraintLayout root must contain a FrameLayout
 * with id fragment_layout. inflate builds the tree and passes it to bind, which returns a holder
 * for the root and that frame, or logs the missing id and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityWidgetTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private ActivityWidgetTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivityWidgetTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_layout;
      // A view found under this id but of another class makes the cast throw rather than reach the
      // null check.
      FrameLayout fragmentLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.fragment_layout, rootView);
      if (fragmentLayout == null) {
        break missingId;
      }

      return new ActivityWidgetTypeBinding((ConstraintLayout) rootView, fragmentLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

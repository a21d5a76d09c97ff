/*
 * Binds the activity_widget_dialog tree, whose root is itself the fragment container, so bind
 * needs no child lookup.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class ActivityWidgetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  private ActivityWidgetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding to the parent is done separately
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.activity_widget_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetDialogBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      // The root view itself is the fragment container
      FrameLayout fragmentLayout = (FrameLayout) rootView;
      // rootView and fragmentLayout point at the same FrameLayout. The cast throws
      // ClassCastException if the root is any other type.
      return new ActivityWidgetDialogBinding(fragmentLayout, fragmentLayout);
    }
    // Reached only when bind is given null. The log text is just the literal rootView, and the
    // caller gets null.
    DebugLog.error("rootView");
    return null;
  }
}

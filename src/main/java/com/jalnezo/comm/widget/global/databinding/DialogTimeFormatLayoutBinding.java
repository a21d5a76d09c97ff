/*
 * Wraps the dialog_time_format_layout layout, whose LinearLayout root has no bound children, so
 * bind only checks for a null root and casts it. inflate builds the tree, optionally adds it to
 * parent, and returns the binding from bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;

public final class DialogTimeFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogTimeFormatLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root instead of parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.dialog_time_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFormatLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DebugLog.error("rootView");
      return null;
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new DialogTimeFormatLayoutBinding((LinearLayout) rootView);
  }
}

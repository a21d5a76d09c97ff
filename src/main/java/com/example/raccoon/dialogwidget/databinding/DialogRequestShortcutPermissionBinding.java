/*
 * Wraps the dialog_request_shortcut_permission layout, exposing only its LinearLayout root through
 * getRoot. inflate builds the tree and bind wraps it without looking up any child views.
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

public final class DialogRequestShortcutPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogRequestShortcutPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_shortcut_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogRequestShortcutPermissionBinding bind(@NonNull View rootView) {
    // A null view is logged and yields null; a view of any class other than LinearLayout throws at
    // the cast.
    if (rootView != null) {
      return new DialogRequestShortcutPermissionBinding((LinearLayout) rootView);
    }
    DebugLog.logError("rootView");
    return null;
  }
}

/*
 * Wraps the dialog_comm_install_tip layout, whose root is a ScrollView with no child views the
 * holder refers to. inflate builds the tree and bind only checks and casts the root, so getRoot is
 * the one way to reach the content.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;

public final class DialogCommInstallTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private DialogCommInstallTipBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommInstallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommInstallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_install_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static DialogCommInstallTipBinding bind(@NonNull View rootView) {
    // No child lookups happen here. A non-null root that is not a ScrollView throws at the cast,
    // while a null one is logged and yields null.
    if (rootView != null) {
      return new DialogCommInstallTipBinding((ScrollView) rootView);
    }
    DebugLog.logError("rootView");
    return null;
  }
}

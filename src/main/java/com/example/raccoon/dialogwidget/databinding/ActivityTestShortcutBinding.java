/*
 * Binds the activity_test_shortcut layout: a LinearLayout root holding a RecyclerView found under
 * R.id.recycler_view. inflate creates the tree and defers to bind. bind returns the holder only
 * when recycler_view is present; otherwise it reports the id's resource name through
 * DebugLog.reportError and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityTestShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTestShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not applied until the caller adds the
   * root to a container.
   */
  @NonNull
  public static ActivityTestShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      @Nullable
      RecyclerView recyclerView = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTestShortcutBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

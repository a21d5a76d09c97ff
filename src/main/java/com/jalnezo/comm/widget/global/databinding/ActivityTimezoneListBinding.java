/*
 * Keeps the root LinearLayout, a RecyclerView and a Toolbar of the activity_timezone_list tree.
 * inflate creates the tree and passes the root to bind. bind looks up the two children in order
 * and returns a binding only if both exist; otherwise it logs the missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class ActivityTimezoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTimezoneListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_timezone_list, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it. The
    // one-argument inflate passes null and false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneListBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
    if (recyclerView != null) {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar != null) {
        // Casting the root to LinearLayout throws ClassCastException if bind is handed a root of
        // another type.
        return new ActivityTimezoneListBinding((LinearLayout) rootView, recyclerView, toolbar);
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

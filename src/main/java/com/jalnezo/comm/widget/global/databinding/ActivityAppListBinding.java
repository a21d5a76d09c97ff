/*
 * View binding for the app list screen, whose LinearLayout root holds a RecyclerView, a SideBar
 * and a Toolbar. inflate always inflates detached, adds the root to the parent if requested, and
 * then delegates to bind. bind searches the views in a fixed order, recording each id before its
 * lookup. It builds the binding only when all three are found, and otherwise logs the first
 * missing resource name and returns null.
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
import com.jalnezo.comm.widget.global.widget.SideBar;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final Toolbar toolbar;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityAppListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appListView, @NonNull SideBar sideBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.app_list_view;
      // Lookups are nested, so a failure stops the search. If the side bar is missing, id still
      // holds R.id.side_bar, the log names it, and the toolbar is never searched.
      RecyclerView appListView = DeviceUtils.findViewByIdRecursive(R.id.app_list_view, view);
      if (appListView != null) {
        id = R.id.side_bar;
        SideBar sideBar = DeviceUtils.findViewByIdRecursive(R.id.side_bar, view);
        if (sideBar != null) {
          id = R.id.toolbar;
          Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, view);
          if (toolbar != null) {
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityAppListBinding((LinearLayout) view, appListView, sideBar, toolbar);
          }
        }
      }
        // This line is reached only when some lookup returned null, because every success path
        // returns inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

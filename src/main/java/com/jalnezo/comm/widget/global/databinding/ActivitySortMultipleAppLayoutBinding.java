/*
 * Holds direct references to the views of the activity_sort_multiple_app_layout tree: an app list,
 * a title chip, a status frame and a toolbar. inflate builds the tree and hands its root to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up the four children in a fixed
 * order and builds the binding only when all of them are found. Otherwise it logs the first
 * missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.Chip;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class ActivitySortMultipleAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySortMultipleAppLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appListView, @NonNull Chip featureTitleTv,
      @NonNull FrameLayout statusLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appListView = appListView;
    this.featureTitleTv = featureTitleTv;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the next step, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_sort_multiple_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortMultipleAppLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the log names the first view not found. For example, if
    // the list and chip are found but status_layout is missing, id ends as R.id.status_layout.
    int id = R.id.app_list_view;
    RecyclerView appListView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.app_list_view, rootView);
    if (appListView != null) {
      id = R.id.feature_title_tv;
      Chip featureTitleTv = (Chip) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv != null) {
        id = R.id.status_layout;
        FrameLayout statusLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.status_layout, rootView);
        if (statusLayout != null) {
          id = R.id.toolbar;
          Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
          if (toolbar != null) {
            return new ActivitySortMultipleAppLayoutBinding((LinearLayout) rootView, appListView,
                featureTitleTv, statusLayout, toolbar);
          }
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

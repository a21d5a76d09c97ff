/*
 * View binding for a sorting screen whose LinearLayout root holds a Chip, a RecyclerView and a
 * Toolbar. inflate always inflates the layout detached, attaches the root to the parent by hand
 * when requested, and passes it to bind. bind searches for the three views recursively in a fixed
 * order, setting id before each search. It builds the binding when all are found, and otherwise
 * logs the first missing view's resource name and returns null.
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
import com.google.android.material.chip.Chip;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityListSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip featureTitleTv;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityListSortBinding(@NonNull LinearLayout rootView, @NonNull Chip featureTitleTv,
      @NonNull RecyclerView sortRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.sortRecyclerView = sortRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityListSortBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      // Each later search runs only if this one succeeds. For example, with no Chip found, id
      // stays at R.id.feature_title_tv and the RecyclerView and Toolbar are never searched.
      Chip featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
      if (featureTitleTv != null) {
        id = R.id.sort_recycler_view;
        RecyclerView sortRecyclerView = DeviceUtils.findViewByIdRecursive(R.id.sort_recycler_view, view);
        if (sortRecyclerView != null) {
          id = R.id.toolbar;
          Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, view);
          if (toolbar != null) {
            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityListSortBinding((LinearLayout) view, featureTitleTv,
                sortRecyclerView, toolbar);
          }
        }
      }
        // This line is reached only when some lookup returned null, because the success path
        // returns inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

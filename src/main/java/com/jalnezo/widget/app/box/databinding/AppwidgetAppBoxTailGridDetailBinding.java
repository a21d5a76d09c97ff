/*
 * Binds the appwidget_app_box_tail_grid_detail layout, whose LinearLayout root contains a
 * RecyclerView and a view with id top_layout. inflate creates the tree and delegates to bind. bind
 * returns an instance holding all three views, or null after logging the first id it could not
 * find.
 */
package com.jalnezo.widget.app.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetAppBoxTailGridDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topLayout;

  private AppwidgetAppBoxTailGridDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View topLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetAppBoxTailGridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetAppBoxTailGridDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so addView below is
    // the only attach. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_tail_grid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetAppBoxTailGridDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // There is no cast here, because topLayout is kept as a plain View. Any view type with this
      // id is accepted.
      View topLayout = DeviceUtils.findViewByIdRecursive(R.id.top_layout, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException instead of
      // returning null.
      return new AppwidgetAppBoxTailGridDetailBinding((LinearLayout) rootView, recyclerView, topLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

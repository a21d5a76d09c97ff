/*
 * Binds the comm_bottomsheet_dialog_all_area tree: a LinearLayout root with a close ImageView, a
 * RecyclerView and a title TextView. inflate creates the tree and passes its root to bind. bind
 * finds the three children in that order and builds the binding only when all three exist;
 * otherwise it logs the first missing ID and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class CommBottomsheetDialogAllAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private CommBottomsheetDialogAllAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by hand
    // afterwards so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.comm_bottomsheet_dialog_all_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommBottomsheetDialogAllAreaBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the log names the first view not found. For example,
    // with close present and recycler_view absent, id ends as R.id.recycler_view.
    int id = R.id.close;
    ImageView close = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.close, rootView);
    if (close != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.recycler_view, rootView);
      if (recyclerView != null) {
        id = R.id.title;
        TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
        if (title != null) {
          // The root is cast to LinearLayout, so any other root type throws ClassCastException.
          return new CommBottomsheetDialogAllAreaBinding((LinearLayout) rootView, close, recyclerView, title);
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the view_float_ball_panel layout. inflate builds it and hands the root to bind, which
 * looks up the action row, the close button and the grid RecyclerView by ID and keeps them with
 * the FrameLayout root. A binding is built only when all three are found; otherwise bind logs the
 * missing resource name and returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ViewFloatBallPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView panelClose;

  @NonNull
  public final RecyclerView panelGridRv;

  private ViewFloatBallPanelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull ImageView panelClose,
      @NonNull RecyclerView panelGridRv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.panelClose = panelClose;
    this.panelGridRv = panelGridRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatBallPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewFloatBallPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, so bind gets the panel's own
    // FrameLayout; the addView below does the attaching.
    View root = inflater.inflate(R.layout.view_float_ball_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewFloatBallPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The first failed lookup breaks out with id still set to it; e.g. a layout lacking only
    // panel_grid_rv reports panel_grid_rv after the other two were found.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.panel_close;
      ImageView panelClose = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelClose == null) {
        break missingId;
      }

      id = R.id.panel_grid_rv;
      RecyclerView panelGridRv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (panelGridRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewFloatBallPanelBinding((FrameLayout) rootView, actionLayout, panelClose,
          panelGridRv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

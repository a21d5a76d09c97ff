/*
 * Binds the view_widget_viewer_added layout, holding a placeholder LinearLayout, a preview
 * FrameLayout and a 2x1 preview CardView under a RelativeLayout root. inflate builds the layout
 * and calls bind, which finds each view by ID and builds the binding only when all three exist. A
 * missing one is logged by resource name, and bind returns null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ViewWidgetViewerAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final FrameLayout wrapWidgetPreview;

  @NonNull
  public final CardView wrapWidgetPreview2x1;

  private ViewWidgetViewerAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout placeholder, @NonNull FrameLayout wrapWidgetPreview,
      @NonNull CardView wrapWidgetPreview2x1) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.wrapWidgetPreview = wrapWidgetPreview;
    this.wrapWidgetPreview2x1 = wrapWidgetPreview2x1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetViewerAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewWidgetViewerAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, the inflater returns parent instead of the layout root, so attaching is left
    // to the addView below and bind always receives the root.
    View root = inflater.inflate(R.layout.view_widget_viewer_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewWidgetViewerAddedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Checks go placeholder, wrap_widget_preview, then wrap_widget_preview_2x1, and a break skips
    // the rest; with the first two present and the card absent, the log names
    // wrap_widget_preview_2x1.
    missingId: {
      id = R.id.placeholder;
      LinearLayout placeholder = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview;
      FrameLayout wrapWidgetPreview = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapWidgetPreview == null) {
        break missingId;
      }

      id = R.id.wrap_widget_preview_2x1;
      CardView wrapWidgetPreview2x1 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (wrapWidgetPreview2x1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ViewWidgetViewerAddedBinding((RelativeLayout) rootView, placeholder,
          wrapWidgetPreview, wrapWidgetPreview2x1);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the view_discover_widget_viewer layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up the placeholder, the preview frame and the 2x1 preview
 * card by ID and keeps them with the RelativeLayout root. Both inflate overloads end in bind, so a
 * binding made either way holds the same four views. If a lookup comes back null, bind logs that
 * resource name and returns null instead of a binding.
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

public final class ViewDiscoverWidgetViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final FrameLayout wrapWidgetPreview;

  @NonNull
  public final CardView wrapWidgetPreview2x1;

  private ViewDiscoverWidgetViewerBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDiscoverWidgetViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewDiscoverWidgetViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent still supplies layout params, and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.view_discover_widget_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ViewDiscoverWidgetViewerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only that ID is reported;
    // e.g. with placeholder found but wrap_widget_preview absent, the log names
    // wrap_widget_preview.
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

      // The root must be a RelativeLayout, or this cast throws.
      return new ViewDiscoverWidgetViewerBinding((RelativeLayout) rootView, placeholder,
          wrapWidgetPreview, wrapWidgetPreview2x1);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the comm_widget_design_fragment layout: a ScrollView root and a LinearLayout found by the
 * wrap ID. inflate builds the tree, attaches it if asked, and calls bind. bind builds the holder,
 * or logs and returns null if wrap is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommWidgetDesignFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, exposed publicly under this name as well as through getRoot.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout wrap;

  private CommWidgetDesignFragmentBinding(@NonNull ScrollView rootView, @NonNull ScrollView root,
      @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.root = root;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommWidgetDesignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWidgetDesignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_widget_design_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommWidgetDesignFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup, so it cannot trigger the missing-ID path. A root that is not a
      // ScrollView throws ClassCastException here, before any lookup runs.
      ScrollView root = (ScrollView) rootView;

      // wrap is the only lookup that can fail, so it is the only ID the log can ever report.
      id = R.id.wrap;
      LinearLayout wrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.wrap, rootView);
      if (wrap == null) {
        break missingId;
      }

      return new CommWidgetDesignFragmentBinding((ScrollView) rootView, root, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

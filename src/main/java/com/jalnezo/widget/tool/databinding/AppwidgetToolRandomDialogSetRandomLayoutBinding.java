/*
 * Inflates or wraps the appwidget_tool_random_dialog_set_random_layout layout and exposes its
 * LinearLayout root and two EditText fields. Both inflate overloads pass the new root to bind,
 * which looks up max_num_et first and then min_num_et. The first id not found is logged by
 * resource name, and the result is then null.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolRandomDialogSetRandomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText maxNumEt;

  @NonNull
  public final EditText minNumEt;

  private AppwidgetToolRandomDialogSetRandomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText maxNumEt, @NonNull EditText minNumEt) {
    this.rootView = rootView;
    this.maxNumEt = maxNumEt;
    this.minNumEt = minNumEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolRandomDialogSetRandomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then appended with addView when attachToParent is true, so
   * a null parent is only valid with attachToParent false.
   */
  @NonNull
  public static AppwidgetToolRandomDialogSetRandomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_random_dialog_set_random_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolRandomDialogSetRandomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.max_num_et;
      // Lookup order decides what is reported: if both fields are absent, only max_num_et is
      // logged, because the break skips min_num_et.
      EditText maxNumEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.max_num_et, rootView);
      if (maxNumEt == null) {
        break missingId;
      }

      id = R.id.min_num_et;
      EditText minNumEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.min_num_et, rootView);
      if (minNumEt == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A non-LinearLayout root with both
      // fields present therefore throws ClassCastException instead of logging.
      return new AppwidgetToolRandomDialogSetRandomLayoutBinding((LinearLayout) rootView, maxNumEt,
          minNumEt);
    }
    // getResourceName turns the stored int id back into the layout's resource name for the log
    // line.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

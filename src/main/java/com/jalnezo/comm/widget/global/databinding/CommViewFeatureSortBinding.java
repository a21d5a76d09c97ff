/*
 * Binds the comm_view_feature_sort tree. It holds asc and desc RadioButtons, a sort_toggle_group
 * RadioGroup and a title TextView, all under a LinearLayout root. The inflate overloads create the
 * tree and delegate to bind. bind resolves the four children in order and gives either a fully
 * populated holder or null. The binding stores the views only and sets no check state or
 * listeners.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * asc and desc are found by their own ids, separately from sortToggleGroup; the binding does not
   * check that they sit inside that group.
   */
  public final RadioButton asc;

  public final RadioButton desc;

  public final TextView featureTitleTv;

  public final RadioGroup sortToggleGroup;

  private CommViewFeatureSortBinding(LinearLayout rootView, RadioButton asc, RadioButton desc, TextView featureTitleTv, RadioGroup sortToggleGroup) {
    this.rootView = rootView;
    this.asc = asc;
    this.desc = desc;
    this.featureTitleTv = featureTitleTv;
    this.sortToggleGroup = sortToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureSortBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params here; when attachToParent is true the root is added
    // below and parent must be non-null.
    View root = inflater.inflate(R.layout.comm_view_feature_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeatureSortBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      RadioButton asc = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.asc, rootView);
      if (asc == null) {
        id = R.id.asc;
        break missingId;
      }

      // Checked after asc, so with both buttons missing the log names asc.
      RadioButton desc = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.desc, rootView);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Last lookup; the cast expects a RadioGroup and throws on a view of another class with this
      // id.
      RadioGroup sortToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.sort_toggle_group, rootView);
      if (sortToggleGroup == null) {
        id = R.id.sort_toggle_group;
        break missingId;
      }

      // All four children exist at this point, so every public field of a returned binding is
      // non-null.
      return new CommViewFeatureSortBinding((LinearLayout) rootView, asc, desc, featureTitleTv, sortToggleGroup);
    }
    // Example: a tree lacking only sort_toggle_group passes three lookups, breaks on the fourth
    // and logs package:id/sort_toggle_group before returning null.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

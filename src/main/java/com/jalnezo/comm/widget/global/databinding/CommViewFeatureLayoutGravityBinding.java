/*
 * View binding for a layout whose root is a LinearLayout with five named LinearLayout children.
 * inflate inflates the layout unattached, adds it to the parent if asked, then hands the root to
 * bind. bind looks each child up by id under that root and builds the binding only when all five
 * are found. A missing child is logged and gives null instead of throwing, so callers of inflate
 * and bind must handle null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureLayoutGravityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bottom;

  public final LinearLayout gravityLayout;

  public final LinearLayout left;

  public final LinearLayout right;

  public final LinearLayout top;

  private CommViewFeatureLayoutGravityBinding(LinearLayout rootView, LinearLayout bottom, LinearLayout gravityLayout, LinearLayout left, LinearLayout right, LinearLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.gravityLayout = gravityLayout;
    this.left = left;
    this.right = right;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureLayoutGravityBinding inflate(LayoutInflater inflater) {
    // Passes a null parent without attaching, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureLayoutGravityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view by hand. attachToParent true therefore needs a
    // non-null parent, since parent.addView is called on it.
    View root = inflater.inflate(R.layout.comm_view_feature_layout_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeatureLayoutGravityBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A labeled block: each failed lookup records its id and breaks out to the logging code.
    // Passing every check returns the binding from inside the block, so the code after it runs
    // only on a miss.
    missingId: {
      // A null result means this id is absent under the root; later lookups are then skipped.
      LinearLayout bottom = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.bottom, rootView);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }

      LinearLayout gravityLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.gravity_layout, rootView);
      if (gravityLayout == null) {
        id = R.id.gravity_layout;
        break missingId;
      }

      LinearLayout left = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.left, rootView);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      LinearLayout right = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.right, rootView);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      LinearLayout top = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.top, rootView);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another view type throws
      // ClassCastException.
      return new CommViewFeatureLayoutGravityBinding((LinearLayout) rootView, bottom, gravityLayout, left, right, top);
    }
    // getResourceName turns the recorded id into its full resource name for the log message.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Wraps the inflated comm_view_feature_layout_gravity_ver tree so callers reach its LinearLayout
 * root and four LinearLayout children through final fields instead of repeated lookups. Both
 * inflate overloads end in bind, which does every lookup once and builds the object through the
 * private constructor. bind also accepts a tree inflated elsewhere. Callers must check the result
 * for null, which bind returns when any child is absent.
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

public final class CommViewFeatureLayoutGravityVerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view a caller places in its hierarchy.
   */
  private final LinearLayout rootView;

  public final LinearLayout verBottom;

  public final LinearLayout verCenter;

  public final LinearLayout verGravityLayout;

  public final LinearLayout verTop;

  private CommViewFeatureLayoutGravityVerBinding(LinearLayout rootView, LinearLayout verBottom, LinearLayout verCenter, LinearLayout verGravityLayout, LinearLayout verTop) {
    this.rootView = rootView;
    this.verBottom = verBottom;
    this.verCenter = verCenter;
    this.verGravityLayout = verGravityLayout;
    this.verTop = verTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureLayoutGravityVerBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureLayoutGravityVerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater with false so it can build layout params without adding the
    // view; the add below happens only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_layout_gravity_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeatureLayoutGravityVerBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      LinearLayout verBottom = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.ver_bottom, rootView);
      if (verBottom == null) {
        id = R.id.ver_bottom;
        break missingId;
      }

      LinearLayout verCenter = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.ver_center, rootView);
      if (verCenter == null) {
        id = R.id.ver_center;
        break missingId;
      }

      LinearLayout verGravityLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.ver_gravity_layout, rootView);
      if (verGravityLayout == null) {
        id = R.id.ver_gravity_layout;
        break missingId;
      }

      LinearLayout verTop = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.ver_top, rootView);
      if (verTop == null) {
        id = R.id.ver_top;
        break missingId;
      }

      // Reached only when all four lookups succeeded. A found view of another class, or a root
      // that is not a LinearLayout, throws ClassCastException at its cast instead of yielding
      // null.
      return new CommViewFeatureLayoutGravityVerBinding((LinearLayout) rootView, verBottom, verCenter, verGravityLayout, verTop);
    }
    // Example: if ver_center is absent, ver_bottom passes, ver_center sets id and breaks here, and
    // the log shows a name of the form package:id/ver_center.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Wraps the inflated check-in manager layout, a LinearLayout root holding a RecyclerView and a
 * Toolbar, in one object with typed fields. Both inflate overloads end in bind. If a child is
 * absent, bind returns null instead of a binding, so a caller of inflate can also get null.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInActivityCheckInManagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView checkInFinishList;

  public final Toolbar toolbar;

  private AppwidgetCheckInActivityCheckInManagerBinding(LinearLayout rootView, RecyclerView checkInFinishList, Toolbar toolbar) {
    this.rootView = rootView;
    this.checkInFinishList = checkInFinishList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInActivityCheckInManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCheckInActivityCheckInManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. parent only shapes the root's layout params, so
    // the view handed to bind is the layout's own root. A true attachToParent requires a non-null
    // parent. The root is added before bind checks its children, so it remains in parent even when
    // bind returns null.
    View root = inflater.inflate(R.layout.appwidget_check_in_activity_check_in_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCheckInActivityCheckInManagerBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      RecyclerView checkInFinishList = (RecyclerView) DeviceUtils.findViewByIdRecursive(R.id.check_in_finish_list, rootView);
      if (checkInFinishList == null) {
        id = R.id.check_in_finish_list;
        break missingId;
      }

      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(R.id.toolbar, rootView);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException once both children
      // are found.
      return new AppwidgetCheckInActivityCheckInManagerBinding((LinearLayout) rootView, checkInFinishList, toolbar);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the check-in widget layout, a RelativeLayout root with a single ListView, to a typed
 * field. inflate always goes through bind, so a layout lacking check_in_list yields null rather
 * than a binding.
 */
package com.jalnezo.widget.check.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetCheckInBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView checkInList;

  private AppwidgetCheckInBinding(RelativeLayout rootView, ListView checkInList) {
    this.rootView = rootView;
    this.checkInList = checkInList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetCheckInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetCheckInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always receives the inflated
    // root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appwidget_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetCheckInBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      ListView checkInList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.check_in_list, rootView);
      if (checkInList == null) {
        id = R.id.check_in_list;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new AppwidgetCheckInBinding((RelativeLayout) rootView, checkInList);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the views of the appwidget_target layout. inflate builds the view tree from the layout
 * resource and passes its root to bind, which finds the single ListView and wraps it together with
 * the root. When the ListView is missing, bind logs its resource name and returns null, so callers
 * of either factory must check the result before using targetList.
 */
package com.jalnezo.widget.target.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTargetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView targetList;

  private AppwidgetTargetBinding(RelativeLayout rootView, ListView targetList) {
    this.rootView = rootView;
    this.targetList = targetList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTargetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTargetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means a non-null parent only supplies layout params and nothing is attached
    // yet; attaching is done by hand below, so both cases share one inflate path.
    View root = inflater.inflate(R.layout.appwidget_target, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTargetBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      ListView targetList = (ListView) DeviceUtils.findViewByIdRecursive(R.id.target_list, rootView);
      if (targetList == null) {
        id = R.id.target_list;
        break missingId;
      }

      return new AppwidgetTargetBinding((RelativeLayout) rootView, targetList);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the three views of the appwidget_time_list_action_dialog layout, two TextViews and an
 * EditText, under a LinearLayout root. Either inflate overload builds the tree and hands its root
 * to bind. bind looks each child up by id and stops at the first one missing. It then logs that
 * view's resource name and returns null instead of a partial binding.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeListActionDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView pickTimeTv;

  public final TextView targetTimeTv;

  public final EditText txtEt;

  /**
   * Private, so instances only come from bind after every view has been found non-null.
   */
  private AppwidgetTimeListActionDialogBinding(LinearLayout rootView, TextView pickTimeTv, TextView targetTimeTv, EditText txtEt) {
    this.rootView = rootView;
    this.pickTimeTv = pickTimeTv;
    this.targetTimeTv = targetTimeTv;
    this.txtEt = txtEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeListActionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeListActionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_time_list_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetTimeListActionDialogBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labeled block makes each failed lookup jump past the return to the logging step, and the
    // id assigned just before each break is the one logged. For example, a layout without txt_et
    // passes the first two checks and logs txt_et.
    missingId: {
      TextView pickTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.pick_time_tv, rootView);
      if (pickTimeTv == null) {
        id = R.id.pick_time_tv;
        break missingId;
      }

      TextView targetTimeTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.target_time_tv, rootView);
      if (targetTimeTv == null) {
        id = R.id.target_time_tv;
        break missingId;
      }

      EditText txtEt = (EditText) DeviceUtils.findViewByIdRecursive(R.id.txt_et, rootView);
      if (txtEt == null) {
        id = R.id.txt_et;
        break missingId;
      }

      return new AppwidgetTimeListActionDialogBinding((LinearLayout) rootView, pickTimeTv, targetTimeTv, txtEt);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

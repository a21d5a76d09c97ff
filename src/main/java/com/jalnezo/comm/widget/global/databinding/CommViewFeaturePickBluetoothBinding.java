/*
 * Binds the comm_view_feature_pick_bluetooth tree. It holds five children: two TextViews
 * (bluetooth_name, feature_title_tv), an ImageView clear, a FrameLayout select_action and a
 * LinearLayout wrap_apk. All sit under a LinearLayout root. inflate creates and optionally
 * attaches the tree, then calls bind. bind resolves each child in field order and returns a holder
 * for all five, or null after logging the first one it could not find.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeaturePickBluetoothBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; the binding never reassigns or refreshes it, so a re-inflated
   * tree needs a new binding.
   */
  public final TextView bluetoothName;

  public final ImageView clear;

  public final TextView featureTitleTv;

  public final FrameLayout selectAction;

  public final LinearLayout wrapApk;

  private CommViewFeaturePickBluetoothBinding(LinearLayout rootView, TextView bluetoothName, ImageView clear, TextView featureTitleTv, FrameLayout selectAction, LinearLayout wrapApk) {
    this.rootView = rootView;
    this.bluetoothName = bluetoothName;
    this.clear = clear;
    this.featureTitleTv = featureTitleTv;
    this.selectAction = selectAction;
    this.wrapApk = wrapApk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeaturePickBluetoothBinding inflate(LayoutInflater inflater) {
    // No container, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static CommViewFeaturePickBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent only lets the inflater build matching layout params. Attaching is done
    // below when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.comm_view_feature_pick_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static CommViewFeaturePickBluetoothBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView bluetoothName = (TextView) DeviceUtils.findViewByIdRecursive(R.id.bluetooth_name, rootView);
      if (bluetoothName == null) {
        id = R.id.bluetooth_name;
        break missingId;
      }

      // Checked after bluetooth_name: with both missing, the log names bluetooth_name, not clear.
      ImageView clear = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.clear, rootView);
      if (clear == null) {
        id = R.id.clear;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // The cast expects a FrameLayout; a view with this id of another class throws rather than
      // reporting it missing.
      FrameLayout selectAction = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.select_action, rootView);
      if (selectAction == null) {
        id = R.id.select_action;
        break missingId;
      }

      LinearLayout wrapApk = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.wrap_apk, rootView);
      if (wrapApk == null) {
        id = R.id.wrap_apk;
        break missingId;
      }

      // Only reached with all five children non-null, so every public field of a returned binding
      // is non-null.
      return new CommViewFeaturePickBluetoothBinding((LinearLayout) rootView, bluetoothName, clear, featureTitleTv, selectAction, wrapApk);
    }
    // getResourceName turns the numeric id into its readable form, such as package:id/wrap_apk,
    // before logging.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

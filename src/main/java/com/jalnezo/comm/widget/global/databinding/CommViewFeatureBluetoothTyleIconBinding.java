/*
 * Exposes the views of comm_view_feature_bluetooth_tyle_icon: four RadioButtons, a title TextView
 * and a RadioGroup, all found beneath a LinearLayout root. inflate creates the view tree and
 * passes its root to bind. bind performs six lookups in a fixed order and builds the binding
 * through the private constructor only once all six are non-null. A failed lookup ends the
 * sequence, logs the missing id's resource name and makes both bind and inflate return null.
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

public final class CommViewFeatureBluetoothTyleIconBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * col1Rb through col4Rb and toggleGroup are each looked up separately from the root, so nothing
   * here checks that the buttons sit inside the group.
   */
  public final RadioButton col1Rb;

  public final RadioButton col2Rb;

  public final RadioButton col3Rb;

  public final RadioButton col4Rb;

  public final TextView featureTitleTv;

  public final RadioGroup toggleGroup;

  private CommViewFeatureBluetoothTyleIconBinding(LinearLayout rootView,
      RadioButton col1Rb, RadioButton col2Rb, RadioButton col3Rb,
      RadioButton col4Rb, TextView featureTitleTv,
      RadioGroup toggleGroup) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.featureTitleTv = featureTitleTv;
    this.toggleGroup = toggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBluetoothTyleIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBluetoothTyleIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView only when asked, means bind
    // always receives the new layout root. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.comm_view_feature_bluetooth_tyle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBluetoothTyleIconBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = DeviceUtils.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb == null) {
        break missingId;
      }

      id = R.id.col_2_rb;
      RadioButton col2Rb = DeviceUtils.findViewByIdRecursive(R.id.col_2_rb, rootView);
      if (col2Rb == null) {
        break missingId;
      }

      id = R.id.col_3_rb;
      RadioButton col3Rb = DeviceUtils.findViewByIdRecursive(R.id.col_3_rb, rootView);
      if (col3Rb == null) {
        break missingId;
      }

      id = R.id.col_4_rb;
      RadioButton col4Rb = DeviceUtils.findViewByIdRecursive(R.id.col_4_rb, rootView);
      if (col4Rb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      RadioGroup toggleGroup = DeviceUtils.findViewByIdRecursive(R.id.toggle_group, rootView);
      if (toggleGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CommViewFeatureBluetoothTyleIconBinding((LinearLayout) rootView, col1Rb, col2Rb,
          col3Rb, col4Rb, featureTitleTv, toggleGroup);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

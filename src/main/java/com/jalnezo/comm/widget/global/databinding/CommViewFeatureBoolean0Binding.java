/*
 * Holds typed references into comm_view_feature_boolean0: a Switch and two title TextViews named
 * normal and vip, under a LinearLayout root. Both inflate overloads inflate the layout and return
 * whatever bind produces. bind constructs an instance only after finding all three children, so a
 * returned binding never carries null fields. When a child is absent, bind logs its resource name
 * and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBoolean0Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final Switch cbBoolean0;

  public final TextView normalBooleanTitleTv;

  public final TextView vipBooleanTitleTv;

  private CommViewFeatureBoolean0Binding(LinearLayout rootView,
      Switch cbBoolean0, TextView normalBooleanTitleTv,
      TextView vipBooleanTitleTv) {
    this.rootView = rootView;
    this.cbBoolean0 = cbBoolean0;
    this.normalBooleanTitleTv = normalBooleanTitleTv;
    this.vipBooleanTitleTv = vipBooleanTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBoolean0Binding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root is left unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBoolean0Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_boolean0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBoolean0Binding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.cb_boolean_0;
      Switch cbBoolean0 = DeviceUtils.findViewByIdRecursive(R.id.cb_boolean_0, rootView);
      // A null result ends the block at once. id still holds R.id.cb_boolean_0, so the error
      // message names that view and the two title lookups are skipped.
      if (cbBoolean0 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title_tv;
      TextView normalBooleanTitleTv = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title_tv, rootView);
      if (normalBooleanTitleTv == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title_tv;
      TextView vipBooleanTitleTv = DeviceUtils.findViewByIdRecursive(R.id.vip_boolean_title_tv, rootView);
      if (vipBooleanTitleTv == null) {
        break missingId;
      }

      return new CommViewFeatureBoolean0Binding((LinearLayout) rootView, cbBoolean0,
          normalBooleanTitleTv, vipBooleanTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Callers of bind and of either inflate overload must handle this null.
    return null;
  }
}

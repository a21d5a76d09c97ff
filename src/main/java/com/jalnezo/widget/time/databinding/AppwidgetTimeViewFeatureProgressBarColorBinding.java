/*
 * Inflates the appwidget_time_view_feature_progress_bar_color layout and keeps typed references to
 * its root LinearLayout and seven children: five FrameLayouts, one LinearLayout held as btnWrap,
 * and one TextView. Both inflate overloads hand the inflated root to bind, which resolves each id
 * in a fixed order and stops at the first one that comes back null. That failure is reported by
 * passing the id's resource name to DebugLog.error and returning null. On success, the private
 * constructor stores every view in final fields.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetTimeViewFeatureProgressBarColorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout blue;

  /**
   * This is the only child typed as LinearLayout. If the view under R.id.btn_wrap is some other
   * type, the cast in bind throws an exception instead of logging.
   */
  public final LinearLayout btnWrap;

  public final TextView featureTitleTv;

  public final FrameLayout grey;

  public final FrameLayout red;

  public final FrameLayout teal;

  public final FrameLayout white;

  private AppwidgetTimeViewFeatureProgressBarColorBinding(LinearLayout rootView,
      FrameLayout blue, LinearLayout btnWrap, TextView featureTitleTv, FrameLayout grey,
      FrameLayout red, FrameLayout teal, FrameLayout white) {
    this.rootView = rootView;
    this.blue = blue;
    this.btnWrap = btnWrap;
    this.featureTitleTv = featureTitleTv;
    this.grey = grey;
    this.red = red;
    this.teal = teal;
    this.white = white;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeViewFeatureProgressBarColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeViewFeatureProgressBarColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_progress_bar_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeViewFeatureProgressBarColorBinding bind(View rootView) {
    // A missing view breaks out of the block with its id recorded for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. For example, if grey is absent, then
      // blue, btn_wrap and feature_title_tv were already found and are dropped, grey's resource
      // name is logged, and red, teal and white are never looked up.
      id = R.id.blue;
      FrameLayout blue = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.blue, rootView);
      if (blue == null) {
        break missingId;
      }

      id = R.id.btn_wrap;
      LinearLayout btnWrap = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.btn_wrap, rootView);
      if (btnWrap == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.grey;
      FrameLayout grey = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.grey, rootView);
      if (grey == null) {
        break missingId;
      }

      id = R.id.red;
      FrameLayout red = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.red, rootView);
      if (red == null) {
        break missingId;
      }

      id = R.id.teal;
      FrameLayout teal = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.teal, rootView);
      if (teal == null) {
        break missingId;
      }

      id = R.id.white;
      FrameLayout white = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.white, rootView);
      if (white == null) {
        break missingId;
      }

      return new AppwidgetTimeViewFeatureProgressBarColorBinding((LinearLayout) rootView,
          blue, btnWrap, featureTitleTv, grey, red, teal, white);
    }
    DebugLog.error("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    // Callers must check for null before using any field.
    return null;
  }
}

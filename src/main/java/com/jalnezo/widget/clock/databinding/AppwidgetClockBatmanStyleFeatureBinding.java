/*
 * Binds the appwidget_clock_batman_style_feature layout, a LinearLayout root with a title TextView
 * and four FrameLayout containers numbered one to four. The inflate overloads create the views and
 * call bind. bind resolves the five children in a fixed order and constructs the binding only if
 * all are present. The first absent one is logged by resource name, and bind returns null, so
 * callers must check before using the fields.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockBatmanStyleFeatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * All four style layouts are required by bind; a layout that defines only some of them produces
   * no binding at all.
   */
  public final FrameLayout style1Layout;

  public final FrameLayout style2Layout;

  public final FrameLayout style3Layout;

  public final FrameLayout style4Layout;

  private AppwidgetClockBatmanStyleFeatureBinding(LinearLayout rootView,
      TextView featureTitleTv, FrameLayout style1Layout,
      FrameLayout style2Layout, FrameLayout style3Layout,
      FrameLayout style4Layout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.style1Layout = style1Layout;
    this.style2Layout = style2Layout;
    this.style3Layout = style3Layout;
    this.style4Layout = style4Layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBatmanStyleFeatureBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetClockBatmanStyleFeatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; addView below attaches on request and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.appwidget_clock_batman_style_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetClockBatmanStyleFeatureBinding bind(View rootView) {
    int id;
    // Every lookup writes its id first, so a break identifies the missing view exactly. If
    // style_2_layout is absent, id is R.id.style_2_layout, and style_3_layout and style_4_layout
    // are never looked up.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.style_1_layout;
      FrameLayout style1Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (style1Layout == null) {
        break missingId;
      }

      id = R.id.style_2_layout;
      FrameLayout style2Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (style2Layout == null) {
        break missingId;
      }

      id = R.id.style_3_layout;
      FrameLayout style3Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (style3Layout == null) {
        break missingId;
      }

      id = R.id.style_4_layout;
      FrameLayout style4Layout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (style4Layout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root throws
      // ClassCastException here instead of taking the logged null path.
      return new AppwidgetClockBatmanStyleFeatureBinding((LinearLayout) rootView, featureTitleTv,
          style1Layout, style2Layout, style3Layout, style4Layout);
    }
    // Failure path only: log the name held in id and hand null back.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: "+(missingId));
    return null;
  }
}

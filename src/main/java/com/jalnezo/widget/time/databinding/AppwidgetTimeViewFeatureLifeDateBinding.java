/*
 * Inflates the appwidget_time_view_feature_life_date layout and holds typed references to its root
 * LinearLayout and five children: two FrameLayouts and three TextViews. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and stops at the first one not found.
 * On a miss, bind passes that id's resource name to DebugLog.error and returns null. Otherwise the
 * private constructor stores every view in final fields that never change.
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

public final class AppwidgetTimeViewFeatureLifeDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout endClickLayout;

  public final TextView endDetailTv;

  public final TextView featureTitleTv;

  public final FrameLayout startClickLayout;

  public final TextView startDetailTv;

  private AppwidgetTimeViewFeatureLifeDateBinding(LinearLayout rootView,
      FrameLayout endClickLayout, TextView endDetailTv, TextView featureTitleTv,
      FrameLayout startClickLayout, TextView startDetailTv) {
    this.rootView = rootView;
    this.endClickLayout = endClickLayout;
    this.endDetailTv = endDetailTv;
    this.featureTitleTv = featureTitleTv;
    this.startClickLayout = startClickLayout;
    this.startDetailTv = startDetailTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetTimeViewFeatureLifeDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetTimeViewFeatureLifeDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done here afterwards, so passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_time_view_feature_life_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppwidgetTimeViewFeatureLifeDateBinding bind(View rootView) {
    // A missing view breaks out of the block with its id recorded for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the right view. For example, if
      // end_detail_tv is absent, id holds R.id.end_detail_tv and the endClickLayout already found
      // is discarded.
      id = R.id.end_click_layout;
      FrameLayout endClickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.end_click_layout, rootView);
      if (endClickLayout == null) {
        break missingId;
      }

      id = R.id.end_detail_tv;
      TextView endDetailTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.end_detail_tv, rootView);
      if (endDetailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.start_click_layout;
      FrameLayout startClickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.start_click_layout, rootView);
      if (startClickLayout == null) {
        break missingId;
      }

      id = R.id.start_detail_tv;
      TextView startDetailTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.start_detail_tv, rootView);
      if (startDetailTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new AppwidgetTimeViewFeatureLifeDateBinding((LinearLayout) rootView, endClickLayout,
          endDetailTv, featureTitleTv, startClickLayout, startDetailTv);
    }
    DebugLog.error("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    return null;
  }
}

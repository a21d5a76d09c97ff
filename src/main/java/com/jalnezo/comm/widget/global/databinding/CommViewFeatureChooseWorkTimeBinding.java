/*
 * Holds the views of the work time chooser layout, whose start and end halves each pair a
 * FrameLayout click area with a detail TextView. inflate builds the tree from its layout resource
 * and hands the root to bind, which finds five views by id. The private constructor runs only
 * after all five are found, so every field is non-null in any binding returned.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureChooseWorkTimeBinding implements ViewBinding {
  /**
   * Root given to bind and cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final FrameLayout endClickLayout;

  public final TextView endDetailTv;

  public final TextView featureTitleTv;

  public final FrameLayout startClickLayout;

  public final TextView startDetailTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureChooseWorkTimeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the inflated root gets no layout params from a
    // parent until some caller adds it.
    return inflate(inflater, null, false);
  }

  private CommViewFeatureChooseWorkTimeBinding(LinearLayout rootView, FrameLayout endClickLayout,
      TextView endDetailTv, TextView featureTitleTv, FrameLayout startClickLayout,
      TextView startDetailTv) {
    this.rootView = rootView;
    this.endClickLayout = endClickLayout;
    this.endDetailTv = endDetailTv;
    this.featureTitleTv = featureTitleTv;
    this.startClickLayout = startClickLayout;
    this.startDetailTv = startDetailTv;
  }

  public static CommViewFeatureChooseWorkTimeBinding bind(View rootView) {
    int id;
    // id is rewritten before each lookup. On a null result the break jumps past the constructor to
    // the log line with id still set. For example, with both end_click_layout and start_detail_tv
    // absent, only end_click_layout is reported.
    missingId: {
      id = R.id.end_click_layout;
      FrameLayout endClickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (endClickLayout == null) {
        break missingId;
      }

      id = R.id.end_detail_tv;
      TextView endDetailTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (endDetailTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.start_click_layout;
      FrameLayout startClickLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (startClickLayout == null) {
        break missingId;
      }

      id = R.id.start_detail_tv;
      TextView startDetailTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (startDetailTv == null) {
        break missingId;
      }

      return new CommViewFeatureChooseWorkTimeBinding((LinearLayout) rootView, endClickLayout,
          endDetailTv, featureTitleTv, startClickLayout, startDetailTv);
    }
    // Returns null after logging. getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureChooseWorkTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_choose_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

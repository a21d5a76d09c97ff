/*
 * Wraps the view tree of the layout comm_view_feature_bg_radius and keeps typed references to its
 * IconThumbSlider, three TextViews and a tip LinearLayout. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves every child by id and calls the private constructor
 * only after all of them are found, so no instance exists with a null field. If any child is
 * absent, bind logs the resource name of the first one not found and returns null, and inflate
 * returns that null as well.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureBgRadiusBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconThumbSlider controlSeekbar;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final TextView sliderNumTv;

  public final LinearLayout tipLayout;

  /**
   * Private and reached only from bind, after every lookup has returned non-null.
   */
  private CommViewFeatureBgRadiusBinding(LinearLayout rootView,
      IconThumbSlider controlSeekbar, TextView featureTitleTv,
      TextView featureTitleTvVip, TextView sliderNumTv,
      LinearLayout tipLayout) {
    this.rootView = rootView;
    this.controlSeekbar = controlSeekbar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.sliderNumTv = sliderNumTv;
    this.tipLayout = tipLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBgRadiusBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBgRadiusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params.
    // Attaching is done by hand below, which means bind always receives the inflated root itself.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBgRadiusBinding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.controlSeekbar;
      IconThumbSlider controlSeekbar = DeviceUtils.findViewByIdRecursive(R.id.controlSeekbar, rootView);
      if (controlSeekbar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      TextView sliderNumTv = DeviceUtils.findViewByIdRecursive(R.id.slider_num_tv, rootView);
      if (sliderNumTv == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = DeviceUtils.findViewByIdRecursive(R.id.tip_layout, rootView);
      if (tipLayout == null) {
        break missingId;
      }

      return new CommViewFeatureBgRadiusBinding((LinearLayout) rootView, controlSeekbar,
          featureTitleTv, featureTitleTvVip, sliderNumTv, tipLayout);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message,
    // and it throws Resources.NotFoundException if the id is unknown.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

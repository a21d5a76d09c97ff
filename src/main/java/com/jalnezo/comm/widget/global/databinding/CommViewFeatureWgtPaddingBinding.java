/*
 * Binds the comm_view_feature_wgt_padding layout: four IconThumbSlider views named for the bottom,
 * left, right and top edges, plus two title TextViews, under a LinearLayout root. inflate creates
 * the tree, attaches it to a parent on request, and passes it to bind. bind looks up the six IDs
 * and builds the holder only if all of them resolve. On the first miss it logs that ID's resource
 * name and returns null, so no partly filled binding is ever returned.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.IconThumbSlider;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureWgtPaddingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconThumbSlider bottomSeekBar;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final IconThumbSlider leftSeekBar;

  @NonNull
  public final IconThumbSlider rightSeekBar;

  @NonNull
  public final IconThumbSlider topSeekBar;

  /**
   * Private, so every instance passes through bind's null checks. Argument order follows the
   * alphabetical field order (bottom, titles, left, right, top), not any edge order, so match
   * arguments by position with care.
   */
  private CommViewFeatureWgtPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull IconThumbSlider bottomSeekBar, @NonNull TextView featureTitleTv,
      @NonNull TextView featureTitleTvVip, @NonNull IconThumbSlider leftSeekBar,
      @NonNull IconThumbSlider rightSeekBar, @NonNull IconThumbSlider topSeekBar) {
    this.rootView = rootView;
    this.bottomSeekBar = bottomSeekBar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.leftSeekBar = leftSeekBar;
    this.rightSeekBar = rightSeekBar;
    this.topSeekBar = topSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureWgtPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureWgtPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the add happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_wgt_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommViewFeatureWgtPaddingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups follow field order. For example, if bottom_seek_bar and both titles resolve but
    // left_seek_bar does not, the log names left_seek_bar and the right and top sliders are never
    // searched.
    missingId: {
      id = R.id.bottom_seek_bar;
      // Casting null is legal, so a missing slider reaches the null check. A found view that is
      // not an IconThumbSlider throws ClassCastException instead.
      IconThumbSlider bottomSeekBar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.bottom_seek_bar, rootView);
      if (bottomSeekBar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, rootView);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.left_seek_bar;
      IconThumbSlider leftSeekBar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.left_seek_bar, rootView);
      if (leftSeekBar == null) {
        break missingId;
      }

      id = R.id.right_seek_bar;
      IconThumbSlider rightSeekBar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.right_seek_bar, rootView);
      if (rightSeekBar == null) {
        break missingId;
      }

      id = R.id.top_seek_bar;
      IconThumbSlider topSeekBar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.top_seek_bar, rootView);
      if (topSeekBar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new CommViewFeatureWgtPaddingBinding((LinearLayout) rootView, bottomSeekBar,
          featureTitleTv, featureTitleTvVip, leftSeekBar, rightSeekBar, topSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

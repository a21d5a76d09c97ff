/*
 * Wraps the comm_view_feature_bg_alpha layout, a LinearLayout root with an IconThumbSlider and
 * three TextViews, as typed final fields. inflate creates the tree and delegates to bind. bind
 * looks up the four ids one after another and stops at the first miss, logging its resource name
 * and returning null instead of a partial binding. Both entry points therefore return either a
 * fully populated object or null.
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

public final class CommViewFeatureBgAlphaBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The view with id comm_bg_alpha_seek_bar must be an IconThumbSlider or a subclass, or the cast
   * in bind throws ClassCastException.
   */
  public final IconThumbSlider commBgAlphaSeekBar;

  public final TextView featureTitleTv;

  public final TextView featureTitleTvVip;

  public final TextView sliderNumTv;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the returned root is
   * detached.
   */
  public static CommViewFeatureBgAlphaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureBgAlphaBinding(LinearLayout rootView,
      IconThumbSlider commBgAlphaSeekBar, TextView featureTitleTv, TextView featureTitleTvVip,
      TextView sliderNumTv) {
    this.rootView = rootView;
    this.commBgAlphaSeekBar = commBgAlphaSeekBar;
    this.featureTitleTv = featureTitleTv;
    this.featureTitleTvVip = featureTitleTvVip;
    this.sliderNumTv = sliderNumTv;
  }

  public static CommViewFeatureBgAlphaBinding bind(View view) {
    int id;
    // id tracks the lookup in progress: if the first three views resolve but slider_num_tv does
    // not, id equals R.id.slider_num_tv when the block is left, and that name is logged.
    missingId: {
      id = R.id.comm_bg_alpha_seek_bar;
      IconThumbSlider commBgAlphaSeekBar = (IconThumbSlider) DeviceUtils.findViewByIdRecursive(R.id.comm_bg_alpha_seek_bar, view);
      if (commBgAlphaSeekBar == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, view);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv_vip;
      TextView featureTitleTvVip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_vip, view);
      if (featureTitleTvVip == null) {
        break missingId;
      }

      id = R.id.slider_num_tv;
      TextView sliderNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.slider_num_tv, view);
      if (sliderNumTv == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast requires the bound view
      // to be a LinearLayout.
      return new CommViewFeatureBgAlphaBinding((LinearLayout) view, commBgAlphaSeekBar,
          featureTitleTv, featureTitleTvVip, sliderNumTv);
    }
    DebugLog.e("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static CommViewFeatureBgAlphaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params and addView below does the actual attaching. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.comm_view_feature_bg_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The caller must null-check the result, since bind returns null on a missing view.
    return bind(root);
  }
}

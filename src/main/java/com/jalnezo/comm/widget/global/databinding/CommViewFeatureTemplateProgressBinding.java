/*
 * Binds the comm_view_feature_template_progress layout to typed references: a LinearLayout root
 * with normal and vip title TextViews, a value TextView and an IconThumbSlider. The inflate
 * overloads pass the new root to bind. bind finds the four children by ID and builds the holder
 * only if all of them exist.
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

public final class CommViewFeatureTemplateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTvNormal;

  @NonNull
  public final TextView featureTitleTvVip;

  @NonNull
  public final TextView sliderNumTv;

  @NonNull
  public final IconThumbSlider templateSeekbar;

  /**
   * Private, and called only by bind after its null checks.
   */
  private CommViewFeatureTemplateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTvNormal, @NonNull TextView featureTitleTvVip,
      @NonNull TextView sliderNumTv, @NonNull IconThumbSlider templateSeekbar) {
    this.rootView = rootView;
    this.featureTitleTvNormal = featureTitleTvNormal;
    this.featureTitleTvVip = featureTitleTvVip;
    this.sliderNumTv = sliderNumTv;
    this.templateSeekbar = templateSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.comm_view_feature_template_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateProgressBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the log after the block can name it. With the three
    // TextViews present but templateSeekbar absent, the fourth lookup returns null and the log
    // names R.id.templateSeekbar.
    missingId: {
      id = R.id.feature_title_tv_normal;
      TextView featureTitleTvNormal = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv_normal, rootView);
      if (featureTitleTvNormal == null) {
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

      id = R.id.templateSeekbar;
      IconThumbSlider templateSeekbar = DeviceUtils.findViewByIdRecursive(R.id.templateSeekbar, rootView);
      if (templateSeekbar == null) {
        break missingId;
      }

      // All four children resolved; the root is cast to LinearLayout here.
      return new CommViewFeatureTemplateProgressBinding((LinearLayout) rootView,
          featureTitleTvNormal, featureTitleTvVip, sliderNumTv, templateSeekbar);
    }
    // Logs the first missing ID and returns null for the caller to check.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

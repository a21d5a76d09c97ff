/*
 * Binds the comm_view_feature_template_head_picture layout to typed references: a LinearLayout
 * root with a FrameLayout, a title TextView, a RecyclerView and an inner LinearLayout. Inflation
 * hands the new root to bind. bind resolves the four children by ID in order and creates the
 * holder only when none is missing.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommViewFeatureTemplateHeadPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final TextView normalFeatureTitleTv;

  @NonNull
  public final RecyclerView templateHeadRecyclerView;

  @NonNull
  public final LinearLayout wrap;

  private CommViewFeatureTemplateHeadPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout more, @NonNull TextView normalFeatureTitleTv,
      @NonNull RecyclerView templateHeadRecyclerView, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.more = more;
    this.normalFeatureTitleTv = normalFeatureTitleTv;
    this.templateHeadRecyclerView = templateHeadRecyclerView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView when asked. parent must be
    // non-null in that case, and otherwise only influences the root's layout params.
    View root = inflater.inflate(R.layout.comm_view_feature_template_head_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewFeatureTemplateHeadPictureBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so when a lookup returns null and the block is left,
    // the log names that view. A missing template_head_recycler_view, for instance, is reported,
    // and wrap is never searched.
    missingId: {
      id = R.id.more;
      FrameLayout more = DeviceUtils.findViewByIdRecursive(R.id.more, rootView);
      if (more == null) {
        break missingId;
      }

      id = R.id.normal_feature_title_tv;
      TextView normalFeatureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.normal_feature_title_tv, rootView);
      if (normalFeatureTitleTv == null) {
        break missingId;
      }

      id = R.id.template_head_recycler_view;
      RecyclerView templateHeadRecyclerView = DeviceUtils.findViewByIdRecursive(R.id.template_head_recycler_view, rootView);
      if (templateHeadRecyclerView == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = DeviceUtils.findViewByIdRecursive(R.id.wrap, rootView);
      if (wrap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four children are found.
      return new CommViewFeatureTemplateHeadPictureBinding((LinearLayout) rootView, more,
          normalFeatureTitleTv, templateHeadRecyclerView, wrap);
    }
    // On a miss, logs the ID and returns null to whichever inflate overload or direct caller
    // invoked bind.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds a LinearLayout-rooted row made of a title TextView and a nested LinearLayout, styleLayout.
 * inflate creates the layout and optionally adds it to a parent, and bind resolves both children
 * by ID. A binding is returned only if both are found; otherwise the missing ID's resource name is
 * logged and null comes back.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.ViewBinding;
import unnamed.DeviceUtils;

public final class CommViewFeatureHeatMapChunkColorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final LinearLayout styleLayout;

  private CommViewFeatureHeatMapChunkColorBinding(LinearLayout rootView,
      TextView featureTitleTv, LinearLayout styleLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.styleLayout = styleLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureHeatMapChunkColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureHeatMapChunkColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_view_feature_heat_map_chunk_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureHeatMapChunkColorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Reached only when the title was found, so a break from here always reports style_layout.
      id = R.id.style_layout;
      // A view with this ID that is not a LinearLayout makes the cast throw ClassCastException
      // instead of taking the missing-ID path.
      LinearLayout styleLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (styleLayout == null) {
        break missingId;
      }

      return new CommViewFeatureHeatMapChunkColorBinding((LinearLayout) rootView, featureTitleTv,
          styleLayout);
    }
    // getResourceName turns the numeric ID into a readable name for the log. An ID unknown to
    // these resources throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

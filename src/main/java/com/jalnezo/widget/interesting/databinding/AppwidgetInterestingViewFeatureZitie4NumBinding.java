/*
 * Binds a layout whose LinearLayout root holds a title TextView, a Material ChipGroup and a
 * content TextView. inflate builds the view tree, optionally attaches it, and passes the root to
 * bind. bind looks up the three children in turn, and any missing one makes it log that id and
 * return null instead of a binding.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingViewFeatureZitie4NumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * Typed as the Material ChipGroup, so chip-specific methods are reachable without a cast.
   */
  public final ChipGroup flowLayout;

  public final TextView textContent;

  private AppwidgetInterestingViewFeatureZitie4NumBinding(LinearLayout rootView, TextView featureTitleTv, ChipGroup flowLayout, TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textContent = textContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingViewFeatureZitie4NumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only shapes the root's layout
    // params. The addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_zitie_4_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingViewFeatureZitie4NumBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // A view with this id that is not a ChipGroup throws ClassCastException here rather than
      // being reported as missing.
      ChipGroup flowLayout = (ChipGroup) DeviceUtils.findViewByIdRecursive(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        id = R.id.flow_layout;
        break missingId;
      }

      TextView textContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        id = R.id.text_content;
        break missingId;
      }

      // Example: with flow_layout absent, featureTitleTv is found and flowLayout is null. id then
      // becomes R.id.flow_layout, and text_content is never looked up.
      return new AppwidgetInterestingViewFeatureZitie4NumBinding((LinearLayout) rootView, featureTitleTv, flowLayout, textContent);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

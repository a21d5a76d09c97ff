/*
 * Gives typed access to the appwidget_system_panel_view_feature_brand_custom layout: the radio
 * buttons bgRb and brandRb, the RadioGroup brandToggleGroup and a title TextView. inflate builds
 * the tree unattached, optionally adds it to parent, and passes the root to bind. bind checks the
 * four ids in that order and either builds the binding, or logs the first absent id and returns
 * null.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSystemPanelViewFeatureBrandCustomBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final RadioButton bgRb;

  public final RadioButton brandRb;

  public final RadioGroup brandToggleGroup;

  public final TextView featureTitleTv;

  private AppwidgetSystemPanelViewFeatureBrandCustomBinding(LinearLayout rootView, RadioButton bgRb, RadioButton brandRb, RadioGroup brandToggleGroup, TextView featureTitleTv) {
    this.rootView = rootView;
    this.bgRb = bgRb;
    this.brandRb = brandRb;
    this.brandToggleGroup = brandToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the layout's own root for bind;
    // the root is attached by hand afterwards. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.appwidget_system_panel_view_feature_brand_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetSystemPanelViewFeatureBrandCustomBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // On the first null lookup its id is kept and the block is left. With brand_rb absent,
    // brand_toggle_group and feature_title_tv are never searched, and brand_rb is the id logged.
    missingId: {
      RadioButton bgRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.bg_rb, rootView);
      if (bgRb == null) {
        id = R.id.bg_rb;
        break missingId;
      }

      RadioButton brandRb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.brand_rb, rootView);
      if (brandRb == null) {
        id = R.id.brand_rb;
        break missingId;
      }

      RadioGroup brandToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.brand_toggle_group, rootView);
      if (brandToggleGroup == null) {
        id = R.id.brand_toggle_group;
        break missingId;
      }

      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      return new AppwidgetSystemPanelViewFeatureBrandCustomBinding((LinearLayout) rootView, bgRb, brandRb, brandToggleGroup, featureTitleTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

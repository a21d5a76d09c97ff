/*
 * Binds the appwidget_tool_count_view_feature_init_val layout: a LinearLayout root with two
 * TextViews, featureTitleTv and textContent. inflate builds the tree and calls bind. bind finds
 * both children by id and returns the binding, or logs the first missing id and returns null, so
 * every caller must check the result.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolCountViewFeatureInitValBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final TextView textContent;

  private AppwidgetToolCountViewFeatureInitValBinding(LinearLayout rootView, TextView featureTitleTv, TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.textContent = textContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetToolCountViewFeatureInitValBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetToolCountViewFeatureInitValBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and the root is added below only on request; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.appwidget_tool_count_view_feature_init_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetToolCountViewFeatureInitValBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      // Searched only after feature_title_tv was found, so text_content is logged only when the
      // title view exists.
      TextView textContent = (TextView) DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        id = R.id.text_content;
        break missingId;
      }

      return new AppwidgetToolCountViewFeatureInitValBinding((LinearLayout) rootView, featureTitleTv, textContent);
    }
    // id is always assigned here, since every break sets it first.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

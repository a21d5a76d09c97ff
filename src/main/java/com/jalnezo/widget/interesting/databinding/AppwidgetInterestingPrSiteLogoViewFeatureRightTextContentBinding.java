/*
 * Gives typed access to one inflated layout whose root is a LinearLayout holding a nested
 * LinearLayout and a TextView. The two inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind. bind resolves each child and either
 * builds the binding or logs the first missing id and returns null, so every caller of the three
 * factories has to handle a null result.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout textContentLayout;

  public final TextView txtTv;

  private AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding(LinearLayout rootView, LinearLayout textContentLayout, TextView txtTv) {
    this.rootView = rootView;
    this.textContentLayout = textContentLayout;
    this.txtTv = txtTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it, with attachToRoot false.
    // Attaching is done by the addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_pr_site_logo_view_feature_right_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      LinearLayout textContentLayout = (LinearLayout) DeviceUtils.findViewByIdRecursive(R.id.text_content_layout, rootView);
      if (textContentLayout == null) {
        id = R.id.text_content_layout;
        break missingId;
      }

      TextView txtTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.txt_tv, rootView);
      if (txtTv == null) {
        id = R.id.txt_tv;
        break missingId;
      }

      // The root is cast only once both children are found; a root that is not a LinearLayout
      // throws ClassCastException instead of returning null.
      return new AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding((LinearLayout) rootView, textContentLayout, txtTv);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Gives typed access to the views of comm_view_feature_boolean1: a RadioGroup, a hide RadioButton,
 * a show RadioButton, and normal and vip title TextViews, under a LinearLayout root. inflate
 * produces the tree and defers to bind, which searches for each of the five children in a fixed
 * order. bind calls the private constructor only when every search succeeds. Otherwise it logs the
 * first id not found and returns null, which inflate returns too.
 */
package com.jalnezo.comm.widget.global.databinding;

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

public final class CommViewFeatureBoolean1Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The group and its two buttons are resolved independently by id from the root, so this binding
   * does not itself tie the buttons to the group.
   */
  public final RadioGroup booleantoggleGroup1;

  public final TextView normalBooleanTitle;

  public final RadioButton templateBoolean1HideRb;

  public final RadioButton templateBoolean1ShowRb;

  public final TextView vipBooleanTitle;

  private CommViewFeatureBoolean1Binding(LinearLayout rootView,
      RadioGroup booleantoggleGroup1, TextView normalBooleanTitle,
      RadioButton templateBoolean1HideRb,
      RadioButton templateBoolean1ShowRb, TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.booleantoggleGroup1 = booleantoggleGroup1;
    this.normalBooleanTitle = normalBooleanTitle;
    this.templateBoolean1HideRb = templateBoolean1HideRb;
    this.templateBoolean1ShowRb = templateBoolean1ShowRb;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBoolean1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBoolean1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so it only informs layout params. The separate
    // addView keeps the returned root the inflated layout in both cases, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBoolean1Binding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.booleantoggle_group1;
      RadioGroup booleantoggleGroup1 = DeviceUtils.findViewByIdRecursive(R.id.booleantoggle_group1, rootView);
      if (booleantoggleGroup1 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      id = R.id.template_boolean1_hide_rb;
      RadioButton templateBoolean1HideRb = DeviceUtils.findViewByIdRecursive(R.id.template_boolean1_hide_rb, rootView);
      if (templateBoolean1HideRb == null) {
        break missingId;
      }

      id = R.id.template_boolean1_show_rb;
      RadioButton templateBoolean1ShowRb = DeviceUtils.findViewByIdRecursive(R.id.template_boolean1_show_rb, rootView);
      if (templateBoolean1ShowRb == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      return new CommViewFeatureBoolean1Binding((LinearLayout) rootView, booleantoggleGroup1,
          normalBooleanTitle, templateBoolean1HideRb, templateBoolean1ShowRb, vipBooleanTitle);
    }
    // For example, if the show button is missing but the others are present, three lookups succeed
    // and id is left at template_boolean1_show_rb. vip_boolean_title is never searched, and that
    // name appears in the log before null is returned.
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Maps the comm_view_feature_boolean2 layout onto final fields: a RadioGroup, hide and show
 * RadioButtons, and normal and vip title TextViews inside a LinearLayout root. An inflate call
 * creates the views and returns the result of bind on the new root. bind looks up the five
 * children one after another and stops at the first that is not found. In that case it logs that
 * id's resource name and returns null instead of a binding.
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

public final class CommViewFeatureBoolean2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup booleantoggleGroup2;

  public final TextView normalBooleanTitle;

  public final RadioButton templateBoolean2HideRb;

  public final RadioButton templateBoolean2ShowRb;

  public final TextView vipBooleanTitle;

  /**
   * Private and called only from bind after the five lookups have all returned non-null, so every
   * public field is set in any instance.
   */
  private CommViewFeatureBoolean2Binding(LinearLayout rootView,
      RadioGroup booleantoggleGroup2, TextView normalBooleanTitle,
      RadioButton templateBoolean2HideRb,
      RadioButton templateBoolean2ShowRb, TextView vipBooleanTitle) {
    this.rootView = rootView;
    this.booleantoggleGroup2 = booleantoggleGroup2;
    this.normalBooleanTitle = normalBooleanTitle;
    this.templateBoolean2HideRb = templateBoolean2HideRb;
    this.templateBoolean2ShowRb = templateBoolean2ShowRb;
    this.vipBooleanTitle = vipBooleanTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommViewFeatureBoolean2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommViewFeatureBoolean2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent.
    // Attachment, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_view_feature_boolean2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommViewFeatureBoolean2Binding bind(View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      id = R.id.booleantoggle_group2;
      RadioGroup booleantoggleGroup2 = DeviceUtils.findViewByIdRecursive(R.id.booleantoggle_group2, rootView);
      // If the group is absent, the block is left here with id still R.id.booleantoggle_group2.
      // The remaining four lookups never run, and the log names the group.
      if (booleantoggleGroup2 == null) {
        break missingId;
      }

      id = R.id.normal_boolean_title;
      TextView normalBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.normal_boolean_title, rootView);
      if (normalBooleanTitle == null) {
        break missingId;
      }

      id = R.id.template_boolean2_hide_rb;
      RadioButton templateBoolean2HideRb = DeviceUtils.findViewByIdRecursive(R.id.template_boolean2_hide_rb, rootView);
      if (templateBoolean2HideRb == null) {
        break missingId;
      }

      id = R.id.template_boolean2_show_rb;
      RadioButton templateBoolean2ShowRb = DeviceUtils.findViewByIdRecursive(R.id.template_boolean2_show_rb, rootView);
      if (templateBoolean2ShowRb == null) {
        break missingId;
      }

      id = R.id.vip_boolean_title;
      TextView vipBooleanTitle = DeviceUtils.findViewByIdRecursive(R.id.vip_boolean_title, rootView);
      if (vipBooleanTitle == null) {
        break missingId;
      }

      // All five children were found by this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new CommViewFeatureBoolean2Binding((LinearLayout) rootView, booleantoggleGroup2,
          normalBooleanTitle, templateBoolean2HideRb, templateBoolean2ShowRb, vipBooleanTitle);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

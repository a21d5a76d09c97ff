/*
 * Holds the views of the font weight layout: a RadioGroup with two RadioButtons plus a title
 * TextView under a LinearLayout root. inflate builds the tree from its layout resource and calls
 * bind. bind looks up the four views by id and builds the binding only when every one is found,
 * returning null otherwise.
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

public final class CommViewFeatureFontBoldBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; it must be a LinearLayout for the cast there to
   * succeed.
   */
  private final LinearLayout rootView;

  public final RadioButton boldRb;

  public final RadioButton defRb;

  public final TextView featureTitleTv;

  public final RadioGroup fontTypeToggleGroup;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so addView is never reached.
   */
  public static CommViewFeatureFontBoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private CommViewFeatureFontBoldBinding(LinearLayout rootView, RadioButton boldRb,
      RadioButton defRb, TextView featureTitleTv, RadioGroup fontTypeToggleGroup) {
    this.rootView = rootView;
    this.boldRb = boldRb;
    this.defRb = defRb;
    this.featureTitleTv = featureTitleTv;
    this.fontTypeToggleGroup = fontTypeToggleGroup;
  }

  public static CommViewFeatureFontBoldBinding bind(View rootView) {
    int id;
    // Lookups run in the order bold_rb, def_rb, feature_title_tv, font_type_toggle_group. For
    // example, if def_rb is missing, id equals R.id.def_rb when the break lands on the log line,
    // and the group is never searched.
    missingId: {
      id = R.id.bold_rb;
      RadioButton boldRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (boldRb == null) {
        break missingId;
      }

      id = R.id.def_rb;
      RadioButton defRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (defRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.font_type_toggle_group;
      RadioGroup fontTypeToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (fontTypeToggleGroup == null) {
        break missingId;
      }

      return new CommViewFeatureFontBoldBinding((LinearLayout) rootView, boldRb, defRb,
          featureTitleTv, fontTypeToggleGroup);
    }
    // Logs and returns null instead of throwing, so a layout lacking any of the four views yields
    // null from both inflate overloads.
    DebugLog.logError( "Missing required view with ID: " .concat(rootView.getResources().getResourceName(id)));    return null;
  }

  public static CommViewFeatureFontBoldBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_view_feature_font_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

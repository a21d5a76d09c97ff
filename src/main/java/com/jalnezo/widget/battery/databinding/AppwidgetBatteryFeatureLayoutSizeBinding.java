/*
 * Binds the battery feature size layout, a LinearLayout root with a title TextView and a
 * RadioGroup holding normal and small RadioButtons. Either inflate overload builds the view tree
 * and hands its root to bind; bind resolves the four children by id into public final fields and
 * returns the holder, or null after logging, so the caller has to handle a null binding.
 */
package com.jalnezo.widget.battery.databinding;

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

public final class AppwidgetBatteryFeatureLayoutSizeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  public final RadioButton sizeNormal;

  public final RadioButton sizeSmall;

  public final RadioGroup sizeToggleGroup;

  /**
   * Private, so instances exist only after bind found all four children, and none of the fields is
   * null.
   */
  private AppwidgetBatteryFeatureLayoutSizeBinding(LinearLayout rootView, TextView featureTitleTv, RadioButton sizeNormal, RadioButton sizeSmall, RadioGroup sizeToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.sizeNormal = sizeNormal;
    this.sizeSmall = sizeSmall;
    this.sizeToggleGroup = sizeToggleGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetBatteryFeatureLayoutSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetBatteryFeatureLayoutSizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching happens in the
    // next step, which throws NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.appwidget_battery_feature_layout_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetBatteryFeatureLayoutSizeBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Example: if size_small is absent, the title and normal lookups succeed, id becomes
    // size_small, the break skips the group lookup, and the log names that resource.
    missingId: {
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        id = R.id.feature_title_tv;
        break missingId;
      }

      RadioButton sizeNormal = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.size_normal, rootView);
      if (sizeNormal == null) {
        id = R.id.size_normal;
        break missingId;
      }

      RadioButton sizeSmall = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.size_small, rootView);
      if (sizeSmall == null) {
        id = R.id.size_small;
        break missingId;
      }

      RadioGroup sizeToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.size_toggle_group, rootView);
      if (sizeToggleGroup == null) {
        id = R.id.size_toggle_group;
        break missingId;
      }

      return new AppwidgetBatteryFeatureLayoutSizeBinding((LinearLayout) rootView, featureTitleTv, sizeNormal, sizeSmall, sizeToggleGroup);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

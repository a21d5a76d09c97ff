/*
 * Wraps a view tree built from the ac-mode feature layout and keeps typed references to its title
 * text, two radio buttons and their radio group. Callers get an instance from inflate, which
 * builds the tree and passes it to bind, or from bind applied directly to an existing tree. bind
 * looks up each child by id in a fixed order and stops at the first id it cannot find; it then
 * logs that id's resource name and returns null instead of building the object.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingViewFeatureAcModeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioButton lRb;

  @NonNull
  public final RadioButton nRb;

  @NonNull
  public final RadioGroup squareToggleGroup;

  private AppwidgetInterestingViewFeatureAcModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull RadioButton lRb, @NonNull RadioButton nRb,
      @NonNull RadioGroup squareToggleGroup) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.lRb = lRb;
    this.nRb = nRb;
    this.squareToggleGroup = squareToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureAcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureAcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply only the layout params;
    // attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_ac_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureAcModeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break out of this labeled block leaves it on
    // the first missing view. For example, a missing n_rb ends the search before
    // square_toggle_group is tried, and n_rb is the id logged.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.l_rb;
      RadioButton lRb = DeviceUtils.findViewByIdRecursive(R.id.l_rb, rootView);
      if (lRb == null) {
        break missingId;
      }

      id = R.id.n_rb;
      RadioButton nRb = DeviceUtils.findViewByIdRecursive(R.id.n_rb, rootView);
      if (nRb == null) {
        break missingId;
      }

      id = R.id.square_toggle_group;
      RadioGroup squareToggleGroup = DeviceUtils.findViewByIdRecursive(R.id.square_toggle_group, rootView);
      if (squareToggleGroup == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureAcModeBinding((LinearLayout) rootView, featureTitleTv,
          lRb, nRb, squareToggleGroup);
    }
    // Reached only through a break. The message carries the full resource name of the missing id,
    // and the caller receives null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

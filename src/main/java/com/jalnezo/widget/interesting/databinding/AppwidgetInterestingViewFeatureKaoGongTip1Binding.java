/*
 * Binds the tip-1 feature layout: an add container (itself a LinearLayout), a title text view and
 * a ChipGroup, all under a LinearLayout root. The no-parent inflate delegates to the
 * three-argument inflate, which builds the tree, optionally attaches it and calls bind. bind
 * resolves the three ids in order and builds the object only if all three are found; the first
 * missing id is logged by resource name and null is returned.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingViewFeatureKaoGongTip1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from bind's cast of the passed view to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ChipGroup flowLayout;

  private AppwidgetInterestingViewFeatureKaoGongTip1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull TextView featureTitleTv,
      @NonNull ChipGroup flowLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the explicit addView
    // attaches the view, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run add_layout, feature_title_tv, flow_layout. Because id changes before each
    // search, a missing add_layout stops everything and add_layout is the id logged.
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = DeviceUtils.findViewByIdRecursive(R.id.add_layout, rootView);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ChipGroup flowLayout = DeviceUtils.findViewByIdRecursive(R.id.flow_layout, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureKaoGongTip1Binding((LinearLayout) rootView,
          addLayout, featureTitleTv, flowLayout);
    }
    // Only the break path reaches this line; it logs the missing view's resource name and returns
    // null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

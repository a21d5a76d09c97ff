/*
 * Binds the constellation feature layout: a title text view and a ChipGroup are looked up under
 * the root, and the root must be a LinearLayout. The no-parent inflate delegates to the
 * three-argument form, which inflates, optionally attaches to the parent and then calls bind. The
 * object only exists when both lookups succeed; otherwise bind logs the missing id and returns
 * null.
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

/**
 * <P>趣味：星座</P>
 */
public final class AppwidgetInterestingViewFeatureConstellationBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the constructor is reached only from bind,
   * after its cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ChipGroup flowLayout;

  private AppwidgetInterestingViewFeatureConstellationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull ChipGroup flowLayout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureConstellationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureConstellationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here because attachToRoot is false; the
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_constellation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureConstellationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then the chip group; id is updated before each one, so on failure
    // it names the view that was not found.
    missingId: {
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

      return new AppwidgetInterestingViewFeatureConstellationBinding((LinearLayout) rootView,
          featureTitleTv, flowLayout);
    }
    // Only a failed lookup reaches this point: the resource name of id is logged and null is
    // returned to the caller.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

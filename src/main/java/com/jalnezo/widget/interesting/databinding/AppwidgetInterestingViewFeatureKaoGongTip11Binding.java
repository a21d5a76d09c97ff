/*
 * Binds a feature layout with two title-and-chips pairs, one for difficulty and one for number
 * count, under a LinearLayout root. inflate creates the tree from its layout resource, adds it to
 * a parent only when asked and delegates to bind. bind resolves four ids in a fixed order,
 * creating the object only when all four are present; the first absent id is logged by resource
 * name and null is returned.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip11Binding implements ViewBinding {
  /**
   * getRoot returns this view. It comes from bind's cast of the passed view to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup difficultyFlowLayout;

  @NonNull
  public final TextView difficultyTitleTv;

  @NonNull
  public final ChipGroup numberCountFlowLayout;

  @NonNull
  public final TextView numberCountTitleTv;

  private AppwidgetInterestingViewFeatureKaoGongTip11Binding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup difficultyFlowLayout, @NonNull TextView difficultyTitleTv,
      @NonNull ChipGroup numberCountFlowLayout, @NonNull TextView numberCountTitleTv) {
    this.rootView = rootView;
    this.difficultyFlowLayout = difficultyFlowLayout;
    this.difficultyTitleTv = difficultyTitleTv;
    this.numberCountFlowLayout = numberCountFlowLayout;
    this.numberCountTitleTv = numberCountTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; attaching is done afterwards
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_11, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run difficulty chips, difficulty title, number-count chips, number-count title. id
    // is assigned before each search, so a break leaves it pointing at the first missing view.
    missingId: {
      id = R.id.difficulty_flow_layout;
      ChipGroup difficultyFlowLayout = DeviceUtils.findViewByIdRecursive(R.id.difficulty_flow_layout, rootView);
      if (difficultyFlowLayout == null) {
        break missingId;
      }

      id = R.id.difficulty_title_tv;
      TextView difficultyTitleTv = DeviceUtils.findViewByIdRecursive(R.id.difficulty_title_tv, rootView);
      if (difficultyTitleTv == null) {
        break missingId;
      }

      // Reached only after both difficulty views were found. If this lookup fails,
      // number_count_title_tv is never searched for and number_count_flow_layout is the id logged.
      id = R.id.number_count_flow_layout;
      ChipGroup numberCountFlowLayout = DeviceUtils.findViewByIdRecursive(R.id.number_count_flow_layout, rootView);
      if (numberCountFlowLayout == null) {
        break missingId;
      }

      id = R.id.number_count_title_tv;
      TextView numberCountTitleTv = DeviceUtils.findViewByIdRecursive(R.id.number_count_title_tv, rootView);
      if (numberCountTitleTv == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureKaoGongTip11Binding((LinearLayout) rootView,
          difficultyFlowLayout, difficultyTitleTv, numberCountFlowLayout, numberCountTitleTv);
    }
    // Entered only by a break from the block above. The missing id's resource name is logged and
    // the caller gets null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

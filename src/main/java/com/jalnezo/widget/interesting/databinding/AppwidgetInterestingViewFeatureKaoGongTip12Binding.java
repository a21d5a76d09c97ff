/*
 * Binds a feature layout holding two title-and-chips pairs, for difficulty and for number count,
 * under a LinearLayout root built from the tip-12 layout resource. The inflate overloads create
 * the tree, attach it to a parent only when told to and pass it to bind. bind looks up the four
 * ids in sequence and stops at the first that is absent, logging its resource name and returning
 * null instead of an instance.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip12Binding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to LinearLayout first, so a root of
   * another type throws ClassCastException.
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

  private AppwidgetInterestingViewFeatureKaoGongTip12Binding(@NonNull LinearLayout rootView,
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
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a non-null parent only provides layout params; the addView
    // call below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_12, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip12Binding bind(@NonNull View rootView) {
    int id;
    // id always reflects the lookup under way, so the log after a break names the view that was
    // missing. For example, if difficulty_title_tv is absent, the two number-count lookups are
    // skipped and that id is logged.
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

      // Runs only after both difficulty views resolve; each later failure still breaks to the same
      // logging path.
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

      return new AppwidgetInterestingViewFeatureKaoGongTip12Binding((LinearLayout) rootView,
          difficultyFlowLayout, difficultyTitleTv, numberCountFlowLayout, numberCountTitleTv);
    }
    // Only a break reaches here: the resource name of id is logged and the method returns null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

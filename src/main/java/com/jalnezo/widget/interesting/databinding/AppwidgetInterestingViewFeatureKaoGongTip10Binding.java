/*
 * Binds a feature layout made of a title text view, a ChipGroup and a content text view under a
 * LinearLayout root. Either inflate overload builds the tree from its layout resource and funnels
 * it into bind, which can also be called on a tree that already exists. bind searches for the
 * three ids in order and gives up at the first one that is absent, logging its resource name and
 * returning null.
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

public final class AppwidgetInterestingViewFeatureKaoGongTip10Binding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the incoming view to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ChipGroup flowLayout;

  @NonNull
  public final TextView textContent;

  private AppwidgetInterestingViewFeatureKaoGongTip10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull ChipGroup flowLayout,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the parent, when non-null, only contributes layout params;
    // the addView below does the attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_10, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip10Binding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: feature_title_tv, flow_layout, text_content. id is set before each search,
    // so after a break it still names the view that was missing, for example text_content when
    // only that one is absent.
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

      id = R.id.text_content;
      TextView textContent = DeviceUtils.findViewByIdRecursive(R.id.text_content, rootView);
      if (textContent == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureKaoGongTip10Binding((LinearLayout) rootView,
          featureTitleTv, flowLayout, textContent);
    }
    // Only the break path arrives here, logging the missing view's resource name and returning
    // null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

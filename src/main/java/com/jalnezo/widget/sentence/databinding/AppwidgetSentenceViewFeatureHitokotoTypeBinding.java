/*
 * Wraps the hitokoto type settings layout of the sentence widget, exposing a check-all text view,
 * a title text view and a Material ChipGroup as typed fields. inflate creates the tree from the
 * layout resource and returns bind on its root. bind finds the three children in order and yields
 * a binding only when each is present; otherwise it logs the first absent id and returns null.
 */
package com.jalnezo.widget.sentence.databinding;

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

public final class AppwidgetSentenceViewFeatureHitokotoTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkAllTv;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ChipGroup flowLayout;

  private AppwidgetSentenceViewFeatureHitokotoTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkAllTv, @NonNull TextView featureTitleTv,
      @NonNull ChipGroup flowLayout) {
    this.rootView = rootView;
    this.checkAllTv = checkAllTv;
    this.featureTitleTv = featureTitleTv;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView below attaches
    // only when asked.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_hitokoto_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureHitokotoTypeBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control jumps past the return to the log line with id still set to the
    // failed id. For example, R.id.flow_layout is logged if only the chip group is absent.
    missingId: {
      id = R.id.check_all_tv;
      TextView checkAllTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (checkAllTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      ChipGroup flowLayout = (ChipGroup) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (flowLayout == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureHitokotoTypeBinding((LinearLayout) rootView,
          checkAllTv, featureTitleTv, flowLayout);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

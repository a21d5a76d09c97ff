/*
 * Wraps the author gravity settings layout of the sentence widget: a title text view, a radio
 * group and center, left and right radio buttons, each exposed as a typed field. inflate turns the
 * layout resource into a view tree and hands its root to bind, and bind may also be called
 * directly on a tree inflated elsewhere. bind resolves the five children one by one and constructs
 * the binding only when none is null, so a non-null result means every field holds a view.
 */
package com.jalnezo.widget.sentence.databinding;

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

public final class AppwidgetSentenceViewFeatureAuthorGravityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton center;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup gravityToggleGroup;

  @NonNull
  public final RadioButton left;

  @NonNull
  public final RadioButton right;

  private AppwidgetSentenceViewFeatureAuthorGravityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton center, @NonNull TextView featureTitleTv,
      @NonNull RadioGroup gravityToggleGroup, @NonNull RadioButton left,
      @NonNull RadioButton right) {
    this.rootView = rootView;
    this.center = center;
    this.featureTitleTv = featureTitleTv;
    this.gravityToggleGroup = gravityToggleGroup;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorGravityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureAuthorGravityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_author_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureAuthorGravityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so when a lookup returns null and breaks out
    // here, the log line reports exactly that view. For example, a null right lookup logs
    // R.id.right's resource name.
    missingId: {
      id = R.id.center;
      RadioButton center = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (center == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.gravity_toggle_group;
      RadioGroup gravityToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (gravityToggleGroup == null) {
        break missingId;
      }

      id = R.id.left;
      RadioButton left = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      RadioButton right = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (right == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureAuthorGravityBinding((LinearLayout) rootView, center,
          featureTitleTv, gravityToggleGroup, left, right);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

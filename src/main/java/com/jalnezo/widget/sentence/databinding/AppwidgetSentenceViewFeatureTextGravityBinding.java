/*
 * Wraps the text gravity settings layout of the sentence widget, exposing its title text view, a
 * radio group and the center, left and right radio buttons as typed fields. Callers inflate the
 * layout through one of the inflate overloads, which pass the new root to bind, or call bind on a
 * tree they already have. bind resolves the five children in a fixed order and returns a binding
 * only if all are found; otherwise it logs the first absent id and returns null.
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

public final class AppwidgetSentenceViewFeatureTextGravityBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every field has been resolved.
   */
  private AppwidgetSentenceViewFeatureTextGravityBinding(@NonNull LinearLayout rootView,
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
  public static AppwidgetSentenceViewFeatureTextGravityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureTextGravityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_text_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureTextGravityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out to the log line with id left at the failing id. For example, if only
    // the left lookup fails, R.id.left's resource name is logged and null is returned.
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

      // The root is cast, not looked up, so the layout's root has to be a LinearLayout.
      return new AppwidgetSentenceViewFeatureTextGravityBinding((LinearLayout) rootView, center,
          featureTitleTv, gravityToggleGroup, left, right);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

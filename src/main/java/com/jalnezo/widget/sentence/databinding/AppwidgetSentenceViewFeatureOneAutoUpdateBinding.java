/*
 * Wraps the auto update settings layout of the sentence widget, giving typed access to the auto
 * and click radio buttons, the title text view and the update radio group. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up the four children in order
 * and constructs the binding only when none is null. If a lookup fails, the resource name of that
 * view is logged and null is returned instead of a binding.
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

public final class AppwidgetSentenceViewFeatureOneAutoUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton autoRb;

  @NonNull
  public final RadioButton clickRb;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup updateToggleGroup;

  private AppwidgetSentenceViewFeatureOneAutoUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton autoRb, @NonNull RadioButton clickRb,
      @NonNull TextView featureTitleTv, @NonNull RadioGroup updateToggleGroup) {
    this.rootView = rootView;
    this.autoRb = autoRb;
    this.clickRb = clickRb;
    this.featureTitleTv = featureTitleTv;
    this.updateToggleGroup = updateToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches: parent only supplies layout params,
    // and the addView call below attaches when asked.
    View root = inflater.inflate(R.layout.appwidget_sentence_view_feature_one_auto_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetSentenceViewFeatureOneAutoUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves the failed id for the
    // log. For example, a null click_rb lookup logs R.id.click_rb's name and skips the rest.
    missingId: {
      id = R.id.auto_rb;
      RadioButton autoRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (autoRb == null) {
        break missingId;
      }

      id = R.id.click_rb;
      RadioButton clickRb = (RadioButton) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (clickRb == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.update_toggle_group;
      RadioGroup updateToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (updateToggleGroup == null) {
        break missingId;
      }

      return new AppwidgetSentenceViewFeatureOneAutoUpdateBinding((LinearLayout) rootView, autoRb,
          clickRb, featureTitleTv, updateToggleGroup);
    }
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

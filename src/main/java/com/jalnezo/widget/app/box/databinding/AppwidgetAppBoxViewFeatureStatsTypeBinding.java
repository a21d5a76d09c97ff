/*
 * Gives typed access to the views of the appwidget_app_box_view_feature_stats_type layout: the
 * LinearLayout root, two RadioButtons, a RadioGroup and two TextViews. Either inflate creates the
 * layout and passes its root to bind, or a caller hands an existing root to bind directly. bind
 * looks up the five view IDs one after another and builds the binding only when all are found. On
 * the first miss it logs that ID's resource name and returns null.
 */
package com.jalnezo.widget.app.box.databinding;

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

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetAppBoxViewFeatureStatsTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it receives to LinearLayout only after all five
   * lookups succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnAllApp;

  @NonNull
  public final RadioButton btnOneApp;

  @NonNull
  public final TextView btnSelectOneAppChip;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final RadioGroup toggleGroupStatsType;

  private AppwidgetAppBoxViewFeatureStatsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnAllApp, @NonNull RadioButton btnOneApp,
      @NonNull TextView btnSelectOneAppChip, @NonNull TextView featureTitleTv,
      @NonNull RadioGroup toggleGroupStatsType) {
    this.rootView = rootView;
    this.btnAllApp = btnAllApp;
    this.btnOneApp = btnOneApp;
    this.btnSelectOneAppChip = btnSelectOneAppChip;
    this.featureTitleTv = featureTitleTv;
    this.toggleGroupStatsType = toggleGroupStatsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureStatsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so only the inflated layout itself is returned and
    // bound.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureStatsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of parent.
    // Attaching is then done by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_stats_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureStatsTypeBinding bind(@NonNull View rootView) {
    // Always set to the ID about to be looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_all_app;
      RadioButton btnAllApp = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.btn_all_app, rootView);
      if (btnAllApp != null) {
        id = R.id.btn_one_app;
        RadioButton btnOneApp = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.btn_one_app, rootView);
        if (btnOneApp != null) {
          id = R.id.btn_select_one_app_chip;
          TextView btnSelectOneAppChip = (TextView) DeviceUtils.findViewByIdRecursive(R.id.btn_select_one_app_chip, rootView);
          if (btnSelectOneAppChip != null) {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
            if (featureTitleTv != null) {
              id = R.id.toggle_group_stats_type;
              RadioGroup toggleGroupStatsType = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.toggle_group_stats_type, rootView);
              if (toggleGroupStatsType != null) {
                return new AppwidgetAppBoxViewFeatureStatsTypeBinding((LinearLayout) rootView,
                  btnAllApp, btnOneApp, btnSelectOneAppChip, featureTitleTv, toggleGroupStatsType);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Example: if btn_all_app and btn_one_app are found but btn_select_one_app_chip is not, id was
    // last set to R.id.btn_select_one_app_chip and the message names that resource.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

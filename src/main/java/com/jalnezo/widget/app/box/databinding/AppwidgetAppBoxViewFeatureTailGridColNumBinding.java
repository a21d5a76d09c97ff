/*
 * Gives typed access to the views of the appwidget_app_box_view_feature_tail_grid_col_num layout:
 * a LinearLayout root, eight column RadioButtons, a RadioGroup and a title TextView. inflate
 * builds the layout and hands its root to bind. bind looks up the ten view IDs in a fixed order,
 * col_1_rb through col_8_rb first, and returns a binding only when every one is found.
 * TailGridColNumFeature uses this binding's colNumToggleGroup to find the same eight button IDs
 * and to listen for checks.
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

public final class AppwidgetAppBoxViewFeatureTailGridColNumBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout only after all ten lookups succeed, so a root of
   * another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * col1Rb to col8Rb stand for column counts 1 to 8 in TailGridColNumFeature. That feature reaches
   * them by ID through colNumToggleGroup rather than through these fields.
   */
  @NonNull
  public final RadioButton col1Rb;

  @NonNull
  public final RadioButton col2Rb;

  @NonNull
  public final RadioButton col3Rb;

  @NonNull
  public final RadioButton col4Rb;

  @NonNull
  public final RadioButton col5Rb;

  @NonNull
  public final RadioButton col6Rb;

  @NonNull
  public final RadioButton col7Rb;

  @NonNull
  public final RadioButton col8Rb;

  /**
   * TailGridColNumFeature detaches its check listener from this group, refreshes the checked
   * button, and then reattaches the listener, all inside onInit.
   */
  @NonNull
  public final RadioGroup colNumToggleGroup;

  @NonNull
  public final TextView featureTitleTv;

  private AppwidgetAppBoxViewFeatureTailGridColNumBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton col1Rb, @NonNull RadioButton col2Rb, @NonNull RadioButton col3Rb,
      @NonNull RadioButton col4Rb, @NonNull RadioButton col5Rb, @NonNull RadioButton col6Rb,
      @NonNull RadioButton col7Rb, @NonNull RadioButton col8Rb,
      @NonNull RadioGroup colNumToggleGroup, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.col1Rb = col1Rb;
    this.col2Rb = col2Rb;
    this.col3Rb = col3Rb;
    this.col4Rb = col4Rb;
    this.col5Rb = col5Rb;
    this.col6Rb = col6Rb;
    this.col7Rb = col7Rb;
    this.col8Rb = col8Rb;
    this.colNumToggleGroup = colNumToggleGroup;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the layout root is what gets bound.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent. The
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_app_box_view_feature_tail_grid_col_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAppBoxViewFeatureTailGridColNumBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up, so when a lookup fails and breaks out, the log
    // below reports exactly that view.
    int id;
    // There are ten nested checks, each breaking to the log on a null result. The constructor is
    // reached only from the innermost branch, once all ten views are non-null.
    missingId: {
      id = R.id.col_1_rb;
      RadioButton col1Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_1_rb, rootView);
      if (col1Rb != null) {
        id = R.id.col_2_rb;
        RadioButton col2Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_2_rb, rootView);
        if (col2Rb != null) {
          id = R.id.col_3_rb;
          RadioButton col3Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_3_rb, rootView);
          if (col3Rb != null) {
            id = R.id.col_4_rb;
            RadioButton col4Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_4_rb, rootView);
            if (col4Rb != null) {
              id = R.id.col_5_rb;
              RadioButton col5Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_5_rb, rootView);
              if (col5Rb != null) {
                id = R.id.col_6_rb;
                RadioButton col6Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_6_rb, rootView);
                if (col6Rb != null) {
                  id = R.id.col_7_rb;
                  RadioButton col7Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_7_rb, rootView);
                  if (col7Rb != null) {
                    id = R.id.col_8_rb;
                    RadioButton col8Rb = (RadioButton) DeviceUtils.findViewByIdRecursive(R.id.col_8_rb, rootView);
                    if (col8Rb != null) {
                      id = R.id.col_num_toggle_group;
                      RadioGroup colNumToggleGroup = (RadioGroup) DeviceUtils.findViewByIdRecursive(R.id.col_num_toggle_group, rootView);
                      if (colNumToggleGroup != null) {
                        id = R.id.feature_title_tv;
                        TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
                        if (featureTitleTv != null) {
                          return new AppwidgetAppBoxViewFeatureTailGridColNumBinding((LinearLayout) rootView,
                              col1Rb, col2Rb, col3Rb, col4Rb, col5Rb, col6Rb, col7Rb, col8Rb,
                              colNumToggleGroup, featureTitleTv);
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
    // Example: if col_1_rb to col_8_rb resolve but col_num_toggle_group does not, id is
    // R.id.col_num_toggle_group here and its resource name is logged.
    DebugLog.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // A missing view yields null, which inflate passes straight back to its own caller.
    return null;
  }
}

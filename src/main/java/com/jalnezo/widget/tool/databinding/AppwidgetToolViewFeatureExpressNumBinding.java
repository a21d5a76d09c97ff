/*
 * Inflates or wraps the appwidget_tool_view_feature_express_num layout and exposes its
 * LinearLayout root and three TextView fields. Both inflate overloads hand the root to bind, which
 * looks up express_num_tv, feature_title_tv and input_btn in that order. It returns null after
 * logging the first id it fails to find.
 */
package com.jalnezo.widget.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetToolViewFeatureExpressNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expressNumTv;

  @NonNull
  public final TextView featureTitleTv;

  /**
   * Declared as a TextView, so the input_btn view in the layout must be a TextView or a subclass
   * of it, or the cast in bind throws.
   */
  @NonNull
  public final TextView inputBtn;

  private AppwidgetToolViewFeatureExpressNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expressNumTv, @NonNull TextView featureTitleTv,
      @NonNull TextView inputBtn) {
    this.rootView = rootView;
    this.expressNumTv = expressNumTv;
    this.featureTitleTv = featureTitleTv;
    this.inputBtn = inputBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetToolViewFeatureExpressNumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and then appended with addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static AppwidgetToolViewFeatureExpressNumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_tool_view_feature_express_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AppwidgetToolViewFeatureExpressNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.express_num_tv;
      TextView expressNumTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.express_num_tv, rootView);
      if (expressNumTv == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      // Reached only if express_num_tv was found. When both are absent, only express_num_tv is
      // reported.
      TextView featureTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.input_btn;
      TextView inputBtn = (TextView) DeviceUtils.findViewByIdRecursive(R.id.input_btn, rootView);
      if (inputBtn == null) {
        break missingId;
      }

      // Built only when all three lookups succeed. The root cast here is the point where a
      // non-LinearLayout root throws.
      return new AppwidgetToolViewFeatureExpressNumBinding((LinearLayout) rootView, expressNumTv,
          featureTitleTv, inputBtn);
    }
    // id holds whichever of the three ids was assigned last before the break. For example, a
    // missing input_btn logs R.id.input_btn after the two title views resolved.
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

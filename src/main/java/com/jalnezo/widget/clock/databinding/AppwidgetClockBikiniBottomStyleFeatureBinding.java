/*
 * Binds the appwidget_clock_bikini_bottom_style_feature layout, whose LinearLayout root holds the
 * feature_title_tv TextView and four FrameLayout slots, style_1_layout through style_4_layout.
 * inflate inflates the layout and passes the root to bind. bind resolves the five children in a
 * fixed order, the title first and then slots 1 to 4, and builds the binding only if all five
 * exist. The first lookup that returns null ends the search: its resource name is logged and bind
 * returns null, so callers must null-check the result.
 */
package com.jalnezo.widget.clock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetClockBikiniBottomStyleFeatureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView featureTitleTv;

  /**
   * The four slot fields are public and final. The binding only hands them out and never changes
   * or fills them itself.
   */
  public final FrameLayout style1Layout;

  public final FrameLayout style2Layout;

  public final FrameLayout style3Layout;

  public final FrameLayout style4Layout;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppwidgetClockBikiniBottomStyleFeatureBinding inflate(
      LayoutInflater inflater) {
    // This shortcut uses no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  private AppwidgetClockBikiniBottomStyleFeatureBinding(LinearLayout rootView,
      TextView featureTitleTv, FrameLayout style1Layout,
      FrameLayout style2Layout, FrameLayout style3Layout,
      FrameLayout style4Layout) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.style1Layout = style1Layout;
    this.style2Layout = style2Layout;
    this.style3Layout = style3Layout;
    this.style4Layout = style4Layout;
  }

  public static AppwidgetClockBikiniBottomStyleFeatureBinding bind(View rootView) {

    // id: feature_title_tv
    TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv, rootView);

    if (featureTitleTv != null) {

      // id: style_1_layout
      FrameLayout style1Layout = DeviceUtils.findViewByIdRecursive(R.id.style_1_layout, rootView);

      if (style1Layout != null) {

        // id: style_2_layout
        FrameLayout style2Layout = DeviceUtils.findViewByIdRecursive(R.id.style_2_layout, rootView);

        if (style2Layout != null) {

          // id: style_3_layout
          FrameLayout style3Layout = DeviceUtils.findViewByIdRecursive(R.id.style_3_layout, rootView);

          if (style3Layout != null) {

            // id: style_4_layout
            FrameLayout style4Layout = DeviceUtils.findViewByIdRecursive(R.id.style_4_layout, rootView);

            if (style4Layout != null) {

              return new AppwidgetClockBikiniBottomStyleFeatureBinding((LinearLayout) rootView,
                  featureTitleTv, style1Layout, style2Layout, style3Layout, style4Layout);
            } else {

              // This branch is reached only after the title and slots 1 to 3 were found. For
              // example, a layout lacking slots 2 and 4 logs style_2_layout and never looks for
              // slot 4.
              DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.style_4_layout)));
              return null;
            }
          } else {

            DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.style_3_layout)));
            return null;
          }
        } else {

          DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.style_2_layout)));
          return null;
        }
      } else {

        DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.style_1_layout)));
        return null;
      }
    } else {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.feature_title_tv)));
      return null;
    }
  }

  public static AppwidgetClockBikiniBottomStyleFeatureBinding inflate(
      LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
    // The container, when given, only supplies layout params here. The view is attached by the
    // addView below, which needs a non-null container when attachToParent is true.
    View rootView = inflater.inflate(R.layout.appwidget_clock_bikini_bottom_style_feature, container, false);
    if (attachToParent) {
      container.addView(rootView);
    }
    return bind(rootView);
  }
}

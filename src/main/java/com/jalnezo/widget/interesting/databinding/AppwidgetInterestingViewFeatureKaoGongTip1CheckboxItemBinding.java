/*
 * Binds a list-item layout under a LinearLayout root that contains a CheckBox, a FrameLayout and
 * an ImageView, found by ids cb, cb_layout and del_img. inflate builds the tree from the
 * checkbox-item resource, attaches it only on request and hands it to bind. bind searches for the
 * three ids in that order and returns an instance only when every one is present; the first absent
 * id is logged by resource name and null is returned.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.ViewBinding;
import unnamed.DebugLog;
import unnamed.DeviceUtils;

public final class AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the incoming view to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final FrameLayout cbLayout;

  @NonNull
  public final ImageView delImg;

  private AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding(
      @NonNull LinearLayout rootView, @NonNull CheckBox cb, @NonNull FrameLayout cbLayout,
      @NonNull ImageView delImg) {
    this.rootView = rootView;
    this.cb = cb;
    this.cbLayout = cbLayout;
    this.delImg = delImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes the layout params; attaching is done
    // by the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip_1_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding bind(
      @NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup, so after a break it names the first id that was not
    // found. For example, if only del_img is absent, the first two lookups succeed and del_img is
    // logged.
    missingId: {
      id = R.id.cb;
      CheckBox cb = DeviceUtils.findViewByIdRecursive(R.id.cb, rootView);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cb_layout;
      FrameLayout cbLayout = DeviceUtils.findViewByIdRecursive(R.id.cb_layout, rootView);
      if (cbLayout == null) {
        break missingId;
      }

      id = R.id.del_img;
      ImageView delImg = DeviceUtils.findViewByIdRecursive(R.id.del_img, rootView);
      if (delImg == null) {
        break missingId;
      }

      return new AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding((LinearLayout) rootView,
          cb, cbLayout, delImg);
    }
    // Entered only through a break: the resource name of id is logged and the caller receives
    // null.
    DebugLog.log("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Holds typed references to the lunar-feature row's title text and switch, found once by ID in an
 * inflated or existing view tree. Both inflate overloads build the layout and pass its root to
 * bind, which checks that each required child exists before creating the binding.
 */
package com.jalnezo.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTodoViewFeatureShowLunarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final Switch lunarCb;

  private AppwidgetTodoViewFeatureShowLunarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureTitleTv, @NonNull Switch lunarCb) {
    this.rootView = rootView;
    this.featureTitleTv = featureTitleTv;
    this.lunarCb = lunarCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding inflate(
      @NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent can supply layout parameters
    // without the view being added; adding happens separately below, so bind always gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.appwidget_todo_view_feature_show_lunar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTodoViewFeatureShowLunarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // child that was not found, and the error message below reports that one.
    missingId: {
      id = R.id.feature_title_tv;
      TextView featureTitleTv = DeviceUtils.findViewByIdRecursive(R.id.feature_title_tv,rootView);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.lunar_cb;
      Switch lunarCb = DeviceUtils.findViewByIdRecursive(R.id.lunar_cb,rootView);
      if (lunarCb == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppwidgetTodoViewFeatureShowLunarBinding((LinearLayout) rootView, featureTitleTv, lunarCb);
    }DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the appwidget_clock_activity_view_setting tree: a ScrollView root holding two Switch
 * controls, cbHour24 and cbShowSecond, and a TextView, vipBooleanTitleTv. Besides its own inflate
 * path, AppwidgetClockActivityFlipClockBinding calls bind on the setting view it finds, so this
 * class also types that nested panel. bind looks up the three children in order. If one is
 * missing, it returns null after logging the first missing ID.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class AppwidgetClockActivityViewSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch cbHour24;

  @NonNull
  public final Switch cbShowSecond;

  @NonNull
  public final TextView vipBooleanTitleTv;

  private AppwidgetClockActivityViewSettingBinding(@NonNull ScrollView rootView,
      @NonNull Switch cbHour24, @NonNull Switch cbShowSecond,
      @NonNull TextView vipBooleanTitleTv) {
    this.rootView = rootView;
    this.cbHour24 = cbHour24;
    this.cbShowSecond = cbShowSecond;
    this.vipBooleanTitleTv = vipBooleanTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. Attaching separately means bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.appwidget_clock_activity_view_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockActivityViewSettingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. With cb_hour24 found and cb_show_second missing, id is
    // R.id.cb_show_second and vip_boolean_title_tv is not searched for.
    int id = R.id.cb_hour24;
    Switch cbHour24 = (Switch) DeviceUtils.findViewByIdRecursive(R.id.cb_hour24, rootView);
    if (cbHour24 != null) {
      id = R.id.cb_show_second;
      Switch cbShowSecond = (Switch) DeviceUtils.findViewByIdRecursive(R.id.cb_show_second, rootView);
      if (cbShowSecond != null) {
        id = R.id.vip_boolean_title_tv;
        TextView vipBooleanTitleTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.vip_boolean_title_tv, rootView);
        if (vipBooleanTitleTv != null) {
          // Casting the root to ScrollView throws ClassCastException when bind is given another
          // view type.
          return new AppwidgetClockActivityViewSettingBinding((ScrollView) rootView, cbHour24, cbShowSecond,
              vipBooleanTitleTv);
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

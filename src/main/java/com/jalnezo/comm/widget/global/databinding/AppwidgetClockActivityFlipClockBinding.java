/*
 * Binds the appwidget_clock_activity_flip_clock tree: a drawer layout, a frame named
 * flipClockWrap, and a nested settings panel typed through
 * AppwidgetClockActivityViewSettingBinding. inflate creates the tree and hands the root to bind.
 * bind finds the drawer, the frame and the settings root in that order. It then binds the settings
 * subtree with that class's own bind, so a view missing inside the panel is logged by that class
 * rather than here.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

@SuppressWarnings("all")
public final class AppwidgetClockActivityFlipClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flipClockWrap;

  /**
   * Nested binding for the settings subtree, giving typed access to its two switches and its title
   * text.
   */
  @NonNull
  public final AppwidgetClockActivityViewSettingBinding setting;

  private AppwidgetClockActivityFlipClockBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flipClockWrap,
      @NonNull AppwidgetClockActivityViewSettingBinding setting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flipClockWrap = flipClockWrap;
    this.setting = setting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_clock_activity_flip_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetClockActivityFlipClockBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress, so a failure logs the first absent view. If drawerLayout
    // and flipClockWrap exist but setting does not, id is R.id.setting when the log is written.
    int id = R.id.drawerLayout;
    DrawerLayout drawerLayout = (DrawerLayout) DeviceUtils.findViewByIdRecursive(R.id.drawerLayout, rootView);
    if (drawerLayout != null) {
      id = R.id.flipClockWrap;
      FrameLayout flipClockWrap = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.flipClockWrap, rootView);
      if (flipClockWrap != null) {
        id = R.id.setting;
        View settingView = DeviceUtils.findViewByIdRecursive(R.id.setting, rootView);
        if (settingView != null) {
          AppwidgetClockActivityViewSettingBinding setting =
              AppwidgetClockActivityViewSettingBinding.bind(settingView);
          // The root is cast to RelativeLayout, so another root type throws ClassCastException.
          return new AppwidgetClockActivityFlipClockBinding((RelativeLayout) rootView, drawerLayout,
              flipClockWrap, setting);
        }
      }
    }
    DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

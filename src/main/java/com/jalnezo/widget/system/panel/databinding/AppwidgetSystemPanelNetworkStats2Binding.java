/*
 * Gives typed access to the appwidget_system_panel_network_stats_2 layout, whose only bound child
 * is the FrameLayout bgLayout. inflate builds the tree unattached, adds it to parent when asked,
 * and hands the root to bind. bind returns a binding when bg_layout is found; otherwise it logs
 * that id's resource name and returns null.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetSystemPanelNetworkStats2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout bgLayout;

  private AppwidgetSystemPanelNetworkStats2Binding(RelativeLayout rootView, FrameLayout bgLayout) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppwidgetSystemPanelNetworkStats2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppwidgetSystemPanelNetworkStats2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while
    // returning the layout root itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appwidget_system_panel_network_stats_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order; the first one not found is logged by resource name and null
   * is returned.
   */
  public static AppwidgetSystemPanelNetworkStats2Binding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      FrameLayout bgLayout = (FrameLayout) DeviceUtils.findViewByIdRecursive(R.id.bg_layout, rootView);
      if (bgLayout == null) {
        id = R.id.bg_layout;
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AppwidgetSystemPanelNetworkStats2Binding((RelativeLayout) rootView, bgLayout);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

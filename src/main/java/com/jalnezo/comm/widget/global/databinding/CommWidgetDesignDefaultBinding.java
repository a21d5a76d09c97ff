/*
 * Binds the comm_widget_design_default layout, whose root is a RadiusCardView holding a TabLayout
 * and a ViewPager. inflate creates the tree, attaches it if asked, and calls bind. bind finds
 * tab_layout, then view_pager. It either wraps them with the root, or logs the first missing ID
 * and returns null. Nothing here links the tabs to the pager; the caller must do that.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.tabs.TabLayout;
import com.dalsatec.core.widget.layout.RadiusCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommWidgetDesignDefaultBinding implements ViewBinding {
  @NonNull
  private final RadiusCardView rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CommWidgetDesignDefaultBinding(@NonNull RadiusCardView rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RadiusCardView getRoot() {
    // Typed as RadiusCardView rather than View, so callers can use the card's own methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static CommWidgetDesignDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommWidgetDesignDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_widget_design_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static CommWidgetDesignDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) DeviceUtils.findViewByIdRecursive(R.id.tab_layout, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) DeviceUtils.findViewByIdRecursive(R.id.view_pager, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RadiusCardView.
      return new CommWidgetDesignDefaultBinding((RadiusCardView) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * View binding for a screen whose LinearLayout root holds two MaterialButtons, a
 * MaterialButtonToggleGroup, a Toolbar and a ViewPager. inflate always inflates detached, adds the
 * root to the parent on request, and then calls bind. bind looks up the five views one at a time
 * through a recursive id search, writing each id before its lookup. It constructs the binding only
 * when all five exist, and otherwise logs the first missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityQuickStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAlipayMiniapp;

  @NonNull
  public final MaterialButton btnWechatMiniapp;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityQuickStartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAlipayMiniapp, @NonNull MaterialButton btnWechatMiniapp,
      @NonNull MaterialButtonToggleGroup toggleButtonGroup, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAlipayMiniapp = btnAlipayMiniapp;
    this.btnWechatMiniapp = btnWechatMiniapp;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityQuickStartBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.btn_alipay_miniapp;
      // Five lookups are nested in order. If, for instance, the toggle group is absent, id still
      // holds R.id.toggle_button_group, that name is logged, and the Toolbar and ViewPager are
      // never searched.
      MaterialButton btnAlipayMiniapp = DeviceUtils.findViewByIdRecursive(R.id.btn_alipay_miniapp, view);
      if (btnAlipayMiniapp != null) {
        id = R.id.btn_wechat_miniapp;
        MaterialButton btnWechatMiniapp = DeviceUtils.findViewByIdRecursive(R.id.btn_wechat_miniapp, view);
        if (btnWechatMiniapp != null) {
          id = R.id.toggle_button_group;
          MaterialButtonToggleGroup toggleButtonGroup = DeviceUtils.findViewByIdRecursive(R.id.toggle_button_group, view);
          if (toggleButtonGroup != null) {
            id = R.id.toolbar;
            Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, view);
            if (toolbar != null) {
              id = R.id.view_pager;
              ViewPager viewPager = DeviceUtils.findViewByIdRecursive(R.id.view_pager, view);
              if (viewPager != null) {
                // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
                return new ActivityQuickStartBinding((LinearLayout) view, btnAlipayMiniapp,
                    btnWechatMiniapp, toggleButtonGroup, toolbar, viewPager);
              }
            }
          }
        }
      }
        // This line is reached only when a lookup returned null, because the success path returns
        // inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityQuickStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when the caller asks to attach, so the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_quick_start, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

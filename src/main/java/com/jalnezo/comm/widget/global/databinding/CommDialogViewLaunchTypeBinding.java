/*
 * Wraps the comm_dialog_view_launch_type layout so that its ScrollView root and twenty-one
 * LinearLayout options can be used as typed final fields. Both inflate overloads create the view
 * tree and pass it to bind, and callers that already hold an inflated view call bind themselves.
 * bind looks up each option by resource id in a fixed order and builds an instance only when every
 * lookup succeeds. When any option is absent, bind logs the resource name of the first missing id
 * and returns null, so callers must check the result before they read any field.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class CommDialogViewLaunchTypeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object as parentLayout.
   */
  private final ScrollView rootView;

  public final LinearLayout alipayMiniApp;

  public final LinearLayout appList;

  public final LinearLayout appShortcutStart;

  public final LinearLayout customSchema;

  public final LinearLayout flipClock;

  public final LinearLayout goHome;

  public final LinearLayout lockScreen;

  public final LinearLayout miniApp;

  public final LinearLayout noAction;

  public final LinearLayout openDesignUi;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot return the
   * same ScrollView.
   */
  public final ScrollView parentLayout;

  public final LinearLayout settingsBattery;

  public final LinearLayout settingsBluetooth;

  public final LinearLayout settingsDisplay;

  public final LinearLayout settingsLocation;

  public final LinearLayout settingsMobileNetwork;

  public final LinearLayout settingsSystem;

  public final LinearLayout settingsWifi;

  public final LinearLayout startWeb;

  public final LinearLayout volumeDown;

  public final LinearLayout volumeMute;

  public final LinearLayout volumeUp;

  /**
   * Private, so bind is the only way to create an instance; bind calls it only after every lookup
   * has returned non-null, which means each LinearLayout field of an existing instance is
   * non-null.
   */
  private CommDialogViewLaunchTypeBinding(ScrollView rootView,
      LinearLayout alipayMiniApp, LinearLayout appList,
      LinearLayout appShortcutStart, LinearLayout customSchema,
      LinearLayout flipClock, LinearLayout goHome,
      LinearLayout lockScreen, LinearLayout miniApp,
      LinearLayout noAction, LinearLayout openDesignUi,
      ScrollView parentLayout, LinearLayout settingsBattery,
      LinearLayout settingsBluetooth, LinearLayout settingsDisplay,
      LinearLayout settingsLocation, LinearLayout settingsMobileNetwork,
      LinearLayout settingsSystem, LinearLayout settingsWifi,
      LinearLayout startWeb, LinearLayout volumeDown,
      LinearLayout volumeMute, LinearLayout volumeUp) {
    this.rootView = rootView;
    this.alipayMiniApp = alipayMiniApp;
    this.appList = appList;
    this.appShortcutStart = appShortcutStart;
    this.customSchema = customSchema;
    this.flipClock = flipClock;
    this.goHome = goHome;
    this.lockScreen = lockScreen;
    this.miniApp = miniApp;
    this.noAction = noAction;
    this.openDesignUi = openDesignUi;
    this.parentLayout = parentLayout;
    this.settingsBattery = settingsBattery;
    this.settingsBluetooth = settingsBluetooth;
    this.settingsDisplay = settingsDisplay;
    this.settingsLocation = settingsLocation;
    this.settingsMobileNetwork = settingsMobileNetwork;
    this.settingsSystem = settingsSystem;
    this.settingsWifi = settingsWifi;
    this.startWeb = startWeb;
    this.volumeDown = volumeDown;
    this.volumeMute = volumeMute;
    this.volumeUp = volumeUp;
  }

  /**
   * Meets the ViewBinding contract; when the binding was inflated without attaching, this is the
   * view the caller must add to a dialog or container.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no layout parameters for the root from a
   * container, and nothing is attached; the caller places getRoot() itself.
   */
  public static CommDialogViewLaunchTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only so it can build layout parameters for the root, and
   * attach is always false there; the root is added by hand afterwards. When attachToParent is
   * true, parent must be non-null or addView throws a NullPointerException. The result comes from
   * bind, so it can be null.
   */
  public static CommDialogViewLaunchTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_dialog_view_launch_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each option under rootView and stops at the first null. Each view that is found must
   * really be a LinearLayout, or its cast throws ClassCastException. rootView must be a ScrollView
   * wherever the parentLayout and root casts are reached, or those casts throw as well.
   */
  public static CommDialogViewLaunchTypeBinding bind(View rootView) {
    // Each lookup breaks out to the error path when a required view is missing.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, and the error path turns that id into a name.
    missingId: {
      id = R.id.alipay_mini_app;
      LinearLayout alipayMiniApp = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (alipayMiniApp == null) {
        break missingId;
      }

      id = R.id.app_list;
              LinearLayout appList = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (appList == null) {
                break missingId;
              }

              id = R.id.app_shortcut_start;
        LinearLayout appShortcutStart = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (appShortcutStart == null) {
          break missingId;
        }

        id = R.id.custom_schema;
              LinearLayout customSchema = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (customSchema == null) {
                break missingId;
              }

              id = R.id.flip_clock;
        LinearLayout flipClock = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (flipClock == null) {
          break missingId;
        }

        id = R.id.go_home;
              LinearLayout goHome = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (goHome == null) {
                break missingId;
              }

              id = R.id.lock_screen;
        LinearLayout lockScreen = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (lockScreen == null) {
          break missingId;
        }

        id = R.id.mini_app;
              LinearLayout miniApp = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (miniApp == null) {
                break missingId;
              }

              id = R.id.no_action;
        LinearLayout noAction = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (noAction == null) {
          break missingId;
        }

        id = R.id.open_design_ui;
              LinearLayout openDesignUi = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (openDesignUi == null) {
                break missingId;
              }

              // The root is used directly instead of being searched for, so this step cannot take
              // the error path; it leaves id unchanged between the open_design_ui and
              // settings_battery lookups.
              ScrollView parentLayout = (ScrollView) rootView;

              id = R.id.settings_battery;
        LinearLayout settingsBattery = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (settingsBattery == null) {
          break missingId;
        }

        id = R.id.settings_bluetooth;
              LinearLayout settingsBluetooth = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (settingsBluetooth == null) {
                break missingId;
              }

              id = R.id.settings_display;
        LinearLayout settingsDisplay = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (settingsDisplay == null) {
          break missingId;
        }

        id = R.id.settings_location;
              LinearLayout settingsLocation = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (settingsLocation == null) {
                break missingId;
              }

              id = R.id.settings_mobile_network;
        LinearLayout settingsMobileNetwork = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (settingsMobileNetwork == null) {
          break missingId;
        }

        id = R.id.settings_system;
              LinearLayout settingsSystem = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (settingsSystem == null) {
                break missingId;
              }

              id = R.id.settings_wifi;
        LinearLayout settingsWifi = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (settingsWifi == null) {
          break missingId;
        }

        id = R.id.start_web;
              LinearLayout startWeb = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (startWeb == null) {
                break missingId;
              }

              id = R.id.volume_down;
        LinearLayout volumeDown = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (volumeDown == null) {
          break missingId;
        }

        id = R.id.volume_mute;
              LinearLayout volumeMute = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
              if (volumeMute == null) {
                break missingId;
              }

              id = R.id.volume_up;
        LinearLayout volumeUp = (LinearLayout) DeviceUtils.findViewByIdRecursive(id, rootView);
        if (volumeUp == null) {
          break missingId;
        }

        // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as
        // rootView and once as parentLayout.
        return new CommDialogViewLaunchTypeBinding((ScrollView) rootView, alipayMiniApp, appList,
            appShortcutStart, customSchema, flipClock, goHome, lockScreen, miniApp, noAction,
            openDesignUi, parentLayout, settingsBattery, settingsBluetooth, settingsDisplay,
            settingsLocation, settingsMobileNetwork, settingsSystem, settingsWifi, startWeb,
            volumeDown, volumeMute, volumeUp);
    }
    // Missing required view with ID:
    String missingId =
      rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if settings_wifi is absent, every lookup
    // from alipay_mini_app through settings_system succeeds, id holds R.id.settings_wifi, and the
    // logged text ends with a name of the form package:id/settings_wifi; start_web and the volume
    // ids are never checked. getResourceName throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // A missing view is reported through this null, not through an exception; both inflate
    // overloads pass it on to their callers unchanged.
    return null;
  }
}

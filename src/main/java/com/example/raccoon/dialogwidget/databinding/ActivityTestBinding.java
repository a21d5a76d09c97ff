/*
 * Binds the views of the activity_test layout, 31 Buttons, a TextView and an androidx Toolbar,
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind looks the
 * ids up one after another, in the same order as the constructor parameters, and stops at the
 * first null result. On success, every found view goes into a final public field and the root is
 * kept for getRoot. On failure, the missing id's resource name goes to DebugLog.reportError and
 * bind returns null, so a caller gets either a fully populated binding or none.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. Since the fields are final, a
 * binding never changes which views it points to after creation.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * The exact View passed to bind, narrowed to LinearLayout. getRoot returns it, as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view bind found under the id of the same name. For example,
   * checkVersionUpdate comes from R.id.check_version_update and dailyNote from R.id.dailyNote,
   * because the ids here mix underscore and camel-case spellings.
   */
  @NonNull
  public final Button checkVersionUpdate;

  @NonNull
  public final Button cleanAppHomeUpdateTime;

  @NonNull
  public final Button clearGlideCache;

  @NonNull
  public final Button colorPicker;

  @NonNull
  public final Button countdownTest;

  @NonNull
  public final Button dailyNote;

  @NonNull
  public final Button displayInfoOut;

  @NonNull
  public final Button egl;

  @NonNull
  public final Button exportLog;

  @NonNull
  public final Button flipClock;

  @NonNull
  public final Button flipClockToBitmap;

  @NonNull
  public final Button gc;

  @NonNull
  public final Button genshinIndex;

  @NonNull
  public final Button genshinWidget;

  @NonNull
  public final Button getUserGameRolesByCookie;

  @NonNull
  public final Button hotWordJson2pb;

  @NonNull
  public final Button hotWordPb2obj;

  @NonNull
  public final Button kill;

  @NonNull
  public final Button lunar;

  @NonNull
  public final Button lyrics;

  @NonNull
  public final Button mdColorPicker;

  @NonNull
  public final Button mihoyoCommunity;

  /**
   * outTv is one of only two fields that is not a Button; bind looks it up as a TextView.
   */
  @NonNull
  public final TextView outTv;

  @NonNull
  public final Button pickApps;

  @NonNull
  public final Button shortcutList;

  @NonNull
  public final Button shortcutList2;

  @NonNull
  public final Button testConstellationLock;

  @NonNull
  public final Button toast;

  /**
   * Uses androidx.appcompat.widget.Toolbar rather than the platform android.widget.Toolbar, so
   * bind looks up the toolbar view as the AppCompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button unreadInfo;

  @NonNull
  public final Button volumeDown;

  @NonNull
  public final Button volumeUp;

  @NonNull
  public final Button widgetList;

  /**
   * Stores its arguments without checks. bind calls it only after all 33 lookups have returned
   * non-null. The parameter order must match the argument list in bind exactly: many adjacent
   * parameters share the Button type, so a swap would still compile but would put the wrong view
   * in a field.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button checkVersionUpdate,
      @NonNull Button cleanAppHomeUpdateTime, @NonNull Button clearGlideCache,
      @NonNull Button colorPicker, @NonNull Button countdownTest, @NonNull Button dailyNote,
      @NonNull Button displayInfoOut, @NonNull Button egl, @NonNull Button exportLog,
      @NonNull Button flipClock, @NonNull Button flipClockToBitmap, @NonNull Button gc,
      @NonNull Button genshinIndex, @NonNull Button genshinWidget,
      @NonNull Button getUserGameRolesByCookie, @NonNull Button hotWordJson2pb,
      @NonNull Button hotWordPb2obj, @NonNull Button kill, @NonNull Button lunar,
      @NonNull Button lyrics, @NonNull Button mdColorPicker, @NonNull Button mihoyoCommunity,
      @NonNull TextView outTv, @NonNull Button pickApps, @NonNull Button shortcutList,
      @NonNull Button shortcutList2, @NonNull Button testConstellationLock, @NonNull Button toast,
      @NonNull Toolbar toolbar, @NonNull Button unreadInfo, @NonNull Button volumeDown,
      @NonNull Button volumeUp, @NonNull Button widgetList) {
    this.rootView = rootView;
    this.checkVersionUpdate = checkVersionUpdate;
    this.cleanAppHomeUpdateTime = cleanAppHomeUpdateTime;
    this.clearGlideCache = clearGlideCache;
    this.colorPicker = colorPicker;
    this.countdownTest = countdownTest;
    this.dailyNote = dailyNote;
    this.displayInfoOut = displayInfoOut;
    this.egl = egl;
    this.exportLog = exportLog;
    this.flipClock = flipClock;
    this.flipClockToBitmap = flipClockToBitmap;
    this.gc = gc;
    this.genshinIndex = genshinIndex;
    this.genshinWidget = genshinWidget;
    this.getUserGameRolesByCookie = getUserGameRolesByCookie;
    this.hotWordJson2pb = hotWordJson2pb;
    this.hotWordPb2obj = hotWordPb2obj;
    this.kill = kill;
    this.lunar = lunar;
    this.lyrics = lyrics;
    this.mdColorPicker = mdColorPicker;
    this.mihoyoCommunity = mihoyoCommunity;
    this.outTv = outTv;
    this.pickApps = pickApps;
    this.shortcutList = shortcutList;
    this.shortcutList2 = shortcutList2;
    this.testConstellationLock = testConstellationLock;
    this.toast = toast;
    this.toolbar = toolbar;
    this.unreadInfo = unreadInfo;
    this.volumeDown = volumeDown;
    this.volumeUp = volumeUp;
    this.widgetList = widgetList;
  }

  /**
   * Returns the root held since construction. For a binding made by inflate, that is the top of
   * the inflated activity_test tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes are not applied. The caller
   * must place the root somewhere, for example by setting it as the content view.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater but with attachToRoot false. parent then supplies layout
   * parameters, while the returned view is the inflated root rather than parent, and attaching is
   * done by hand afterwards.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A non-null parent is needed when attachToParent is true, because addView is called on it.
    // The view is attached before bind runs and stays attached even if bind returns null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block to the error report below, and only full success
    // returns from inside. Only the first missing id in lookup order is reported. For example, if
    // every view up to countdown_test is found but R.id.dailyNote is absent, id equals
    // R.id.dailyNote at the break and no later ids are tried.
    missingId: {
      id = R.id.check_version_update;
      @Nullable
      Button checkVersionUpdate = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (checkVersionUpdate == null) {
        break missingId;
      }

      id = R.id.clean_app_home_update_time;
      @Nullable
      Button cleanAppHomeUpdateTime = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (cleanAppHomeUpdateTime == null) {
        break missingId;
      }

      id = R.id.clear_glide_cache;
      @Nullable
      Button clearGlideCache = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (clearGlideCache == null) {
        break missingId;
      }

      id = R.id.color_picker;
      @Nullable
      Button colorPicker = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.countdown_test;
      @Nullable
      Button countdownTest = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (countdownTest == null) {
        break missingId;
      }

      id = R.id.dailyNote;
      @Nullable
      Button dailyNote = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (dailyNote == null) {
        break missingId;
      }

      id = R.id.display_info_out;
      @Nullable
      Button displayInfoOut = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (displayInfoOut == null) {
        break missingId;
      }

      id = R.id.egl;
      @Nullable
      Button egl = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (egl == null) {
        break missingId;
      }

      id = R.id.export_log;
      @Nullable
      Button exportLog = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.flipClock;
      @Nullable
      Button flipClock = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (flipClock == null) {
        break missingId;
      }

      id = R.id.flipClockToBitmap;
      @Nullable
      Button flipClockToBitmap = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (flipClockToBitmap == null) {
        break missingId;
      }

      id = R.id.gc;
      @Nullable
      Button gc = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (gc == null) {
        break missingId;
      }

      id = R.id.genshin_index;
      @Nullable
      Button genshinIndex = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (genshinIndex == null) {
        break missingId;
      }

      id = R.id.genshinWidget;
      @Nullable
      Button genshinWidget = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (genshinWidget == null) {
        break missingId;
      }

      id = R.id.getUserGameRolesByCookie;
      @Nullable
      Button getUserGameRolesByCookie = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (getUserGameRolesByCookie == null) {
        break missingId;
      }

      id = R.id.hot_word_json2pb;
      @Nullable
      Button hotWordJson2pb = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (hotWordJson2pb == null) {
        break missingId;
      }

      id = R.id.hot_word_pb2obj;
      @Nullable
      Button hotWordPb2obj = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (hotWordPb2obj == null) {
        break missingId;
      }

      id = R.id.kill;
      @Nullable
      Button kill = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (kill == null) {
        break missingId;
      }

      id = R.id.lunar;
      @Nullable
      Button lunar = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.lyrics;
      @Nullable
      Button lyrics = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.md_color_picker;
      @Nullable
      Button mdColorPicker = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (mdColorPicker == null) {
        break missingId;
      }

      id = R.id.mihoyo_community;
      @Nullable
      Button mihoyoCommunity = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (mihoyoCommunity == null) {
        break missingId;
      }

      id = R.id.out_tv;
      @Nullable
      TextView outTv = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (outTv == null) {
        break missingId;
      }

      id = R.id.pick_apps;
      @Nullable
      Button pickApps = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (pickApps == null) {
        break missingId;
      }

      id = R.id.shortcutList;
      @Nullable
      Button shortcutList = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (shortcutList == null) {
        break missingId;
      }

      id = R.id.shortcutList2;
      @Nullable
      Button shortcutList2 = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (shortcutList2 == null) {
        break missingId;
      }

      id = R.id.test_constellation_lock;
      @Nullable
      Button testConstellationLock = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (testConstellationLock == null) {
        break missingId;
      }

      id = R.id.toast;
      @Nullable
      Button toast = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      @Nullable
      Toolbar toolbar = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unreadInfo;
      @Nullable
      Button unreadInfo = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (unreadInfo == null) {
        break missingId;
      }

      id = R.id.volume_down;
      @Nullable
      Button volumeDown = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_up;
      @Nullable
      Button volumeUp = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (volumeUp == null) {
        break missingId;
      }

      id = R.id.widget_list;
      @Nullable
      Button widgetList = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (widgetList == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root cast throws ClassCastException if
      // activity_test's root is not a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, checkVersionUpdate,
          cleanAppHomeUpdateTime, clearGlideCache, colorPicker, countdownTest, dailyNote,
          displayInfoOut, egl, exportLog, flipClock, flipClockToBitmap, gc, genshinIndex,
          genshinWidget, getUserGameRolesByCookie, hotWordJson2pb, hotWordPb2obj, kill, lunar, lyrics,
          mdColorPicker, mihoyoCommunity, outTv, pickApps, shortcutList, shortcutList2,
          testConstellationLock, toast, toolbar, unreadInfo, volumeDown, volumeUp, widgetList);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

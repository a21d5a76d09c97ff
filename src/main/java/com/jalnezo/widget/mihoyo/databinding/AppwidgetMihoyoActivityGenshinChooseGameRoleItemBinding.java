/*
 * Binds the role item layout, whose FrameLayout root holds four text views stored as level, nick,
 * regionName and uid. inflate creates the view tree and bind resolves the four children by id,
 * building the binding only when every one is found. Callers fill the text fields and use getRoot
 * as the view to display.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final TextView uid;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  private AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView level, @NonNull TextView nick, @NonNull TextView regionName,
      @NonNull TextView uid) {
    this.rootView = rootView;
    this.level = level;
    this.nick = nick;
    this.regionName = regionName;
    this.uid = uid;
  }

  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id, so the log below names the first view missing in the
      // order level, nick, region_name, uid. For example, if only nick is absent, region_name and
      // uid are never searched.
      id = R.id.level;
      TextView level = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (nick == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.uid;
      TextView uid = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (uid == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw instead of returning null.
      return new AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding((FrameLayout) rootView,
          level, nick, regionName, uid);
    }
    // Resources.getResourceName turns the numeric id into a readable package:type/entry name for
    // the log message.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static AppwidgetMihoyoActivityGenshinChooseGameRoleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent would
    // throw at addView.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_genshin_choose_game_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

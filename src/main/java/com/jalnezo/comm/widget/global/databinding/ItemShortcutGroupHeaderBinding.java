/*
 * Binds the shortcut group header, a relative-layout root with an app icon image and an app name
 * text. The two views are looked up in a fixed order, icon first, and the first missing one stops
 * the lookup, so if both are absent only group_app_icon is named in the error. inflate builds the
 * root without attaching it, optionally adds it to the parent itself, then hands it to bind.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemShortcutGroupHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView groupAppIcon;

  public final TextView groupAppName;

  public static ItemShortcutGroupHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ItemShortcutGroupHeaderBinding(RelativeLayout rootView, ImageView groupAppIcon,
      TextView groupAppName) {
    this.rootView = rootView;
    this.groupAppIcon = groupAppIcon;
    this.groupAppName = groupAppName;
  }

  public static ItemShortcutGroupHeaderBinding bind(View rootView) {
    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.group_app_icon;
      ImageView groupAppIcon = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (groupAppIcon == null) {
        break missingId;
      }

      id = R.id.group_app_name;
      TextView groupAppName = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (groupAppName == null) {
        break missingId;
      }

      return new ItemShortcutGroupHeaderBinding((RelativeLayout) rootView, groupAppIcon,
          groupAppName);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the log line;
    // it throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ItemShortcutGroupHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shortcut_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

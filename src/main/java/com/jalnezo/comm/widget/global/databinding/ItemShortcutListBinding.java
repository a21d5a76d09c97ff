/*
 * Binds one shortcut list row: a relative-layout root that also serves as the click target, plus
 * an icon frame, an icon image and a title text. bind casts the root first, then looks up the
 * three children in order, and returns null with a logged error at the first one missing. Callers
 * reach the same holder through either inflate overload or by calling bind on a root they already
 * hold.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemShortcutListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout clickLayout;

  public final FrameLayout iconWrap;

  public final ImageView shortcutIconImg;

  public final TextView titleTv;

  public static ItemShortcutListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ItemShortcutListBinding(RelativeLayout rootView, RelativeLayout clickLayout,
      FrameLayout iconWrap, ImageView shortcutIconImg, TextView titleTv) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.iconWrap = iconWrap;
    this.shortcutIconImg = shortcutIconImg;
    this.titleTv = titleTv;
  }

  public static ItemShortcutListBinding bind(View rootView) {
    // The root view doubles as the click layout.
    @SuppressWarnings("UnnecessaryLocalVariable")
    RelativeLayout clickLayout = (RelativeLayout) rootView;

    // id holds the view looked up last, so a failure reports which one is missing.
    int id;
    missingId: {
      id = R.id.icon_wrap;
      FrameLayout iconWrap = (FrameLayout) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (iconWrap == null) {
        break missingId;
      }

      id = R.id.shortcut_icon_img;
      ImageView shortcutIconImg = (ImageView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (shortcutIconImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) DeviceUtils.findViewByIdRecursive(id,rootView);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemShortcutListBinding((RelativeLayout) rootView, clickLayout, iconWrap,
          shortcutIconImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.error("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ItemShortcutListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shortcut_list, parent, false);
    // Adding the row here, rather than through inflate's attach flag, keeps root pointing at the
    // inflated row itself, since inflating with attach set returns the parent instead.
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

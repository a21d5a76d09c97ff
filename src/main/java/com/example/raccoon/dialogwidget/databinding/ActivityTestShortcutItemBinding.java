/*
 * Wraps the activity_test_shortcut_item layout. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up four child views and returns a holder with them as final fields,
 * or logs and returns null when one is absent. The root must be a RelativeLayout, since bind casts
 * it without checking, and callers reach the whole tree through getRoot.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityTestShortcutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apkIcon;

  @NonNull
  public final TextView apkLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ActivityTestShortcutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apkIcon, @NonNull TextView apkLabel, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.apkIcon = apkIcon;
    this.apkLabel = apkLabel;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivityTestShortcutItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last looked-up identifier, so the log after the block names the first
    // missing view. For example, if apk_icon and apk_label are found but icon is not, the message
    // names icon and title is never looked up.
    missingId: {
      id = R.id.apk_icon;
      ImageView apkIcon = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.apk_icon, rootView);
      if (apkIcon == null) {
        break missingId;
      }

      id = R.id.apk_label;
      TextView apkLabel = (TextView) DeviceUtils.findViewByIdRecursive(R.id.apk_label, rootView);
      if (apkLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) DeviceUtils.findViewByIdRecursive(R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      return new ActivityTestShortcutItemBinding((RelativeLayout) rootView, apkIcon, apkLabel,
          icon, title);
    }
    DebugLog.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

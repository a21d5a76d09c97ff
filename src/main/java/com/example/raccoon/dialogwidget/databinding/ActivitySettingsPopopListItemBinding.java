/*
 * Binds one item view from the activity_settings_popop_list_item layout: an ImageView check and a
 * TextView title under a LinearLayout root. The item can come from inflate, or from bind called on
 * an already inflated view. Either way, bind looks up check first and title second, and returns
 * null after reporting through DebugLog.reportError if either one is missing.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivitySettingsPopopListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  private ActivitySettingsPopopListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView check, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_popop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPopopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Because check is looked up first, an item lacking both views reports R.id.check. title is
    // reported only when check was found.
    missingId: {
      id = R.id.check;
      @Nullable
      ImageView check = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      @Nullable
      TextView title = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound item view is not a LinearLayout.
      return new ActivitySettingsPopopListItemBinding((LinearLayout) rootView, check, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

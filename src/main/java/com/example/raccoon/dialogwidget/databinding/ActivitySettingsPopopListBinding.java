/*
 * Wraps the activity_settings_popop_list layout, whose root is a LinearLayout, and exposes its
 * list_view child as a ListView field. inflate builds the tree and hands the root to bind. If
 * list_view is not found, bind reports the missing id through DebugLog.reportError and returns
 * null.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivitySettingsPopopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  private ActivitySettingsPopopListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPopopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPopopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what bind receives. The
    // manual addView below does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_settings_popop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPopopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      @Nullable
      ListView listView = DeviceUtils.findViewByIdRecursive(id, rootView);
      if (listView == null) {
        break missingId;
      }

      return new ActivitySettingsPopopListBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

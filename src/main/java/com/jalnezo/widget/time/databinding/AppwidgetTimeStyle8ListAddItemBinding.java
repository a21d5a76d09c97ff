/*
 * Gives typed access to the appwidget_time_style_8_list_add_item layout, a FrameLayout root with
 * one ImageView. Both inflate overloads inflate it and pass the root to bind. bind looks up that
 * single image by ID and either wraps both views or logs the missing ID and returns null.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetTimeStyle8ListAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImg;

  private AppwidgetTimeStyle8ListAddItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addImg) {
    this.rootView = rootView;
    this.addImg = addImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below when
    // asked.
    View root = inflater.inflate(R.layout.appwidget_time_style_8_list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetTimeStyle8ListAddItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed one leaves the missing ID for the error below.
    int id;
    missingId: {
      id = R.id.add_img;
      ImageView addImg = (ImageView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (addImg == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new AppwidgetTimeStyle8ListAddItemBinding((FrameLayout) rootView, addImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.logError("Missing required view with ID: ".concat(missingId));
    // A null result means add_img was missing, since that is the only ID bind checks.
    return null;
  }
}

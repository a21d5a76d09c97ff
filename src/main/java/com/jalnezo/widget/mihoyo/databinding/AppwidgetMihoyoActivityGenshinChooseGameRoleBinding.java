/*
 * Wraps the inflated role-choosing layout and exposes its error text, list and toolbar as typed
 * final fields. Either inflate overload inflates the layout resource and hands the root to bind,
 * which looks each child up once so callers can read the fields afterwards without searching the
 * tree again. bind returns null instead of a binding when a child is absent, so callers must check
 * its result.
 */
package com.jalnezo.widget.mihoyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class AppwidgetMihoyoActivityGenshinChooseGameRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  private AppwidgetMihoyoActivityGenshinChooseGameRoleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it still names the view that
      // was not found. The lookup order (error_msg, recycler_view, toolbar) decides which id is
      // reported when several are missing.
      id = R.id.error_msg;
      TextView errorMsg = (TextView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) DeviceUtils.findViewByIdRecursive(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // rather than yielding null.
      return new AppwidgetMihoyoActivityGenshinChooseGameRoleBinding((LinearLayout) rootView,
          errorMsg, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DebugLog.log("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static AppwidgetMihoyoActivityGenshinChooseGameRoleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.appwidget_mihoyo_activity_genshin_choose_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a list item layout with a RelativeLayout root and a TextView with id name, also exposing
 * the root as parentLayout. bind looks up name first and casts the root only once name is found. A
 * missing name is therefore logged and yields null before the root's type is ever checked.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemCustomSchemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Same view as rootView, reachable as a public field without calling getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  private ItemCustomSchemeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSchemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSchemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching happens below through addView when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_custom_scheme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSchemeListBinding bind(@NonNull View rootView) {
    TextView name = (TextView) DeviceUtils.findViewByIdRecursive(R.id.name, rootView);
    if (name == null) {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
      return null;
    }

      // The root itself is cast rather than found by id; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout parentLayout = (RelativeLayout)rootView;

      return new ItemCustomSchemeListBinding((RelativeLayout) rootView, name, parentLayout);
  }
}

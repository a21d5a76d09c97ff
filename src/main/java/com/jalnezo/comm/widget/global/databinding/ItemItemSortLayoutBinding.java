/*
 * Binds a sort item layout whose LinearLayout root must contain a TextView with id title. The
 * inflate overloads create the tree and optionally attach it, then pass the root to bind. bind
 * finds title under the root, logging its resource name and returning null if it is absent.
 * Otherwise it wraps the root and title in a new holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemItemSortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemItemSortLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; parent, if given, only supplies layout params until addView below attaches
    // the root.
    View root = inflater.inflate(R.layout.item_item_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemSortLayoutBinding bind(@NonNull View rootView) {
    TextView title = (TextView) DeviceUtils.findViewByIdRecursive(R.id.title, rootView);
    if (title == null) {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
      return null;
    }

    // The cast comes after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException here even though title was found.
    return new ItemItemSortLayoutBinding((LinearLayout) rootView, title);
  }
}

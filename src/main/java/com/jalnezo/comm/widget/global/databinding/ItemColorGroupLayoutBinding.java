/*
 * Binds an item layout whose FrameLayout root must contain a MaterialCardView with id color_item,
 * the one child it exposes. The inflate overloads create the tree from the layout resource and
 * pass its root to bind. bind finds the card by id under that root and, when it is absent, logs
 * the id's resource name and returns null. Otherwise it casts the root to FrameLayout and builds
 * the holder.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemColorGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView colorItem;

  private ItemColorGroupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView colorItem) {
    this.rootView = rootView;
    this.colorItem = colorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached, so parent only shapes its layout
    // params; addView then attaches it on request.
    View root = inflater.inflate(R.layout.item_color_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorGroupLayoutBinding bind(@NonNull View rootView) {
    // A view found under this id that is not a MaterialCardView makes the cast throw
    // ClassCastException instead of taking the null path.
    MaterialCardView colorItem = (MaterialCardView) DeviceUtils.findViewByIdRecursive(R.id.color_item, rootView);
    if (colorItem == null) {
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.color_item)));
      return null;
    }

    return new ItemColorGroupLayoutBinding((FrameLayout) rootView, colorItem);
  }
}

/*
 * Binds a small item layout whose FrameLayout root is exposed twice, as rootView and as
 * colorItemLayout, and which must contain a TextView with id color_val_tv. bind casts the root
 * first, then looks up the text view. If the text view is absent, it logs and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ItemColoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout colorItemLayout;

  @NonNull
  public final TextView colorValTv;

  private ItemColoItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout colorItemLayout, @NonNull TextView colorValTv) {
    this.rootView = rootView;
    this.colorItemLayout = colorItemLayout;
    this.colorValTv = colorValTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_colo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColoItemLayoutBinding bind(@NonNull View rootView) {
      // This cast runs before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when color_val_tv exists.
      FrameLayout colorItemLayout = (FrameLayout)rootView;
    TextView colorValTv = (TextView) DeviceUtils.findViewByIdRecursive(R.id.color_val_tv, rootView);
    if (colorValTv == null) {
      // Logs the full resource name of color_val_tv, the only id this method looks up.
      DebugLog.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.color_val_tv)));
      return null;
    }

    return new ItemColoItemLayoutBinding((FrameLayout) rootView, colorItemLayout, colorValTv);
  }
}
